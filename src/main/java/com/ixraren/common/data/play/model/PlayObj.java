/*
 * Holds one parsed play response, with an error code, one channel and a list of dt entries, and
 * derives playback data from it. Lookups by ft go through getFileItem, which searches the
 * channel's file items, and getDt, which searches the dt list and falls back to its first entry.
 * getVideoUrl combines a matching file item and dt into a URL, and getPlaylink2 builds one from
 * the channel id. Both read shared values from Config, part of which PlayXmlHandler.buildUrl sets.
 */
package com.ixraren.common.data.play.model;

import android.text.TextUtils;

import com.ixraren.common.data.util.TokenGenerator;
import com.ixraren.common.data.util.Config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PlayObj implements PlayInfo, Serializable {

  private static final long serialVersionUID = 1L;
  private String error;
  private ChannelObj channelObj;
  private List<DtObj> dtObjs;

  public PlayObj() {
    super();
  }

  public PlayObj(String error, ChannelObj channelObj, List<DtObj> dtObjs) {
    super();
    this.error = error;
    this.channelObj = channelObj;
    this.dtObjs = dtObjs;
  }

  // 给playlink地址增加参数：ft bwtype platform type sv
  private String addPlaylinkParam(String pl, int ft, String bwType) {
    // Example: pl 123, ft 2 and bwType 1 give 123?ft=2&bwtype=1&platform=atv&type=…&sv=…. A ? is
    // always added, so pl must not already carry a query.
    pl = pl + "?ft=" + ft;
    pl = pl + "&bwtype=" + bwType;
    pl = pl + "&platform=atv";
    pl = pl + "&type=" + Config.secondaryKey;
    pl = pl + "&sv=" + Config.appVersion;

    return pl;
  }

  private DtObj getDt(int ft) {
    DtObj dtObj;

    // dtObjs must have been set. An empty list gives null, and a non-empty one never does because
    // of the fallback.
    if (!dtObjs.isEmpty()) {
      for (Iterator<DtObj> iterator = dtObjs.iterator(); iterator.hasNext();) {
        dtObj = iterator.next();
        if (ft == dtObj.getFt()) {
          return dtObj;
        }
      }
      // With no ft match, the first entry is returned. For example, dts with ft 1 and 3 asked for
      // ft 2 return the ft 1 entry.
      return dtObjs.get(0);
    }

    return null;
  }

  private FileItem getFileItem(int ft) {
    if (channelObj != null && channelObj.getFile() != null) {

      FileItem fileItem;

      // The first item whose ft matches wins. A null channel or file gives null.
      for (Iterator<FileItem> iterator = channelObj.getFile().getItemList().iterator(); iterator
          .hasNext();) {
        fileItem = iterator.next();
        if (ft == fileItem.getFt()) {
          return fileItem;
        }
      }
    }

    return null;
  }

  @Override
  public boolean checkFtExist(int ft) {
    return getFileItem(ft) != null;
  }

  @Override
  public boolean checkIfCanPlay(int ft) {
    // getDt falls back to the first entry, so this is true for every ft once at least one dt
    // exists.
    return getDt(ft) != null;
  }

  public String getChannelId() {

    // channelObj must be set. getTitle, getVt, getFtList, getStrTime and getEndTime dereference it
    // the same way.
    return channelObj.getId();
  }

  public ChannelObj getChannelObj() {
    return channelObj;
  }

  public List<DtObj> getDtObjs() {
    return dtObjs;
  }

  @Override
  public int getEndTime() {

    Point point = channelObj.getPoint();
    if (point != null) {
      List<PointItem> list = point.getItemList();

      if (list != null) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
          PointItem item = list.get(i);

          // Returns the time of the first point item of type "2", times 1000, so time 95 gives
          // 95000. It returns 0 when there is no point, no list or no such item.
          if ("2".equals(item.getType())) {
            return item.getTime() * 1000;
          }
        }
      }
    }
    return 0;
  }

  @Override
  public String getError() {
    return error;
  }

  @Override
  public List<Integer> getFtList() {
    List<Integer> ftList = new ArrayList<Integer>();

    // Returns the ft values in file item order, duplicates kept. It returns an empty list when the
    // channel has no file.
    if (channelObj.getFile() != null) {
      for (FileItem item : channelObj.getFile().getItemList()) {
        ftList.add(item.getFt());
      }

      return ftList;
    }

    return ftList;
  }

  @Override
  public int getHigherFt(int ft) {
    FileItem fileItem = null;

    // Fixed ladder of ft values, and any ft outside it returns -1. The given ft need not exist
    // itself. With items of ft 1 and 3, getHigherFt(1) skips 2 and returns 3, and getHigherFt(3)
    // returns -1.
    List<Integer> ftList = Arrays.asList(0, 1, 2, 3, 4);

    int index = ftList.indexOf(ft);
    if (index >= 0) {
      index++;
      while (index < ftList.size()) {
        fileItem = getFileItem(ftList.get(index));
        if (fileItem != null) {
          break;
        }
        index++;
      }

      return fileItem != null ? fileItem.getFt() : -1;
    }

    return -1;
  }

  @Override
  public int getLowerFt(int ft) {
    FileItem fileItem = null;

    List<Integer> ftList = Arrays.asList(0, 1, 2, 3, 4);

    // Walks the same ladder downward. With items 1 and 3, getLowerFt(3) skips 2 and returns 1, and
    // getLowerFt(0) returns -1.
    int index = ftList.indexOf(ft);
    if (index >= 0) {
      index--;
      while (index >= 0) {
        fileItem = getFileItem(ftList.get(index));
        if (fileItem != null) {
          break;
        }
        index--;
      }

      return fileItem != null ? fileItem.getFt() : -1;
    }

    return -1;
  }

  public String getPlaylink2(int ft) {
    String playlink = "";
    // Only the two vt constants produce a link, both from the channel id. Any other vt returns
    // null.
    if (ChannelObj.VT_PPVOD.equals(channelObj.getVt())) {
      playlink = channelObj.getId();
    } else if (ChannelObj.VT_ZALNERA2.equals(channelObj.getVt())) {
      playlink = channelObj.getId();
    } else {
      return null;
    }

    String bwType = "0";
    // bwtype stays 0 only when no dt exists. Otherwise the bwt of the matched or first dt is used
    // as it is.
    DtObj dtObj = getDt(ft);
    if (dtObj != null) {
      bwType = dtObj.getBwt();
    }

    return addPlaylinkParam(playlink, ft, bwType);
  }

  @Override
  public long getStrTime() {
    Point point = channelObj.getPoint();
    if (point != null) {
      List<PointItem> list = point.getItemList();
      if (list != null) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
          PointItem item = list.get(i);

          // Same scan as getEndTime but for type "1": time 30 gives 30000.
          if ("1".equals(item.getType())) {
            return item.getTime() * 1000;
          }
        }
      }
    }

    return 0;
  }

  public String getTitle() {
    return channelObj.getNm();
  }

  @Override
  public String getVideoUrl(int ft) {
    String url = null;

    FileItem fileItem = getFileItem(ft);
    DtObj dt = getDt(ft);

    // All four parts must be present, otherwise null is returned.
    if (fileItem != null && fileItem.getRid() != null && dt != null && dt.getSh() != null) {
      url = dt.getSh();
      if ((url != null) && !url.contains("http://")) {
        url = "http://" + url;
      }

      // the port is judged on the raw host, before the scheme is added
      if (!dt.getSh().contains(":")) {
        if (TextUtils.isEmpty(dt.getPort())) {
          url += ":80";
        } else {
          url += ":" + dt.getPort();
        }
      }

      url += "/" + fileItem.getRid();
      // st is parsed with the deprecated Date(String) constructor, which throws
      // IllegalArgumentException on unparseable text. Its epoch time is passed to TokenGenerator.
      url += "?w=1&key=" + TokenGenerator.generateToken(new Date(dt.getSt()).getTime());
      if (!TextUtils.isEmpty(dt.getK())) {
        url += "&k=" + dt.getK();
      }

      // Add ctl type
      if (!TextUtils.isEmpty(Config.secondaryKey)) {
        url += "&type=" + Config.secondaryKey;
      }
      if (!TextUtils.isEmpty(Config.partnerId)) {
        // This is the UUID last stored in Config.partnerId by PlayXmlHandler.buildUrl.
        url += "&vvid=" + Config.partnerId;
      }
      if (!TextUtils.isEmpty(Config.appVersion)) {
        url += "&sv=" + Config.appVersion;
      }
      // platform and ft are always appended, after the optional parameters.
      url += "&platform=atv";
      url += "&ft=" + ft;

    }

    return url;
  }

  @Override
  public String getVt() {

    return channelObj.getVt();
  }

  @Override
  public boolean isZalneRa2() {
    // Unlike getVt, these checks accept a null channel and return false.
    return channelObj != null && ChannelObj.VT_ZALNERA2.equals(channelObj.getVt());
  }

  @Override
  public boolean isPPVod() {
    return channelObj != null && ChannelObj.VT_PPVOD.equals(channelObj.getVt());
  }

  public void setChannelObj(ChannelObj channelObj) {
    this.channelObj = channelObj;
  }

  public void setDtObjs(List<DtObj> dtObjs) {
    this.dtObjs = dtObjs;
  }

  @Override
  public void setError(String error) {
    this.error = error;
  }

  @Override
  public String toString() {
    return "PlayObj [error=" + error + ", channelObj=" + channelObj + ", dtObjs=" + dtObjs + "]";
  }

}
