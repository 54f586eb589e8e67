/*
 * Holds the channel element's attributes (id, nm, vt, dur) together with its point and file
 * children. PlayObj reads vt to choose how links are built.
 */
package com.ixraren.common.data.play.model;

import java.io.Serializable;

public class ChannelObj implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * These are compared against vt by PlayObj.isPPVod, isZalneRa2 and getPlaylink2.
   */
  public static final String VT_PPVOD = "3";
  public static final String VT_ZALNERA2 = "4";

  private String id;
  private String nm;
  private String vt;
  /**
   * Parsed with Integer.valueOf, so it is 0 only when the attribute says so or when the object is
   * built without the parser.
   */
  private int dur;

  private Point point;

  private File file;

  public ChannelObj() {
    super();
  }

  public ChannelObj(String id, String nm, String vt, int dur, Point point, File file) {
    super();
    this.id = id;
    this.nm = nm;
    this.vt = vt;
    this.dur = dur;
    this.point = point;
    this.file = file;
  }

  public int getDur() {
    return dur;
  }

  public File getFile() {
    return file;
  }

  public String getId() {
    return id;
  }

  public String getNm() {
    return nm;
  }

  public Point getPoint() {
    return point;
  }

  public String getVt() {
    return vt;
  }

  public void setDur(int dur) {
    this.dur = dur;
  }

  public void setFile(File file) {
    this.file = file;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setNm(String nm) {
    this.nm = nm;
  }

  public void setPoint(Point point) {
    this.point = point;
  }

  public void setVt(String vt) {
    this.vt = vt;
  }

  @Override
  public String toString() {
    return "ChannelObj [id=" + id + ", nm=" + nm + ", vt=" + vt + ", dur=" + dur + ", point="
        + point + ", file=" + file + "]";
  }



}
