/*
 * Groups the file items of a channel, plus the cur attribute parsed as an integer.
 */
package com.ixraren.common.data.play.model;

import java.io.Serializable;
import java.util.List;

public class File implements Serializable {

  private static final long serialVersionUID = 1L;
  private int cur;

  /**
   * PlayObj iterates this list without a null check whenever a File is present, so a File without
   * items must still carry a list.
   */
  private List<FileItem> itemList;

  public File() {
    super();
  }

  public File(int cur, List<FileItem> itemList) {
    super();
    this.cur = cur;
    this.itemList = itemList;
  }

  public int getCur() {
    return cur;
  }

  public List<FileItem> getItemList() {
    return itemList;
  }

  public void setCur(int cur) {
    this.cur = cur;
  }

  public void setItemList(List<FileItem> itemList) {
    this.itemList = itemList;
  }

  @Override
  public String toString() {
    return "File [cur=" + cur + ", itemList=" + itemList + "]";
  }

}
