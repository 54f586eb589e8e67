/*
 * Empty marker interface, with no methods to implement.
 */
package com.mivaro.tv.tvshopping.view;

public interface Marker {
}
