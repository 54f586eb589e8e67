package com.mivaro.tv.tvshopping.view;

import android.os.Handler;
import android.os.Message;

final class CountdownHandler extends Handler {
  final CountdownTimerView timerView;

  CountdownHandler(CountdownTimerView timerView) {
    super();
    this.timerView = timerView;
  }

  @Override
  public final void handleMessage(Message msg) {
    // pendingCode is the id that CountdownRunnable sends; other ids are ignored.
    if (msg.what == timerView.pendingCode) {
      // Posting again one second later keeps the countdown ticking.
      timerView.handler.postDelayed(timerView.tickRunnable, 1000L);
    } // if
  } // handleMessage()
} // CountdownHandler{}
