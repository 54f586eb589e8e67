/*
 * Measures elapsed milliseconds on SystemClock.elapsedRealtime, adding separate running spans
 * across pause and start calls. A start time of zero means no span is open, and closed spans build
 * up in mBaseDuration until stop adds both into mDuration and clears them. For example, start at
 * 1000 and pause at 3000 gives a base of 2000; start at 5000 and stop at 6000 gives 3000.
 */
package com.ixraren.common.data.dac;

import android.os.SystemClock;

public class DACWatch {

    long mBaseDuration = 0;

    long mStartTime = 0;

    long mDuration = 0;

    public int num;

    boolean succeed = false;

    boolean running = false;

    /**
     * The given time must be on the elapsedRealtime scale; because it is nonzero, a later start()
     * keeps it and leaves num unchanged.
     */
    public DACWatch(long d) {
        super();
        running = true;
        mStartTime = d;
    }

    public DACWatch() {
        super();
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public long getDuration() {
        // Stopping here records succeed as false, so call stop(true) first if the outcome matters.
        if (running)
            this.stop(false);
        return mDuration;
    }

    public void start() {
        running = true;
        if (mStartTime <= 0) {
            mStartTime = SystemClock.elapsedRealtime();
            num++;
        }
    }

    public void pause() {
        if (mStartTime > 0) {
            mBaseDuration += (SystemClock.elapsedRealtime() - mStartTime);
        }
        mStartTime = 0;
    }

    public long getBase() {
        return mBaseDuration;
    }

    public void stop(boolean succeed) {
        running = false;
        // With nothing timed, stop leaves the earlier mDuration and succeed unchanged, so a second
        // stop does not wipe the first result.
        if (mStartTime > 0 || mBaseDuration > 0) {
            this.succeed = succeed;
            if (mStartTime <= 0) {
                mDuration = mBaseDuration;
            } else
                mDuration = SystemClock.elapsedRealtime() - mStartTime + mBaseDuration;
            mStartTime = 0;
            mBaseDuration = 0;
        }
    }

}
