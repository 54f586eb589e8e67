/*
 * Covers a parent view group with a loading view or an error view, both inflated once and stacked
 * in one full-size RelativeLayout appended to the parent. showLoading and showError make their
 * view visible and paint the container with the current background colour; hideLoading hides the
 * loading view and clears that background. Settings such as small text, text colour and a hidden
 * retry button are kept in fields and applied by the next showError, and the reset methods restore
 * the defaults.
 */
package com.mivaro.tv.tvshopping.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

public final class LoadingOverlay {
  private View loadingView;
  
  private View errorView;
  
  private int backgroundColorRes = R.color.transparent;
  
  private int textColorRes = R.color.white;
  
  /** 覆盖层使用的容器 */
  private RelativeLayout container;
  
  private ViewGroup parent;
  
  private int textSize;
  
  private boolean retryHidden;
  
  public LoadingOverlay(Context context, ViewGroup parent) {
    this.textSize = 48;
    // The context must be an Activity, since its layout inflater is used; any other Context fails
    // this cast.
    loadingView = ((Activity)context).getLayoutInflater().inflate(R.layout.loading, null);
    errorView = ((Activity)context).getLayoutInflater().inflate(R.layout.loading_error, null);
    this.parent = parent;
    container = new RelativeLayout(context);
    
    // Both children share one params object that centres them and fills the container, so the
    // error view, added second, is drawn over the loading view when both are visible.
    android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    container.addView(loadingView, params);
    container.addView(errorView, params);
    container.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT));
    this.parent.addView(container, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT));
    
    // Both views start hidden until showLoading or showError is called.
    loadingView.setVisibility(View.GONE);
    errorView.setVisibility(View.GONE);
  }
  
  public final void resetBackground() {
    backgroundColorRes = R.color.transparent;
  }
  
  public final void showError(String errorMessage, int drawable, Context context) {
    errorView.setVisibility(View.VISIBLE);
    // 阻止点击事件生效
    errorView.setOnClickListener(null);
    errorView.setOnKeyListener(null);
    container.setBackgroundColor(container.getResources().getColor(backgroundColorRes));
    if (errorMessage != null) {
      ((TextView)errorView.findViewById(R.id.errorMsg)).setText(errorMessage);
      // A drawable id of 0 means no icon. A non-zero id places the icon left of the text at 140 by
      // 140 scaled units and also applies centring, the size from textSize and the colour from
      // textColorRes, so those settings take effect only when an icon is shown.
      if (drawable != 0) {
        Drawable errorDrawable = context.getResources().getDrawable(drawable);
        errorDrawable.setBounds(0, 0, ViewHelper.scaleWidth(140), ViewHelper.scaleHeight(140));
        TextView errorView_txt = (TextView)errorView.findViewById(R.id.errorMsg);
        errorView_txt.setCompoundDrawables(errorDrawable, null, null, null);
        // 居中
        errorView_txt.setGravity(Gravity.CENTER);
        errorView_txt.setTextSize(ViewHelper.scaleFloat(textSize));
        errorView_txt.setTextColor(TvApplication.getInstance().getResources().getColor(textColorRes));
      } else {
        // 有可能上一步调用showError的时候有过Compoundefrawable
        TextView noDrawableErrorView = (TextView)errorView.findViewById(R.id.errorMsg);
        noDrawableErrorView.setCompoundDrawables(null, null, null, null);
      }
    }
    TextView retryBtn = (TextView)errorView.findViewById(R.id.errorTx);
    if (retryHidden) {
      retryBtn.setVisibility(View.GONE);
      // Hiding applies once only, so the next showError shows retry again.
      retryHidden = false;
    } else {
      retryBtn.setVisibility(View.VISIBLE);
      // The retry label is rebuilt on each call, with an underline over the whole string.
      SpannableString retryText = new SpannableString(TvApplication.getInstance().getResources()
          .getString(R.string.retry));
      retryText.setSpan(new UnderlineSpan(), 0, retryText.length(), 0);
      retryBtn.setText(retryText);
    }
  }
  
  public final void resetTextColor() {
    textColorRes = R.color.white;
  }
  
  public final void setSmallText() {
    // 40 instead of the default 48; read only by showError when an icon is shown.
    textSize = 40;
  }
  
  public final void showLoading() {
    errorView.setVisibility(View.GONE);
    container.setBackgroundColor(0x00000000);
    container.setBackgroundColor(container.getResources().getColor(backgroundColorRes));
    loadingView.setVisibility(View.VISIBLE);
    ((TextView)loadingView.findViewById(R.id.loading_txt)).setTextSize(ViewHelper.scaleFloat(40));
    // 阻止点击事件生效
    loadingView.setOnClickListener(null);
    loadingView.setOnKeyListener(null);
  }

  public final void hideRetry() {
    retryHidden = true;
  }
  
  public final void hideLoading() {
    loadingView.setVisibility(View.GONE);
    // Only the loading view is hidden; an error view that is showing stays visible.
    container.setBackgroundColor(0x00000000);
  }
}
