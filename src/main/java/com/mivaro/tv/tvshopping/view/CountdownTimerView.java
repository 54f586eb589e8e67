/*
 * Shows a countdown as four two-digit fields (days, hours, minutes, seconds) in a layout that is
 * inflated once at construction. The static countDown step lowers remainingSeconds by one, redraws
 * the fields while time is left and reports whether ticking should continue; the handler and
 * tickRunnable are both built with this view. remainingSeconds starts at -1, so it must be set to
 * a positive count before ticking, or the first step returns false.
 */
package com.mivaro.tv.tvshopping.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.tv.tvshopping.R;

import java.text.DecimalFormat;

/**
 * 倒计时视图
 * 
 */
public class CountdownTimerView extends LinearLayout {
	
	final String tag = "CountdownTimerView";
	/** 数值格式化 */
	private DecimalFormat decimalFormat = new DecimalFormat("#00");
	/** 数值格式化 */
	final String format = "%02d";
	
	/** 消息标识 */
	final int pendingCode = 9001;
	/** 布局填充器 */
	LayoutInflater inflater = null;
	/** 天*/
	TextView dayView = null;
	/** 小时*/
	TextView hourView = null;
	/** 分钟*/
	TextView minuteView = null;
	/** 秒钟*/
	TextView secondView = null;
	
	/** 标题文本 */
	String titleText = "";
	/** 副标题文本 */
	String subtitleText = "";
	
	/** 时间 秒数 */
	long remainingSeconds = -1;	
	/**
	 * Stays null unless assigned from outside; countDown only checks it when the count reaches
	 * exactly zero.
	 */
	Marker listener;
	
	/**
	 * 构造函数
	 * @param context
	 */
	public CountdownTimerView(Context context) {
		super(context);
		init(context);
	}
	
	/**
	 * 构造函数
	 * @param context
	 * @param attrs
	 */
	public CountdownTimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	/**
	 * 构造函数
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public CountdownTimerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * 显示时间
	 * @param iDays 天
	 * @param iHours 小时
	 * @param iMinutes 分钟
	 * @param iSeconds 秒钟
	 */
	final void showTime(long iDays, long iHours, long iMinutes, long iSeconds) {
		// %02d pads to at least two digits, so 5 shows as 05, while 120 days still shows all three
		// digits.
		dayView.setText(String.format(format, iDays));
		hourView.setText(String.format(format, iHours));
		minuteView.setText(String.format(format, iMinutes));
		secondView.setText(String.format(format, iSeconds));
	}
	
	/**
	 * 初始化
	 * @param context
	 */
	private void init(Context context) {
		// 获得布局填充器
		inflater = LayoutInflater.from(context);
		// 填充布局
		View child = inflater.inflate(R.layout.layout_time_countdown, this, false);
		dayView = (TextView) child.findViewById(R.id.tvDay);
		hourView = (TextView) child.findViewById(R.id.tvHour);
		minuteView = (TextView) child.findViewById(R.id.tvMinute);
		secondView = (TextView) child.findViewById(R.id.tvSecond);
		
		// inflate was called with attachToRoot false, so the child joins this layout only here.
		addView(child);
	}

	/**
	 * 倒计时减一秒并刷新显示
	 * @param view 倒计时视图
	 * @return 是否仍需继续计时
	 */
	static boolean countDown(CountdownTimerView view) {
		view.remainingSeconds -= 1;
		boolean running;
		if (view.remainingSeconds > 0) {
			// Splits the remainder into fields: e.g. 90062 decremented to 90061 gives 1 day,
			// 3661/3600 = 1 hour, 61/60 = 1 minute and 1 second.
			view.showTime(view.remainingSeconds / 86400, view.remainingSeconds % 86400 / 3600,
					view.remainingSeconds % 3600 / 60, view.remainingSeconds % 60);
			running = true;
		} else {
			// Only the step that lands exactly on zero draws 00 everywhere; a count already below
			// zero just returns false.
			if (view.remainingSeconds == 0) {
				view.showTime(0, 0, 0, 0);
				if (view.listener != null) {
					Marker finishedListener = view.listener;
				}
			}
			running = false;
		}
		return running;
	}
		
	/** 倒计时消息处理 */
	Handler handler = new CountdownHandler(this);
	
	Runnable tickRunnable = new CountdownRunnable(this);
}
