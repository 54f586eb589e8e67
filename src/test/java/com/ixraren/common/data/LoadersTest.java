package com.ixraren.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.ixraren.common.data.dac.DacParams;
import com.ixraren.common.data.dac.DacService;
import com.ixraren.common.data.dacfailed.DacFailedDao;
import com.ixraren.common.data.epg.detail.EpisodeObj;
import com.ixraren.common.data.epg.detail.SiteObj;
import com.ixraren.common.data.epg.detail.VirtualSiteParser;
import com.ixraren.common.data.epg.detail.VodDetailObj;
import com.ixraren.common.data.epg.detail.VodDetailParser;
import com.ixraren.common.data.play.PlayXmlHandler;
import com.ixraren.common.data.play.model.PlayObj;
import com.ixraren.common.data.util.DeviceInfo;
import com.ixraren.common.data.virtual.play.PlayRequest;
import com.ixraren.common.data.virtual.play.model.VirPlayObj;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Running;
import standin.StandInServer;

/** The live loaders, as the player calls them, against the stand-in video servers. */
@RunWith(RobolectricTestRunner.class)
public class LoadersTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Running.server();
        server.clearRecords();
    }

    @Test
    public void detailGivesTheSitesAndLoadsTheRestOfTheFirstIncompleteSite() {
        VodDetailObj detail = (VodDetailObj) new VodDetailParser().load("1001");
        assertEquals("Harbor Lights", detail.getTitle());
        List<SiteObj> sites = detail.getSiteObjs();
        assertEquals(2, sites.size());
        assertEquals("11", sites.get(0).getSiteId());
        assertEquals(6, sites.get(0).getTotal());
        assertEquals(6, sites.get(0).getEpisList().size());
        assertEquals("100116", sites.get(0).getEpisList().get(5).getVid());
    }

    @Test
    public void virtualSiteListsTheEpisodesOfThatSiteOnly() {
        List<EpisodeObj> episodes = (List<EpisodeObj>) new VirtualSiteParser("13").load("501002", "10");
        assertEquals(3, episodes.size());
        assertEquals("100231", episodes.get(0).getVid());
    }

    @Test
    public void playInfoGivesAStreamUrlPerQuality() {
        PlayObj play = (PlayObj) new PlayXmlHandler(false).load("100301");
        assertTrue(play.checkIfCanPlay(3));
        String url = play.getVideoUrl(2);
        assertTrue(url, url.startsWith("http://media.stream.example"));
        assertTrue(url, url.contains("100301-ft2"));
        assertTrue(url, url.contains("ft=2"));
    }

    @Test
    public void virtualPlayPostsThePageAndGetsItsStream() {
        VodDetailObj detail = (VodDetailObj) new VodDetailParser().load("1002");
        EpisodeObj episode = detail.getSiteObjs().get(0).getEpisList().get(1);
        VirPlayObj play = (VirPlayObj) new PlayRequest("11", episode.getUrl()).load();
        assertTrue(play.getResult());
        String url = play.getVideoUrl(1);
        assertTrue(url, url.contains(episode.getVid() + "-ft1"));
        assertEquals(episode.getUrl(), server.records("openapi").get(0).get("decodedUrl"));
    }

    @Test
    public void unknownIdsTakeTheLoadersErrorPaths() {
        assertNull(new VodDetailParser().load("999999"));
        PlayObj play = (PlayObj) new PlayXmlHandler(false).load("999999");
        assertEquals("1", play.getError());
    }

    @Test
    public void reportArrivesWithItsFieldsAndAFailedOneIsKeptAndSentAgain() throws Exception {
        DacService service = DacService.create(RuntimeEnvironment.getApplication());
        DacParams params = new DacParams();
        params.setTypeA(3);
        service.report(params);
        Map<String, String> report = server.statsReports().get(0);
        assertEquals("3", report.get("A"));
        assertEquals("5", report.get("C"));
        assertEquals(DeviceInfo.getDeviceFingerprint(), report.get("D"));

        DacFailedDao failed = new DacFailedDao(RuntimeEnvironment.getApplication());
        Running.stop();
        DacParams lost = new DacParams();
        lost.setTypeA(4);
        service.report(lost);
        assertEquals(1, failed.getAll().size());

        server = Running.server();
        service.report(new DacParams());
        assertEquals(0, failed.getAll().size());
        assertEquals(2, server.statsReports().size());
        assertEquals("4", server.statsReports().get(1).get("A"));
    }
}
