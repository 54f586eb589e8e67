/*
 * Mutable holder for one slot's x position, depth, Y-axis rotation angle and ySpeed value, all set
 * by the constructor.
 */
package com.mivaro.tvshopping.coverflowsmall;

public final class PicInfo {
    public float xDistance;//横坐标
    public float zDistance;//纵深
    public float RotateYAngle;//旋转角度
    public float ySpeed;

    public PicInfo(float x, float z, float angle, float fSpeed){
        xDistance = x;
        zDistance = z;
        RotateYAngle = angle;
        ySpeed = fSpeed;
    }

}
