/*
 * Wraps the list of point items parsed from item elements under point. PlayObj scans this list by
 * item type for the start and end times.
 */
package com.ixraren.common.data.play.model;

import java.io.Serializable;
import java.util.List;

public class Point implements Serializable {
  private static final long serialVersionUID = 1L;
  private List<PointItem> itemList;

  public Point() {
    super();
  }

  public Point(List<PointItem> itemList) {
    super();
    this.itemList = itemList;
  }

  public List<PointItem> getItemList() {
    return itemList;
  }

  public void setItemList(List<PointItem> itemList) {
    this.itemList = itemList;
  }

  @Override
  public String toString() {
    return "Point [itemList=" + itemList + "]";
  }

}
