/*
 * Carries one dt entry. ft comes from an optional attribute, and the string fields come from the
 * trimmed text of child elements. PlayObj uses sh, port, st and k to build the video URL, and bwt
 * for the play link.
 */
package com.ixraren.common.data.play.model;

import java.io.Serializable;

public class DtObj implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Stays 0 when the dt element has no ft attribute. PlayObj.getDt matches on this value.
   */
  private int ft;
  private String sh;
  private String st;
  private String bwt;
  private String port;
  /**
   * Filled from the child element named key rather than k.
   */
  private String k;
  private String bh;

  public DtObj() {
    super();
  }

  public DtObj(int ft, String sh, String st, String bwt, String port, String k, String bh) {
    super();
    this.ft = ft;
    this.sh = sh;
    this.st = st;
    this.bwt = bwt;
    this.port = port;
    this.k = k;
    this.bh = bh;
  }

  public String getBh() {
    return bh;
  }

  public String getBwt() {
    return bwt;
  }

  public int getFt() {
    return ft;
  }

  public String getK() {
    return k;
  }

  public String getPort() {
    return port;
  }

  public String getSh() {
    return sh;
  }

  public String getSt() {
    return st;
  }

  public void setBh(String bh) {
    this.bh = bh;
  }

  public void setBwt(String bwt) {
    this.bwt = bwt;
  }

  public void setFt(int ft) {
    this.ft = ft;
  }

  public void setK(String k) {
    this.k = k;
  }

  public void setPort(String port) {
    this.port = port;
  }

  public void setSh(String sh) {
    this.sh = sh;
  }

  public void setSt(String st) {
    this.st = st;
  }

  @Override
  public String toString() {
    return "DtObj [ft=" + ft + ", sh=" + sh + ", st=" + st + ", bwt=" + bwt + ", port=" + port
        + ", k=" + k + ", bh=" + bh + "]";
  }

}
