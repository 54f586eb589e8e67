/*
 * Draws one string twice at the same size and position, first with a filled paint and then with a
 * stroke paint on top, giving outlined text. Colours and stroke width come from resources in
 * initPaints. The text is right-aligned to the view's width and its baseline sits one font height
 * below the top.
 */
package com.mivaro.tv.tvshopping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.mivaro.tv.tvshopping.R;

public class StrokeTextView extends View {
	private String text = "";
	/**
	 * 0 until setsTextSize is called; the setters do not redraw.
	 */
	private float textSize;
	/**
	 * Both paints are created once and reused on each draw; only their text size is reset there.
	 */
	private TextPaint fillPaint, strokePaint; 
	public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}
	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}
	/**
	 * 初始化画笔
	 */
	private void initPaints() {
		//实心的paint
		fillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG                        
		);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(getResources().getColor(R.color.strock_fill));
		fillPaint.setFakeBoldText(true);

		//空心的paint
		strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG
		);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(getResources().getColor(R.color.strock));
		strokePaint.setStrokeWidth(getResources().getDimension(R.dimen.miao_bian_line_width));//设置画笔宽度
		strokePaint.setFakeBoldText(true);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Sizes are reapplied on each draw, so a value given to setsTextSize shows at the next
		// redraw.
		fillPaint.setTextSize(textSize);//设置paint字体
		strokePaint.setTextSize(textSize);
		// A null text skips drawing; the default empty string draws nothing visible.
		if (text != null) {
			//文字宽度
			float FillBaseline = fillPaint.measureText(text);
			float StrokeBaseline = strokePaint.measureText(text);
			Paint.FontMetrics fms = fillPaint.getFontMetrics();
			Paint.FontMetrics sms = strokePaint.getFontMetrics();
			// Example: ascent -28 and descent 7 put the baseline at 35, so the glyphs span 7 to 42
			// pixels from the top, pushed down by the descent.
			float FillY = (float) Math.ceil(fms.descent - fms.ascent);//文字高度
			float StrokeY = (float) Math.ceil(sms.descent - sms.ascent);
			//fillBaseline 为实际宽度
			canvas.drawText(text,super.getWidth() - FillBaseline, FillY, fillPaint);
			// Drawn after the fill so the outline stays visible over it.
			canvas.drawText(text,super.getWidth() - StrokeBaseline, StrokeY, strokePaint);//描边
		}
	}

	public void setsText(String pText) {
		text = pText;
	}

	public void setsTextSize(float tSize) {
		textSize = tSize;
	}
}
