/*
 * Measures elapsed time using SystemClock.elapsedRealtime. The one-argument constructor starts the
 * watch at a given elapsedRealtime value. stop folds the start time and accumulated into elapsed
 * and zeroes both, and getElapsed first stops a watch that is still running.
 */
package com.ixraren.common.data.dac;

import android.os.SystemClock;

public final class Stopwatch {
	long startTime = 0;
	long accumulated = 0;
	
	//最终计算出的耗时
	long elapsed = 0;
	boolean forced = false; //默认false，非强制停止秒表
	boolean running = false;
	
	public Stopwatch() {}
	
	public Stopwatch(long startPointer) {
		this.running = true;
		this.startTime = startPointer;
	}
	
	public final long getElapsed() {
		if (this.running) {
			//直接停止
			stop(false);
		}
		//返回耗时
		return elapsed;
	}
	
	/**
	 * 停止秒表并计算耗时
	 * @param forced 是否是强制停止
	 */
	public final void stop(boolean forced){
		running = false;
		// When both are zero, elapsed keeps its previous value. Example: startTime 1000, now 1500
		// and accumulated 200 give elapsed 700.
		if (startTime > 0 || accumulated > 0) {
			this.forced = forced;
			if (startTime <= 0) {
				elapsed = accumulated;
			} else {
		        elapsed = SystemClock.elapsedRealtime() - startTime + accumulated;
			}
			//清零startTime和accumulated
			startTime = 0;
			accumulated = 0;
		}
	}
}
