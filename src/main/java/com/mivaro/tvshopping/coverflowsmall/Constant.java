/*
 * Shared settings for the small cover-flow view: tag ids, quad half-sizes scaled from UNIT_SIZE,
 * animation frame counts, camera distance, a seven-slot picture cache and a per-slot layout table.
 * Most values are final compile-time constants, but ratio, VIEW_WIDTH, VIEW_HEIGHT_RATIO,
 * pic_ratio and the button sizes are mutable statics shared by every user of the class.
 */
package com.mivaro.tvshopping.coverflowsmall;

public class Constant {
	public static final int BorderSelectTag = 1001;
	public static final int BGTag = 2001;
    public static final int MAX_TEXTURES_COUNT = 20;              	//最大纹理图总数
    public static final float UNIT_SIZE = 1f;                   	//纹理图单元尺寸的一半
    public static float ratio;
    public static float VIEW_WIDTH = 1920;			 		       //view尺寸宽度
    public static float VIEW_HEIGHT_RATIO = 0.225f;
    public static float pic_ratio = 16f/9f;					   //显示图片的宽高比例
    /**
     * With UNIT_SIZE of 1 this is 1.172, so the border quad is slightly wider than a picture quad.
     */
    public static final float BORDER_UNIT_SIZE = (1.172f * UNIT_SIZE);                 	//Border的宽的一半
    public static final float BG_UNIT_SIZE = (3.5f * UNIT_SIZE);
    
    //按钮
    public static float button_width = 102;
    public static float button_height = 102;
    /**
     * Computed once at class load from the initial 102/102, giving 1; later writes to button_width
     * or button_height do not update it.
     */
    public static float button_ratio = button_width/button_height;
    public static final float BUTTON_UNIT_SIZE = (0.4857143f * UNIT_SIZE);

    
    //旋转
    public static final int riseFrames = 20;//上升/下降帧数
    public static final int slideFrames = 20;//移动帧数
    public static final int slide_length = 60;
    
    public static final float fCameraZDistance = 4.5f;//相机位置
    public static final int MIN_IMG_COUNT_ON_SCREEN = 3; //至少显示的图片数   
    /**
     * (3 << 1) + 1 = 7 slots: the centre picture plus three on each side, matching the seven rows
     * of fPicInfoArray.
     */
    public static final int MAX_IMG_COUNT_ON_SCREEN = (MIN_IMG_COUNT_ON_SCREEN<<1)+1;
    /**
     * Starts as seven null references; entries have to be assigned before their fields are read.
     */
    public static PicInfo[] sPicInfo = new PicInfo[MAX_IMG_COUNT_ON_SCREEN];//缓存每个图片的属性信息
    public static final float HIGHT_POS = -0.0f;//图片的高度
    public static final float fRiseDistance = 4.0f;//中间那一张上升距离
    /**
     * 4.0 / 20 = 0.2 units per frame, so the full rise takes exactly riseFrames frames.
     */
    public static final float fStepRiseDistance = (fRiseDistance / riseFrames);//每一帧上升距离
    //以下是每张图片的坐标、半径、缩放、图层信息
    public static final float[] fPicInfoArray = 
    {
	    -12.0f, -2.8f, 0f, 1f,
    	-7.5f, -1.8f, 0f, 1.5f,
    	-3.5f, -0.8f, 0f, 2f,
	    0f,     0f, 0f, 3.0f,
	    3.5f, -0.8f, 0f, 2f,
	    7.5f, -1.8f, 0f, 1.5f,
	    12.0f, -2.8f, 0f, 1f,

    };
}
