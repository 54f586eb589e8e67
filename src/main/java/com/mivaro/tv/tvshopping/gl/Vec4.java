/*
 * Mutable holder of four public float components set by the constructor.
 */
package com.mivaro.tv.tvshopping.gl;

public final class Vec4 {
	public Vec4(float x0, float y0, float z0, float w0){
		x = x0; 
		y = y0;
		z = z0;
		w = w0; 
	}
	public float x, y, z, w;
}
