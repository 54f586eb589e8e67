/*
 * Builds a PlayObj tree from XML element callbacks and builds the URL for the play request.
 * onStartElement creates channel, point, file and dt objects from their attributes and links them
 * under the single PlayObj that newResult hands out. onEndElement fills the newest dt from the
 * text of its child elements. The lastTag field holds the most recent container element, so a bare
 * "item" is attached to the right list. The elements must arrive in order: "point" and "file" need
 * an earlier "channel", and "dt" needs newResult to have run first.
 */
package com.ixraren.common.data.play;

import android.util.Log;

import com.ixraren.common.data.XmlDataLoader;
import com.ixraren.common.data.util.Config;
import com.ixraren.common.data.play.model.ChannelObj;
import com.ixraren.common.data.play.model.DtObj;
import com.ixraren.common.data.play.model.File;
import com.ixraren.common.data.play.model.FileItem;
import com.ixraren.common.data.play.model.PlayObj;
import com.ixraren.common.data.play.model.Point;
import com.ixraren.common.data.play.model.PointItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.xml.sax.Attributes;

public final class PlayXmlHandler extends XmlDataLoader {

  /**
   * The one result instance. newResult creates it lazily and returns it again on later calls, and
   * dt lists are attached to it directly rather than through curRslt.
   */
  private PlayObj playObj;
  private ChannelObj channel;
  private Point point;
  /**
   * Created on the first point item and never reset, so every later point item in the handler's
   * lifetime appends to this same list.
   */
  private List<PointItem> pointItems;
  private PointItem pointItem;
  private File file;
  private List<FileItem> fileItems;
  private FileItem fileItem;
  private List<DtObj> dtList;
  private DtObj dt;
  /**
   * Name of the most recent container element seen. Item elements and dt children are routed by
   * it, and end tags never clear it.
   */
  private String lastTag;

  /**
   * Picks the default secondary key in buildUrl when Config holds none.
   */
  private boolean vip;

  public PlayXmlHandler(boolean vip) {
    this.vip = vip;
  }

  @Override
  protected void onStartElement(String tag, Object curRslt, Attributes attrs) {

    // The result passed in must be a PlayObj, or the cast throws ClassCastException.
    PlayObj play = (PlayObj) curRslt;

    if ("error".equalsIgnoreCase(tag)) {
      play.setError(attrs.getValue("code"));
    } else if ("channel".equalsIgnoreCase(tag)) {
      channel = new ChannelObj();
      play.setChannelObj(channel);
      channel.setId(attrs.getValue("id"));
      // Integer.valueOf throws NumberFormatException when the attribute is missing or not a
      // decimal integer, so dur is mandatory. The same holds for time, cur, ft, width, height and
      // vip below.
      channel.setDur(Integer.valueOf(attrs.getValue("dur")));
      channel.setVt(attrs.getValue("vt"));
      channel.setNm(attrs.getValue("nm"));
    } else if ("point".equalsIgnoreCase(tag)) {
      point = new Point();
      // channel must already exist from an earlier channel element, otherwise this dereferences
      // null. The file branch below has the same requirement.
      channel.setPoint(point);
    } else if (lastTag != null && "point".equalsIgnoreCase(lastTag)
        && "item".equalsIgnoreCase(tag)) {
      // The list is attached to the point only when it is first created. For example, three item
      // children after one point give one list of three entries.
      if (pointItems == null) {
        pointItems = new ArrayList<PointItem>();
        point.setItemList(pointItems);
      }
      pointItem = new PointItem();

      pointItem.setType(attrs.getValue("type"));
      pointItem.setTime(Integer.valueOf(attrs.getValue("time")));
      pointItem.setTitle(attrs.getValue("title"));
      pointItems.add(pointItem);
    } else if ("file".equalsIgnoreCase(tag)) {
      file = new File();
      file.setCur(Integer.valueOf(attrs.getValue("cur")));
      channel.setFile(file);
    } else if (lastTag != null && "file".equalsIgnoreCase(lastTag)
        && "item".equalsIgnoreCase(tag)) {
      if (fileItems == null) {
        fileItems = new ArrayList<FileItem>();
        file.setItemList(fileItems);
      }
      fileItem = new FileItem();
      fileItem.setBitrate(attrs.getValue("bitrate"));
      fileItem.setFt(Integer.valueOf(attrs.getValue("ft")));
      fileItem.setRid(attrs.getValue("rid"));
      fileItem.setWidth(Integer.valueOf(attrs.getValue("width")));
      fileItem.setHeight(Integer.valueOf(attrs.getValue("height")));
      fileItem.setVip(Integer.valueOf(attrs.getValue("vip")));
      fileItems.add(fileItem);
    } else if ("stream".equalsIgnoreCase(tag)
        || (lastTag != null && "stream".equalsIgnoreCase(lastTag) && "item".equalsIgnoreCase(tag))) {
    } else if ("dt".equalsIgnoreCase(tag)) {

      if (dtList == null) {
        dtList = new ArrayList<DtObj>();
        // Uses the playObj field rather than the cast above, so newResult must have run first.
        // When the result came from newResult, both are the same object.
        playObj.setDtObjs(dtList);
      }

      dt = new DtObj();

      // ft is optional on dt. Without it, the DtObj keeps ft 0.
      if (attrs.getValue("ft") != null) {
        dt.setFt(Integer.valueOf(attrs.getValue("ft")));
      }

      dtList.add(dt);
    } else if ("img".equalsIgnoreCase(tag) || "logo".equalsIgnoreCase(tag)
        || ("logo".equalsIgnoreCase(lastTag) && "url".equalsIgnoreCase(tag))) {

    } else if ("e".equals(tag)) {

    }

    // Only these container tags update lastTag. Item and leaf tags leave it unchanged, so every
    // sibling item keeps the same context.
    if ("file".equalsIgnoreCase(tag) || "channel".equalsIgnoreCase(tag)
        || "dt".equalsIgnoreCase(tag) || "drag".equalsIgnoreCase(tag)
        || "stream".equalsIgnoreCase(tag) || "point".equalsIgnoreCase(tag)
        || "logo".equalsIgnoreCase(tag) || "drag".equalsIgnoreCase(tag)
        || "e".equalsIgnoreCase(tag)) {
      lastTag = tag;
    }

  }

