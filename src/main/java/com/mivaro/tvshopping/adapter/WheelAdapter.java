package com.mivaro.tvshopping.adapter;

/**
 * 滚轮适配器接口
 */
public interface WheelAdapter {
	
    /**
     * 获取元素的个数
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * 获取一个元素
     * @param index the item index
     * @return the wheel item text or null
     */
    public String getItem(int index);
    
	/** 获取最长的元素的长度
	 * @return 最长元素的长度
	 */
	public int getMaximumLength();
}
