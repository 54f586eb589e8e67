/*
 * Loads the episode list of one site from a virtual channel response. buildUrl puts the site id
 * from the constructor next to the two call arguments, which fill the infoid and pagesize query
 * values. onStartElement tracks the enclosing site element and collects episode attributes only
 * while that site's id matches. newResult supplies the list the episodes go into.
 */
package com.ixraren.common.data.epg.detail;

import com.ixraren.common.data.XmlDataLoader;
import com.ixraren.common.data.util.Config;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class VirtualSiteParser extends XmlDataLoader {

	/**
	 * Site whose episodes are kept; parsing needs it set, because episode handling calls equals on
	 * it.
	 */
	private String siteId;

	private List<EpisodeObj> episodes;

	/**
	 * siteid of the most recent site element; later episode elements are checked against it.
	 */
	private String currentSiteId;

	private EpisodeObj currentEpisode;

	public VirtualSiteParser() {}

	public VirtualSiteParser(String siteId) {
		this.siteId = siteId;
		this.episodes = null;
	}

	@Override
	protected final String buildUrl(Object... args) {
		return String.format("%sgetvchannel?infoid=%s&pagesize=%s&nowpage=1&platform=%s&siteid=%s&userLevel=%s", "http://epg.api.example/", args[0],
				args[1], "atv", siteId, Config.sourceType);
	}

	/**
	 * Nothing happens on close: every value used here comes from start-tag attributes.
	 */
	@Override
	protected final void onEndElement(String name, String content, Object result) {
		
	}

	@Override
	@SuppressWarnings("unchecked")
	protected final void onStartElement(String name, Object result, Attributes attrs) {
		// The cast only works because newResult hands out a List of EpisodeObj.
		List<EpisodeObj> episodes = (List<EpisodeObj>) result;
		if ("site".equals(name)) {
			currentSiteId = attrs.getValue("siteid");
		} else if ("episode".equals(name)) {
			// only episodes of the requested site are collected
			if (siteId.equals(currentSiteId)) {
				currentEpisode = new EpisodeObj();
				currentEpisode.setVid(attrs.getValue("vid"));
				currentEpisode.setTitle(attrs.getValue("title"));
				currentEpisode.setUrl(attrs.getValue("url"));
				currentEpisode.setExtId(attrs.getValue("extid"));
				episodes.add(currentEpisode);
				currentEpisode = null;
			}
		}
	}

	@Override
	protected final Object newResult() {
		// The same list instance is reused, so a second load on this parser empties the list
		// returned by the first.
		if (episodes == null)
			episodes = new ArrayList<EpisodeObj>();
		else
			episodes.clear();
		return episodes;
	}

}
