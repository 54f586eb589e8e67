/*
 * Holds one carousel slot's resting x offset, z offset and Y-axis rotation angle.
 */
package com.mivaro.tvshopping.coverflow;

public final class PicInfo
{
	public float xDistance;
	public float zDistance;
	public float RotateYAngle;

	public PicInfo( float xD, float zD, float RoY )
	{
		xDistance = xD;
		zDistance = zD;
		RotateYAngle = RoY;
	}
}
