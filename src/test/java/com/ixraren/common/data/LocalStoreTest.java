package com.ixraren.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.ixraren.common.data.dacfailed.DacFailedDao;
import com.ixraren.common.data.dacfailed.DacFailedInfo;
import com.ixraren.common.data.db.chase.ChaseChannelInfo;
import com.ixraren.common.data.db.chase.VodChaseFactory;
import com.ixraren.common.data.db.history.HistoryChannelInfo;
import com.ixraren.common.data.db.history.VodHistoryFactory;
import com.ixraren.common.data.db.store.StoreChannelInfo;
import com.ixraren.common.data.db.store.VodStoreFactory;
import com.ixraren.common.data.history.HistoryDao;
import com.ixraren.common.data.history.HistoryInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local tables of pptv_atv.db: history, favourites, chase and failed reports. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static HistoryInfo history(long channelId, long position) {
        HistoryInfo info = new HistoryInfo();
        info.channelId = channelId;
        info.name = "channel " + channelId;
        info.index = 7;
        info.playPosition = position;
        info.siteId = "3";
        return info;
    }

    @Test
    public void historyIsSavedReadBackAndCappedAtHundredNewestRows() {
        HistoryDao dao = new HistoryDao(context);
        dao.insert(history(42, 61000));
        HistoryInfo read = dao.findByChannelId("42");
        assertEquals(61000, read.playPosition);
        assertEquals(7, read.index);
        assertEquals("3", read.siteId);
        assertNull(dao.findByChannelId("43"));

        for (int i = 1; i <= 104; i++) dao.insert(history(1000 + i, i));
        ArrayList<HistoryInfo> all = dao.getAll();
        assertEquals(100, all.size());
        assertEquals(1104, all.get(0).channelId);
        assertEquals(1005, all.get(99).channelId);
        assertNull(dao.findByChannelId("42"));

        dao.delete((int) all.get(0).id);
        assertNull(dao.findByChannelId("1104"));
        assertEquals(99, dao.getAll().size());
    }

    @Test
    public void olderHistoryFactoryKeepsOneRowPerChannel() {
        VodHistoryFactory factory = new VodHistoryFactory(context);
        HistoryChannelInfo first = new HistoryChannelInfo();
        first.channelid = 5;
        first.playposition = 10;
        factory.saveHistory(first);
        HistoryChannelInfo again = new HistoryChannelInfo();
        again.channelid = 5;
        again.playposition = 20;
        factory.saveHistory(again);
        assertEquals(1, factory.findRecords().size());
        assertEquals(20, factory.getHistoryById("5").playposition);
        assertEquals(20, new HistoryDao(context).findByChannelId("5").playPosition);
        factory.deletedRecords();
        assertEquals(0, factory.findRecords().size());
    }

    @Test
    public void favouritesAndChaseAreSavedAndDeletedByVid() {
        VodStoreFactory store = new VodStoreFactory(context);
        StoreChannelInfo favourite = new StoreChannelInfo();
        favourite.vid = 300;
        favourite.title = "fav";
        store.saveStore(favourite);
        store.saveStore(favourite);
        assertEquals(1, store.findRecords().size());
        assertEquals("fav", store.findByProperty("vid", "300").title);
        store.deleteByChannelId(300);
        assertNull(store.findByProperty("vid", "300"));

        VodChaseFactory chase = new VodChaseFactory(context);
        ChaseChannelInfo followed = new ChaseChannelInfo();
        followed.vid = 400;
        followed.playindex = 3;
        chase.saveChase(followed);
        assertEquals(3, chase.findRecords().get(0).playindex);
        chase.deletedRecord(chase.findRecords().get(0).id);
        assertEquals(0, chase.findRecords().size());
    }

    @Test
    public void failedReportsHaveNoCapAndAreDeletedById() {
        DacFailedDao dao = new DacFailedDao(context);
        for (int i = 0; i < 120; i++) {
            DacFailedInfo info = new DacFailedInfo();
            info.setMsg("http://stats.example/1.html?" + i);
            dao.insert(info);
        }
        ArrayList<DacFailedInfo> all = dao.getAll();
        assertEquals(120, all.size());
        DacFailedInfo found = dao.findByField("msg", "http://stats.example/1.html?7");
        assertNotNull(found);
        dao.delete(found.getId());
        assertNull(dao.findByField("msg", "http://stats.example/1.html?7"));
        assertEquals(119, dao.getAll().size());
    }
}