  @Override
  protected void onEndElement(String name, String value, Object curRslt) {
    // Text counts only while lastTag is dt, that is, after a dt start and before the next
    // container start. The trimmed value goes to the newest dt, and text of any other element name
    // is ignored.
    if (value != null && lastTag != null) {
      if ("dt".equalsIgnoreCase(lastTag)) {
        if (dt != null) {
          if ("sh".equalsIgnoreCase(name)) {
            dt.setSh(value.toString().trim());
          } else if ("st".equalsIgnoreCase(name)) {
            dt.setSt(value.toString().trim());
          } else if ("bwt".equalsIgnoreCase(name)) {
            dt.setBwt(value.toString().trim());
          } else if ("bh".equalsIgnoreCase(name)) {
            dt.setBh(value.toString().trim());
          } else if ("port".equalsIgnoreCase(name)) {
            dt.setPort(value.toString().trim());
          } else if ("key".equalsIgnoreCase(name)) {
            // The key element fills the k field.
            dt.setK(value.toString().trim());
          }
        }
      }
    }
  }

  @Override
  protected Object newResult() {

    if (playObj == null) {
      playObj = new PlayObj();
    }
    return playObj;
  }

  @Override
  protected String buildUrl(Object... params) {
    // Sets the shared secondary key from the vip flag only when it is null or empty. A value
    // already set is kept.
    if (Config.secondaryKey == null || "".equals(Config.secondaryKey)) {
      Config.secondaryKey = vip ? "tv.android.vip" : "tv.android";
    }
    // params[0] is the id, and an empty params array throws ArrayIndexOutOfBoundsException. The
    // assignment inside the argument list stores a fresh random UUID in Config.partnerId on every
    // call, and PlayObj.getVideoUrl appends the last stored value as vvid.
    String url = String.format(
        "%sboxplay.api?id=%s&platform=%s&ver=%s&lang=%s&vvid=%s&type=%s&gslbversion=%s&userLevel=%s",
        "http://play.api.example/", params[0],
        "atv", "3", "zh_CN", Config.partnerId = UUID
            .randomUUID().toString(), Config.secondaryKey, "2", Config.sourceType);

    Log.i("", "alex play url-->" + url);

    return url;
  }
}
