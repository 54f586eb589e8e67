/*
 * Read-side view of a parsed play response, implemented by PlayObj, for checking ft availability
 * and getting URLs, times and vt.
 */
package com.ixraren.common.data.play.model;

import java.util.List;

public interface PlayInfo {
  public boolean checkFtExist(int ft);

  public boolean checkIfCanPlay(int ft);

  public int getEndTime();

  public String getError();

  public List<Integer> getFtList();

  public int getHigherFt(int ft);

  public int getLowerFt(int ft);

  public long getStrTime();

  public String getVideoUrl(int ft);

  public String getVt();

  public boolean isZalneRa2();

  public boolean isPPVod();

  public void setError(String error);
}
