/*
 * Empty interface used as the type of AsyncImageView's errorCallback field.
 */
package com.ixraren.common.data.view;

public interface ErrorCallback {
}
