/*
 * Draws one string right-aligned in the view, first filled and then outlined in a second color,
 * with text size, colors and stroke width fixed by resources and setters.
 */
package com.mivaro.tvshopping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.mivaro.tv.tvshopping.R;

/**
 * 功能描述：描边文字
 */
public class StrokeTextView extends View {
	private TextPaint fillPaint;
	/**
	 * Outline paint; it draws over the fill so the stroke shows on top.
	 */
	private TextPaint stockPaint;

	private String stext = "";

	/**
	 * Starts at 0, so setsTextSize must be called before text is visible.
	 */
	private float textSize;

	public StrokeTextView(Context pContext) {
		super(pContext);
		this.initView();
	}

	public StrokeTextView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
		this.initView();
	}

	public StrokeTextView(Context pContext, AttributeSet pAttrs, int pDefStyle) {
		super(pContext, pAttrs, pDefStyle);
		this.initView();
	}

	private void initView() {
		fillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(this.getResources().getColor(R.color.strock_fill));
		fillPaint.setFakeBoldText(true);

		stockPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		stockPaint.setStyle(Paint.Style.STROKE);
		stockPaint.setColor(this.getResources().getColor(R.color.strock));
		stockPaint.setStrokeWidth(getResources().getDimension(R.dimen.miao_bian_line_width));
		stockPaint.setFakeBoldText(true);
	}

	@Override
	protected void onDraw(Canvas pCanvas) {
		super.onDraw(pCanvas);
		// Both paints take the size on each draw, so a later setsTextSize call takes effect on the
		// next draw.
		fillPaint.setTextSize(textSize);
		stockPaint.setTextSize(textSize);

		if (stext != null) {
			float fillTextWidth = fillPaint.measureText(stext);// 测试出文本的长度
			float stockTextWidth = stockPaint.measureText(stext);

			Paint.FontMetrics fimllfm = fillPaint.getFontMetrics();
			Paint.FontMetrics stockfm = stockPaint.getFontMetrics();

			// The baseline is the rounded line height; e.g. ascent -28 and descent 7 give a
			// baseline 35 px from the top.
			float fillTextHeight = (float) Math.ceil(fimllfm.descent - fimllfm.ascent);
			float stockTextHeight = (float) Math.ceil(stockfm.descent - stockfm.ascent);

			// 右对齐绘制填充文字，再叠加描边
			pCanvas.drawText(stext, this.getWidth() - fillTextWidth, fillTextHeight, fillPaint);
			// Each paint measures the text itself, so the stroke is right-aligned by its own
			// width.
			pCanvas.drawText(stext, this.getWidth() - stockTextWidth, stockTextHeight, stockPaint);
		}
	}

	public void setsText(String pText) {
		// Only stores the text; it is drawn on the next onDraw.
		stext = pText;
	}

	public void setsTextSize(float tSize) {
		textSize = tSize;
	}
}
