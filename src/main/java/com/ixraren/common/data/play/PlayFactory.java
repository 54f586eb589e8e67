/*
 * Parses a play-info XML reply through SAX callbacks into one PlayObj and builds the request URL
 * for it. onStartElement creates channel, point, file and dt objects and links them into the tree,
 * and onEndElement fills dt fields from element text. Fields carry state between callbacks: the
 * object of each kind that is being filled, the item lists, and preTag. preTag decides whether an
 * item belongs to a point or to a file.
 */
package com.ixraren.common.data.play;

import com.ixraren.common.data.XmlDataLoader;
import com.ixraren.common.data.play.model.ChannelObj;
import com.ixraren.common.data.play.model.DtObj;
import com.ixraren.common.data.play.model.File;
import com.ixraren.common.data.play.model.FileItem;
import com.ixraren.common.data.play.model.PlayObj;
import com.ixraren.common.data.play.model.Point;
import com.ixraren.common.data.play.model.PointItem;
import com.ixraren.common.data.utils.LogUtils;
import com.ixraren.common.data.utils.UriUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PlayFactory extends XmlDataLoader<PlayObj>{

	private PlayObj playObj;
	private ChannelObj channelObj;
	private Point point;
	private PointItem pointItem;
	private File file;
	private FileItem filetItem;
	private DtObj dtObj;
	
	/**
	 * Holds the name of the latest container element started, such as file, channel, dt, point,
	 * stream or logo.
	 */
	private String preTag;
	private boolean isVip;
	
	/**
	 * isVip chooses the play type in buildUrl, but only while UriUtils.Play_Type is still unset.
	 */
	public PlayFactory(boolean isVip) {
		this.isVip = isVip;
	}
	
	@Override
	protected void onStartElement(String localName , PlayObj result, Attributes attributes)  {
		String nodeNames = localName;
		
		if("error".equalsIgnoreCase(nodeNames)){
			String code = attributes.getValue("code");
			result.setError(code);
			
		}else if("channel".equalsIgnoreCase(nodeNames)){
			
			channelObj = new ChannelObj();
			result.setChannelObj(channelObj);

			String id = attributes.getValue("id");
			channelObj.setId(id);

			String dur = attributes.getValue("dur");
			// Integer.valueOf throws NumberFormatException if dur is missing or is not a number.
			// The same holds for the numeric attributes read below.
			channelObj.setDur(Integer.valueOf(dur));
			
			String vt = attributes.getValue("vt");
			channelObj.setVt(vt);
			
			String nm = attributes.getValue("nm");
			channelObj.setNm(nm);
			
		}else if("point".equalsIgnoreCase(nodeNames)){
			
			point = new Point();
			// A channel element must come earlier in the document, because the point is attached
			// to channelObj.
			channelObj.setPoint(point);
			
		}else if(preTag != null && "point".equalsIgnoreCase(preTag) && "item".equalsIgnoreCase(nodeNames) ){
			
			// The list is created and attached to the point only once. Later items, even under a
			// later point, go into that same list.
			if(pointItemList == null){
				pointItemList = new ArrayList<PointItem>();
				point.setItemList(pointItemList);
			}
			pointItem = new PointItem();
			
			String type = attributes.getValue("type");
			pointItem.setType(type);
			
			String time = attributes.getValue("time");
			pointItem.setTime(Integer.valueOf(time));

			String title = attributes.getValue("title");
			pointItem.setTitle(title);
			
			pointItemList.add(pointItem);
			
		}else if("file".equalsIgnoreCase(nodeNames)){
			
			file = new File();
			
			String cur = attributes.getValue("cur");
			file.setCur(Integer.valueOf(cur));
			
			channelObj.setFile(file);
			
		}else if(preTag != null && "file".equalsIgnoreCase(preTag) && "item".equalsIgnoreCase(nodeNames)){
			
			if(fileItemList == null){
				fileItemList = new ArrayList<FileItem>();
				file.setItemList(fileItemList);
			}
			filetItem = new FileItem();
			
			String bitrate = attributes.getValue("bitrate");
			filetItem.setBitrate(bitrate);
			
			String ft = attributes.getValue("ft");
			filetItem.setFt(Integer.valueOf(ft));
			
			String rid = attributes.getValue("rid");
			filetItem.setRid(rid);
			
			String width = attributes.getValue("width");
			filetItem.setWidth(Integer.valueOf(width));
			
			String height = attributes.getValue("height");
			filetItem.setHeight(Integer.valueOf(height));
			
			String vip = attributes.getValue("vip");
			filetItem.setVip(Integer.valueOf(vip));
			
			fileItemList.add(filetItem);
			
		}else if("stream".equalsIgnoreCase(nodeNames) || (preTag != null && "stream".equalsIgnoreCase(preTag) && "item".equalsIgnoreCase(nodeNames))){
			
		}else if("dt".equalsIgnoreCase(nodeNames)){
			//取出DtObj
			if(dtObjs == null){
				dtObjs = new ArrayList<DtObj>();
				playObj.setDtObjs(dtObjs);
			}
			dtObj = new DtObj();
			if(attributes.getValue("ft") != null){
				dtObj.setFt(Integer.valueOf(attributes.getValue("ft")));
			}
			
			dtObjs.add(dtObj);
			
		}else if("img".equalsIgnoreCase(nodeNames)){
			
		}else if("logo".equalsIgnoreCase(nodeNames)){
			
		}else if("logo".equalsIgnoreCase(preTag) && "url".equalsIgnoreCase(nodeNames)){
			
		}else if("e".equals(nodeNames)){
			
		}else{
			
		}
		
		// Only container elements update preTag, so item, url and text elements leave it naming
		// their parent. For example, after a file element, an item element becomes a FileItem.
		if("file".equalsIgnoreCase(nodeNames) || "channel".equalsIgnoreCase(nodeNames)
			   ||"dt".equalsIgnoreCase(nodeNames) || "drag".equalsIgnoreCase(nodeNames)
			   ||"stream".equalsIgnoreCase(nodeNames) || "point".equalsIgnoreCase(nodeNames)
			   ||"logo".equalsIgnoreCase(nodeNames) || "drag".equalsIgnoreCase(nodeNames)
			   ||"e".equalsIgnoreCase(nodeNames)){
			preTag = nodeNames;
		}
		
	}

	@Override
	protected void onEndElement(String nodeName, String value, PlayObj content)  {
		
		String nodeNames = nodeName;
		// Text is applied only while the latest container is a dt. For example, the trimmed text
		// of sh under a dt goes to that dtObj, and key maps to setK.
		if(value != null){
			if(preTag != null && "dt".equalsIgnoreCase(preTag) && dtObj != null){
				if("sh".equalsIgnoreCase(nodeNames)){
					dtObj.setSh(value.toString().trim());
				}else if("st".equalsIgnoreCase(nodeNames)){
					dtObj.setSt(value.toString().trim());
				}else if("bwt".equalsIgnoreCase(nodeNames)){
					dtObj.setBwt(value.toString().trim());
				}else if("bh".equalsIgnoreCase(nodeNames)){
					dtObj.setBh(value.toString().trim());
				}else if("port".equalsIgnoreCase(nodeNames)){
					dtObj.setPort(value.toString().trim());
				}else if("key".equalsIgnoreCase(nodeNames)){
					dtObj.setK(value.toString().trim());
				}
			}
		}
		
		
	}

	@Override
	protected PlayObj newResult() {
		// The PlayObj is created on the first call and kept, so every call on one instance returns
		// the same object.
		if(playObj == null){
			playObj = new PlayObj();
		}
		return playObj;
	}

	@Override
	protected String buildUrl(Object... args) {
		
		// Play_Type is a shared static. It is set here only when it is null or empty, so a value
		// already stored overrides isVip.
		if(UriUtils.Play_Type == null || "".equals(UriUtils.Play_Type)){
			UriUtils.Play_Type = isVip ? "tv.android.vip" : "tv.android";
		}
		
		// args[0] is the id. Each call makes a new random UUID, stores it in UriUtils.Vvid and
		// sends it as vvid.
		String url = String.format("%sboxplay.api?id=%s&platform=%s&ver=%s&lang=%s&vvid=%s&type=%s&gslbversion=%s&userLevel=%s",
				"http://play.example/", args[0],"atv", 
				"3", "zh_CN", (UriUtils.Vvid = UUID.randomUUID().toString()), UriUtils.Play_Type, "2", UriUtils.UserLevel);
		LogUtils.i("", "michael play url-->"+url);
		return url;
	}

    private List<DtObj> dtObjs;
	private List<FileItem> fileItemList;
	private List<PointItem> pointItemList;
	
}
