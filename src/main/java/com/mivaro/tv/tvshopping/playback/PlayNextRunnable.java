/*
 * Deferred call to PlayerController.playNext, posted one second after skipBadVideo moves past a
 * failed goods.
 */
package com.mivaro.tv.tvshopping.playback;

final class PlayNextRunnable implements Runnable {
    final DeviceInfo owner;

    PlayNextRunnable(DeviceInfo owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PlayerController.playNext();
    }
}
