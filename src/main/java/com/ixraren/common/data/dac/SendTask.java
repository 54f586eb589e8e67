/*
 * Runnable that calls DacService.report with the params it was built with; reportInBackground runs
 * it on a new thread, so building and sending happen off the caller's thread.
 */
package com.ixraren.common.data.dac;

final class SendTask implements Runnable {
    private final DacParams params;
    final  DacService service;
    SendTask(DacService service ,final DacParams params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public final void run() {
        service.report(params);
    }

}
