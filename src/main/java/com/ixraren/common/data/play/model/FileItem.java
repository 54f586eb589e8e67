/*
 * One file item parsed from an item element under file. Every numeric field comes from
 * Integer.valueOf on a mandatory attribute, while bitrate and rid stay strings. PlayObj matches
 * items by ft and uses rid as the URL path.
 */
package com.ixraren.common.data.play.model;

import java.io.Serializable;

public class FileItem implements Serializable {

  private static final long serialVersionUID = 1L;
  private String bitrate;
  /**
   * Compared against the fixed ladder 0 to 4 in PlayObj.getHigherFt and getLowerFt. Values outside
   * it are still found by exact lookup.
   */
  private int ft;
  private String rid;
  private int width;
  private int height;
  /**
   * Kept as the raw integer attribute, and nothing here interprets it.
   */
  private int vip;

  public FileItem() {
    super();
  }

  public FileItem(String bitrate, int ft, String rid, int width, int height, int vip) {
    super();
    this.bitrate = bitrate;
    this.ft = ft;
    this.rid = rid;
    this.width = width;
    this.height = height;
    this.vip = vip;
  }

  public String getBitrate() {
    return bitrate;
  }

  public int getFt() {
    return ft;
  }

  public int getHeight() {
    return height;
  }

  public String getRid() {
    return rid;
  }

  public int getVip() {
    return vip;
  }

  public int getWidth() {
    return width;
  }

  public void setBitrate(String bitrate) {
    this.bitrate = bitrate;
  }

  public void setFt(int ft) {
    this.ft = ft;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setRid(String rid) {
    this.rid = rid;
  }

  public void setVip(int vip) {
    this.vip = vip;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  @Override
  public String toString() {
    return "FileItem [bitrate=" + bitrate + ", ft=" + ft + ", rid=" + rid + ", width=" + width
        + ", height=" + height + ", vip=" + vip + "]";
  }

}
