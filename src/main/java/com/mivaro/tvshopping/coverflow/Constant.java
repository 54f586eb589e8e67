/*
 * Holds the fixed sizes, view tags and 3D placement values for the cover flow. Most values are
 * final constants, but the picture size, its ratio, ratio and sPicInfo can be changed at run time.
 */
package com.mivaro.tvshopping.coverflow;

/**
 * coverflow中的常量类
 */
public class Constant {
		
	public static float PIC_WIDTH = 1920;
	public static float PIC_HEIGHT =1080;
	/**
	 * Computed once when the class loads (1920 / 1080 is about 1.78), so later changes to
	 * PIC_WIDTH or PIC_HEIGHT do not update it.
	 */
	public static float pic_ratio = PIC_WIDTH/PIC_HEIGHT;
		
	public static float ratio;

	// 标识用的Tag

	public static final int BorderSelectTag = 1001;// 9宫格选框
	public static final int BGTag = 2001;//屏幕方框
	public static final int CenterRectTag = 3001;

	public static final float UNIT_SIZE = 1f;
	public static final float fCameraZDistance = 7f;//照相机到视图的z坐标的距离值

	public static final int MAX_IMG_COUNT = 5;//界面绘制的图片张
	public static final int MAX_TEXTURES_COUNT = 15;//GPU上加载的图片的张数
	public static final int slide_length = 100;//屏幕滑动的临界距离
	public static final int slideFrames = 15;//滑动动画的帧数
	/**
	 * Starts with MAX_IMG_COUNT empty slots that must be filled before use.
	 */
	public static PicInfo[] sPicInfo = new PicInfo[MAX_IMG_COUNT];//界面需要展示的图片信息

	
	/*
	 * 图片在3D视图中的位置信息
	 */
	public static final float[] fPicInfoArray = {-4.2f,-6,60f, -2,-3,45f,  0,0,0, 2,-3,-45f, 4.2f,-6,-60f};
	/**
	 * Holds three values for each of the MAX_IMG_COUNT (5) displayed images, so 15 floats in all.
	 */
	public static final float HIGHT_POS = 0.2f;  	
	public static final float BORDER_UNIT_SIZE = 1.172f;//小方框占轮播图片的比例
	public static final float BG_UNIT_SIZE = 3.5f;//大方框占轮播图片的比例
	

}
