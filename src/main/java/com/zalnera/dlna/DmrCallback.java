/*
 * Empty marker interface; DMRSdkService implements it and passes itself to the native layer.
 */
package com.zalnera.dlna;

public interface DmrCallback {
}
