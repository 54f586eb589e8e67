/*
 * Starts the home activity when a message whose what is 1 arrives; messages with any other what
 * are ignored.
 */
package com.mivaro.tv.tvshopping.activity;

import android.os.Handler;
import android.os.Message;

final class IndexHandler extends Handler {
	final IndexActivity activity;

    IndexHandler(IndexActivity indexActivity) {
		this.activity = indexActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
        case 1:
        	activity.startHomeActivity();
            break;
        }
	}
}
