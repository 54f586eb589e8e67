/*
 * Displays a live countdown to endTime as two-digit days, hours, minutes and seconds. initData
 * parses endTime as yyyy-MM-dd HH:mm:ss, stores the whole seconds left from now in between, shows
 * them and schedules a tick one second later. Each tick decrements between and redraws. While the
 * count stays positive, the Handler reposts the tick after 1000 ms; when it reaches exactly zero,
 * the view shows zeros and notifies the listener once. Attaching to a window restarts the count
 * from the current clock, and detaching removes pending ticks.
 */
package com.mivaro.tvshopping.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.tv.tvshopping.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CountdownTimerView extends LinearLayout {
	final String TAG="CountdownTimerView";

	 private DecimalFormat df = new DecimalFormat("#00");
	 final String strFormat = "%02d";
	
	 final int TIME_DOWN = 9001;
	 
	    /**
	     * Created with no looper argument, so its posts run on the looper of the thread that
	     * constructs the view, and the text updates happen there.
	     */
	    Handler mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// 更新
				if (msg.what == TIME_DOWN) {
					// The chain continues only because runnable sends TIME_DOWN after each
					// positive tick; without that message, ticking would stop after one step.
					mHandler.postDelayed(runnable, 1000);// 表示1000ms后，runnable执行
				}
			}
	    };
	    Runnable runnable = new Runnable() {
			@Override
			public void run() {
				if (calcuateTime())
					mHandler.sendEmptyMessage(TIME_DOWN);
			}
	    };
	
	//布局生成器
	LayoutInflater inflater=null;

	
	public  CountdownTimerView(Context context) {
		super(context);
		initial(context);
	}
	
	public  CountdownTimerView(Context context,AttributeSet set) {
		super(context,set);
		//布局生成器
		initial(context);
	}
	
	public  CountdownTimerView(Context context,AttributeSet set,int defStyle) {
		super(context,set,defStyle);
		//布局生成器
		initial(context);
	}
	/**
	 * 初始化
	 */
	private void initial(Context context){
		inflater=LayoutInflater.from(context);
		View view=inflater.inflate(R.layout.layout_time_countdown, this, false);
		tvDay=(TextView)view.findViewById(R.id.tvDay);
		tvHour=(TextView)view.findViewById(R.id.tvHour);
		tvMinute=(TextView)view.findViewById(R.id.tvMinute);
		tvSecond=(TextView)view.findViewById(R.id.tvSecond);
		
		this.addView(view);
		
	}
	
	TextView tvDay=null;
	TextView tvHour=null;
	TextView tvMinute=null;
	TextView tvSecond=null;
	
	String beginTime="";
	String endTime="";
	 /**
	  * Remaining whole seconds, shared by initData and every tick. It stays -1 until initData
	  * first parses a valid end time.
	  */
	 long between =-1;
	//初始化数据
	public void initData(){
		if(TextUtils.isEmpty(endTime)) return;
        long day=0;
        long hour=0;
        long minute=0;
        long second=0;		 
        		 
         try{
        	 SimpleDateFormat dfE=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        	 Date endDate=dfE.parse(endTime);
        	 Date currentDate= new Date();
			// Integer division truncates to whole seconds: 90061 s left shows 01 day, 01 hour, 01
			// minute and 01 second.
			between = (endDate.getTime() - currentDate.getTime()) / 1000;
			if (between>0) {
				day = between / (24 * 60 * 60);
				hour = (between % (24 * 60 * 60)) / (60 * 60);
				minute = (between % (60 * 60)) / 60;
				second = between % 60;
			} else {
				// When the end time is not after now, all four fields show 00 and the first tick
				// takes between below zero, so the listener is never called.
				Log.d(TAG, "\u5f53\u524d\u65f6\u95f4  >= \u7ed3\u675f\u65f6\u95f4--->\u5012\u8ba1\u65f6\u65e0\u6548");
			}
         }catch(ParseException e){
        	// On a parse failure, zeros are shown but between keeps its previous value, and
        	// ticking still starts from it.
        	e.printStackTrace();
        }
		// 重新设置text
		setTimeText(day, hour, minute, second);
		// Every call, including each setEndTime, replaces any pending tick chain with a new one.
		mHandler.removeCallbacks(runnable);
		mHandler.removeMessages(TIME_DOWN);
		mHandler.postDelayed(runnable, 1000);
		
	}
	/**
	 * 显示天、时、分、秒
	 */
	private void setTimeText(long day,long hour,long minute,long second){
		tvDay.setText(String.format(strFormat, day));
		tvHour.setText(String.format(strFormat, hour));
		tvMinute.setText(String.format(strFormat, minute));
		tvSecond.setText(String.format(strFormat, second));
	}
	
    /**
	 * 时间倒记方法
	 */
	private boolean calcuateTime() {
		// Decrementing before the test means the zero state is reached exactly once: a count of 1
		// becomes 0, shows zeros, fires the listener and returns false to end the chain.
		between--;
		boolean isCountdown = false;
		// 将总的秒数转化成天时分秒
		if (between > 0) {
			long day = between / (24 * 60 * 60), hour = (between % (24 * 3600))
					/ 3600, minute = (between % 3600) / 60, second = between % 60;

			setTimeText(day, hour, minute, second);
			isCountdown = true;
		} else if (between == 0) {
			setTimeText(0, 0, 0, 0);
			if(timeCountdownListener!=null)
				timeCountdownListener.onTimeCountdownComplete(true);	
		}
		return isCountdown;
	}
	
	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
		initData();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// setEndTime has already started ticking, so re-attaching recalculates from the current
		// clock to account for the seconds that passed while detached.
		if (!TextUtils.isEmpty(endTime))
			initData();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Both the posted runnable and any queued TIME_DOWN are removed, so no tick or listener
		// call happens while the view is off the window.
		mHandler.removeCallbacks(runnable);
		mHandler.removeMessages(TIME_DOWN);
		super.onDetachedFromWindow();
	}
	
    
    /**
     * 设置倒计时监听器，倒计时结束触发此监听器
     * @param listener
     */
    public void setTimeCountdownListener(OnTimeCountdownComplete listener){
    	this.timeCountdownListener=listener;
    }
	
    OnTimeCountdownComplete timeCountdownListener;

	/**
	 * Called from calcuateTime when the count reaches zero, always with true.
	 */
	public interface OnTimeCountdownComplete {

		void onTimeCountdownComplete(boolean isComplete);

	}

}
