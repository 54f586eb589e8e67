/*
 * Empty interface used as the type of AsyncImageView's imageCallback field.
 */
package com.ixraren.common.data.view;

public interface ImageCallback {
}
