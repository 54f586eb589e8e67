package com.mivaro.tv.tvshopping.view;

final class CountdownRunnable implements Runnable {
  final CountdownTimerView timerView;

  CountdownRunnable(CountdownTimerView timerView) {
    this.timerView = timerView;
  }

  @Override
  public final void run() {
    // The tick chain stops once countDown returns false.
    if (CountdownTimerView.countDown(timerView)) {
      timerView.handler.sendEmptyMessage(timerView.pendingCode);
    } // if
  } // run()
} // CountdownRunnable{}
