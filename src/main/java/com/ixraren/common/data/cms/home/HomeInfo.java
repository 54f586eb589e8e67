/*
 * Plain holder for one home-page CMS entry, with enums for its content and layout and factory
 * methods that map numeric codes to them.
 */
package com.ixraren.common.data.cms.home;

import java.util.ArrayList;

/**
 * @info 主页CMS相关数据 对应的自定义类型
 */
public final class HomeInfo {
    public int id;
    public ContentType contentType;
    public int contentId;
    public LayoutType layoutType;
    /**
     * After a read by HomeDao, empty strings mark placeholder images and no element is null.
     */
    public ArrayList<String> imgs;
    public String title;
    public String icon;
    public String background;

    public enum ContentType {
        HOMEVIDEO, SPCIAL, VIDEO, CATEGORY, UNKNOW;

        /**
         * Maps 1 to HOMEVIDEO and 2 to SPCIAL. Every other code, including 0 and negatives, gives
         * VIDEO, so CATEGORY and UNKNOW are never returned here.
         */
        public static ContentType createType(int type) {
            ContentType contentType;
            switch (type) {
                case 1:
                    contentType = HOMEVIDEO;
                    break;
                case 2:
                    contentType = SPCIAL;
                    break;
                default:
                    contentType = VIDEO;
                    break;
            }
            return contentType;
        }
    }

    public enum LayoutType {
        ROW, COL, NORMAL, UNKNOW;

        /**
         * Maps 1 to ROW, 2 to COL and 3 to NORMAL; any other code gives UNKNOW.
         */
        public static LayoutType createType(int type) {
            LayoutType layoutType;
            switch (type) {
                case 1:
                    layoutType = ROW;
                    break;
                case 2:
                    layoutType = COL;
                    break;
                case 3:
                    layoutType = NORMAL;
                    break;
                default:
                    layoutType = UNKNOW;
                    break;
            }
            return layoutType;
        }
    }

    public HomeInfo() {
    }
}
