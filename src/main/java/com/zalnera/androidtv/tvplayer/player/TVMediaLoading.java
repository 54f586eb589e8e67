/*
 * Loading overlay for the player. It finds its progress bar and raises itself above its siblings
 * before showing a message or hiding. A delayed hide posts a task to the view's own handler, which
 * runs one second later. Public fields expose its state to the handler and task classes that work
 * with it.
 */
package com.zalnera.androidtv.tvplayer.player;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.zalnera.androidtv.tvplayer.TvPlayerIds;
import com.zalnera.androidtv.tvplayer.player.base.BaseMediaLoading;

public class TVMediaLoading extends BaseMediaLoading {

	public TVMediaLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Context is stored after super returns, so it is unset while the base constructor runs.
		this.context = context;
	}

	public Context context;
	public View rootView;
	public boolean showing = false;
	public int loadState = 0;
	public boolean pending = false;
	public Handler handler = new MediaLoadingHandler(this);
	private ProgressBar progressBar;

	@Override
	protected final void findViews() {
		rootView = this;
		progressBar = (ProgressBar) findViewById(TvPlayerIds.progressBar);
	}

	@Override
	public final void setMessage(String message) {
		if (getParent() != null) {
			getParent().bringChildToFront(this);
		}
		super.setMessage(message);

	}

	@Override
	public final void hideDelayed() {
		if (getParent() != null) {
			getParent().bringChildToFront(this);
		}
		// The delay is 1000 ms and the view stays visible until then; each call posts another
		// task.
		handler.postDelayed(new HideLoadingTask(this), 1000L);
	}

}
