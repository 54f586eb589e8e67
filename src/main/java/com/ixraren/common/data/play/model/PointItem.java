package com.ixraren.common.data.play.model;

import java.io.Serializable;

/**
 * One point of the play info: its type ("1" start, "2" end) and time in seconds.
 */
public class PointItem implements Serializable {
  private static final long serialVersionUID = 1L;
  private String type;
  private int time;
  private String title;

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public int getTime() {
    return time;
  }

  public void setTime(int time) {
    this.time = time;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
