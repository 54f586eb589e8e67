/*
 * Hosts the playing video beneath the product screen. It inflates a full-size video layout, binds
 * the player to it, starts AppState.goods at the passed index and posts a watch-history request
 * for AppState.currentGoods. It then opens PlayFrameActivity on top with the same extras. When it
 * resumes with AppState.flag set, it stops playback, clears the flag and finishes. Its two
 * listener methods are empty.
 */
package com.mivaro.tv.tvshopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.fragment.OnPageIndexListener;
import com.mivaro.tv.tvshopping.fragment.StateCallback;
import com.mivaro.tv.tvshopping.http.FastJsonRequest;
import com.mivaro.tv.tvshopping.http.ReqAddressUtils;
import com.mivaro.tv.tvshopping.http.RequestBuilder;
import com.mivaro.tv.tvshopping.model.BasicResp;
import com.mivaro.tv.tvshopping.model.Goods;
import com.mivaro.tv.tvshopping.playback.PlayerController;
import com.mivaro.tv.tvshopping.utils.AppState;
import com.mivaro.tv.tvshopping.view.Marker;

public class PlayFullActivity extends BaseActivity implements OnPageIndexListener,StateCallback,Marker {
   
 	/**
 	 * Forwarded unchanged to PlayFrameActivity.
 	 */
 	private int startIndex;
 	/**
 	 * Also forwarded; PlayFrameActivity uses 2, 1 and the rest differently.
 	 */
 	private int positionId;//如果是2直接输入店选购
	private RelativeLayout rootLayout;
	
	RelativeLayout videoContainer;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_full_screen_other_fragment);
		// -1 means no index was passed, and it is handed on unchanged both to playGoodsList and to
		// PlayFrameActivity.
		startIndex=getIntent().getIntExtra("index", -1);
		   positionId=getIntent().getIntExtra("positionid", -1);
		 
		this.rootLayout=(RelativeLayout)this.findViewById(R.id.palyfull_other_root);
		RelativeLayout.LayoutParams fullLP=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		fullLP.leftMargin=0;
		fullLP.topMargin=0;
		fullLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.palyfull_other_root);
		fullLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.palyfull_other_root);
		// Inflated with no parent, so the full-size layout params are applied explicitly on the
		// next line.
		videoContainer=(RelativeLayout)LayoutInflater.from(this).inflate(R.layout.layout_video, null);
		videoContainer.setLayoutParams(fullLP);
		rootLayout.addView(videoContainer);
		//初始化视频添加播放
		PlayerController.bindPlayerViewsFromView(videoContainer);

		// Playback starts here, before PlayFrameActivity is launched on top, so the video keeps playing
		// underneath it.
		PlayerController.playGoodsList(AppState.goods,startIndex);
		
		//发送历史信息
		Goods currentGoods = AppState.currentGoods;
	    String url=ReqAddressUtils.getAddHistoryUrl();
	    Class responseClass=BasicResp.class;
	    
	    // The body is built from AppState.currentGoods as it stands when this screen is created.
	    String bodyText=RequestBuilder.getGoodsHistoryJson(currentGoods);
	    
	    PlayFullResponseListener  responseListener = new PlayFullResponseListener(this);
	    PlayFullErrorListener errorListener=new PlayFullErrorListener(this);
		FastJsonRequest request=new FastJsonRequest<BasicResp>(Request.Method.POST,url,responseClass,bodyText, responseListener, errorListener);
		
		// Queued under tag "addHistory"; the reply goes to PlayFullResponseListener and failures
		// go to PlayFullErrorListener.
		TvApplication.getInstance().addRequest(request,"addHistory");

		int selectedIndex=startIndex;
		int positionid=positionId;
		// The same index and positionid extras are forwarded to PlayFrameActivity.
		Intent intent=new Intent();
		intent.putExtra("index", selectedIndex);
		intent.putExtra("positionid", positionid);
		intent.setClass(this, PlayFrameActivity.class);
		this.startActivity(intent);
	    // Focus is dropped so the product screen launched above receives the keys.
	    this.videoContainer.clearFocus();
	    Log.i("CheckWay", "走了PlayFullActivity的onCreate()方法");	    
				
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/* (non-Javadoc)
	 * @see com.mivaro.tv.tvshopping.fragment.OnPageIndexListener#setSelectedIndex(int)
	 */
	@Override
	public final void setSelectedIndex(int index) {
		
	}

	/* (non-Javadoc)
	 * @see com.mivaro.tv.tvshopping.fragment.StateCallback#onStateChanged(boolean)
	 */
	@Override
	public final void onStateChanged(boolean isSurface) {
		
	}

	
    @Override
    protected void onResume() {
    	super.onResume();
    	// Also runs on the first resume, when the flag is normally false and nothing happens.
    	// After a BACK from PlayFrameActivity for any entry other than home, it is true and closes
    	// this screen too.
    	if(AppState.flag){
    		PlayerController.stopPlayback();
    		AppState.flag=false;
    		this.finish();
    	}
    	
    }
	
}
