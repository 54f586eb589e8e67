package com.zalnera.androidtv.tvplayer.player.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnera.androidtv.tvplayer.TvPlayerIds;
import com.zalnera.androidtv.tvplayer.TvPlayerLayouts;

/**
 * The loading view over the video: it holds the tv_media_loading layout, shows on setMessage and
 * hides on hideDelayed. The message goes into its text.
 */
public abstract class BaseMediaLoading extends FrameLayout {

	public BaseMediaLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(TvPlayerLayouts.tv_media_loading, this, true);
		findViews();
	}

	protected abstract void findViews();

	public void setMessage(String message) {
		TextView text = (TextView) findViewById(TvPlayerIds.loading_progress_text);
		if (text != null) {
			text.setText(message);
		}
		setVisibility(View.VISIBLE);
	}

	public void hideDelayed() {
		setVisibility(View.GONE);
	}
}
