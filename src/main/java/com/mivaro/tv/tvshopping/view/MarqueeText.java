/*
 * Keeps a TextView reporting itself as focused at all times and ignoring focus changes, so
 * focus-dependent behaviour such as marquee scrolling stays on without real focus.
 */
package com.mivaro.tv.tvshopping.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeText extends TextView {
	public MarqueeText(Context context) {
		super(context);
	}

	public MarqueeText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean isFocused() {
		return true;
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		// 焦点变化时不做处理，配合 isFocused 始终为真保持滚动字幕
	}
}
