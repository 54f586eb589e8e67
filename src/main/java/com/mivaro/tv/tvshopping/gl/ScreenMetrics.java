/*
 * Static layout constants and a table of seven x, y, z, w points that is symmetric about x = 0.
 * points holds seven Vec4 slots that start null.
 */
package com.mivaro.tv.tvshopping.gl;

public final class ScreenMetrics {

	public static float designWidth = 102;       
	public static float designHeight = 1920;
	public static float designBaseHeight = 102;

	/**
	 * 102 / 102, so baseRatio is 1.
	 */
	public static float baseRatio = designWidth / designBaseHeight;
	/**
	 * The cast comes before the division, giving about 1.778 instead of integer 1.
	 */
	public static float aspectRatio = (float) 16/9;  
	public static float thicknessRatio = 0.225f;
	
	public static Vec4[] points = new Vec4[7];    
	public static float scale;
	
	public static final float[] vertexCoords = new float[] { 
		//  x      y     z  w    
	    -12,   -2.8f,   0, 1,
	    -7.5f, -1.8f,   0, 1.5f,
	    -3.5f, -0.8f,   0, 2,
	     0,     0,      0, 3,
	     3.5f, -0.8f,   0, 2,
	     7.5f, -1.8f,   0, 1.5f,
	     12,   -2.8f,   0, 1 
	};    

}
