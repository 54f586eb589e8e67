package com.mivaro.tv.tvshopping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.playback.ImageLoadHolder;
import com.mivaro.tv.tvshopping.utils.AppState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.Host;
import standin.Running;
import standin.StandInServer;

/** The browsing screens opened from the home tiles (goods list, category, history, single product, promotion), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class BrowsingScreensTest {
    private static final String LIST = "vdshopping_getgoodslist_bylistid";
    private StandInServer server;
    private final Host host = new Host();

    @Before
    public void setUp() throws Exception {
        ImageLoadHolder.videoFrame = null;
        server = Running.server();
        server.clearRecords();
    }

    /** Starts the app as the launcher does, keeps the first start's city (9173) and opens a home tile with the remote's keys. */
    private Activity open(String keys, Class<? extends Activity> screen) {
        AppTestSupport.startAtHome(host);
        server.clearRecords();
        AppTestSupport.keys(host, keys + ",ENTER");
        assertTrue(host.await(() -> screen.isInstance(host.front())));
        return host.front();
    }

    /** The bodies of the API calls of this msgtype. */
    private List<String> bodies(String msgtype) {
        return AppTestSupport.bodies(server, msgtype);
    }

    private List<String> played() {
        List<String> numbers = new ArrayList<String>();
        for (Map<String, String> r : server.records("history")) {
            numbers.add(r.get("goodsnumber"));
        }
        return numbers;
    }

    /** ENTER on the focused goods item: the play screen comes to the front for that goods item. */
    private void playFocused(String goodsnumber) {
        int before = played().size();
        host.press("ENTER");
        assertTrue(host.await(() -> host.front() instanceof PlayFrameActivity && played().size() > before));
        assertEquals(goodsnumber, played().get(played().size() - 1));
        assertEquals(goodsnumber, AppState.currentGoods.getGoodsnumber());
    }

    private static void device(String androidId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    @Test
    public void goodsListShowsTheTilesGoodsPagedBy60AndAGoodsItemPlays() {
        Activity list = open("RIGHT", GoodListActivity.class);
        GridView grid = list.findViewById(R.id.gridview);
        assertTrue(host.await(() -> grid.getCount() == 60));
        assertTrue(host.texts().toString(), host.texts().contains("智能电饭煲 4L") && host.texts().contains("/17")); // 67 goods, 4 a screen
        assertTrue(bodies(LIST).get(0), bodies(LIST).get(0).matches(".*\"pageno\":0,\"pagesize\":60,\"positionid\":\"2\".*"));

        // down to the last row; the press that moves no more is past the end and brings the next page
        for (int i = 0, at = -1; i < 40 && grid.getSelectedItemPosition() != at; i++) {
            at = grid.getSelectedItemPosition();
            host.press("DOWN");
        }
        assertTrue(host.await(() -> grid.getCount() == 67));
        assertEquals(2, bodies(LIST).size());
        assertTrue(bodies(LIST).get(1), bodies(LIST).get(1).contains("\"pageno\":1,\"pagesize\":60"));
        assertEquals(58, grid.getSelectedItemPosition());

        playFocused("123400056"); // the 59th item: teacup No.56
    }

    @Test
    public void categoryStripFromTheServerAndThePagerFollowsTheFocusedCategory() {
        CategoryActivity category = (CategoryActivity) open("DOWN,RIGHT", CategoryActivity.class);
        assertTrue(host.await(() -> category.categoryContainer.getChildCount() == 4));
        assertTrue(bodies("vdshopping_getCategoryList").get(0).matches(".*\"cityecode\":\"9173\".*\"positionid\":5.*"));
        assertTrue(host.texts().toString(), host.texts().subList(0, 4).equals(Arrays.asList("厨房电器", "家居床品", "茶具", "生活电器")));
        assertEquals(4, category.categoryAdapter.getCount());
        assertEquals(0, category.goodListPager.getCurrentItem());
        assertEquals(2, ((GridView) category.goodListPager.findViewWithTag(0)).getCount()); // kitchen: 2 goods in 9173

        host.press("RIGHT");
        host.press("RIGHT");
        assertTrue(category.categoryContainer.getChildAt(2).isFocused());
        assertEquals(2, category.goodListPager.getCurrentItem());
        GridView teaware = (GridView) category.goodListPager.findViewWithTag(2);
        assertTrue(host.await(() -> teaware.getCount() == 60));
        assertTrue(host.texts().toString(), host.texts().contains("青花瓷茶杯 No.1") && host.texts().contains("/16"));
        assertTrue(bodies(LIST).toString(), bodies(LIST).stream().anyMatch(b -> b.matches(".*\"categid\":3,.*\"displaytype\":\"3\".*\"positionid\":\"5\".*")));
    }

    @Test
    public void historyShowsTheGoodsThisDevicePlayed8APageAndOnePlays() {
        device("box-history");
        Activity list = open("RIGHT", GoodListActivity.class);
        GridView grid = list.findViewById(R.id.gridview);
        assertTrue(host.await(() -> grid.getCount() == 60));
        // nine goods played: items 0, 1, 3, 2, 4, 5, 7, 6, 8
        String[] keys = {"RIGHT", "DOWN", "LEFT", "DOWN", "RIGHT", "DOWN", "LEFT", "DOWN", null};
        for (String key : keys) {
            int before = played().size();
            host.press("ENTER");
            assertTrue(host.await(() -> played().size() > before));
            host.press("BACK");
            assertTrue(host.front() instanceof GoodListActivity);
            if (key != null) {
                host.press(key);
            }
        }
        assertEquals(9, played().size());
        host.press("BACK");
        assertTrue(host.front() instanceof HomeActivity);

        AppTestSupport.keys(host, "LEFT,DOWN,RIGHT,RIGHT,ENTER"); // from tile 2 to tile 6
        assertTrue(host.await(() -> host.front() instanceof HistoryActivity));
        GridView history = host.front().findViewById(R.id.gridview);
        assertTrue(host.await(() -> history.getCount() == 9));
        assertTrue(bodies("vdshopping_getPlayHistoryRecordes").get(0).contains("\"deviceid\":\"box-history\""));
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("1") && texts.contains("/2")); // 9 goods, 8 a page
        assertTrue(texts.toString(), texts.indexOf("青花瓷茶杯 No.6") < texts.indexOf("青花瓷茶杯 No.4")); // newest first

        playFocused("123400006");
    }

    @Test
    public void singleProductTodaysPlaysWithBuyingTomorrowsWithout() {
        open("LEFT", SingleProductActivity.class);
        assertTrue(host.await(() -> host.texts().contains("电烤箱 32L")));
        assertTrue(host.texts().toString(), host.texts().contains("原汁机 J7"));
        assertTrue(bodies(LIST).get(0), bodies(LIST).get(0).matches(".*\"pageno\":0,\"pagesize\":2,\"positionid\":\"3\".*"));
        View tomorrow = host.front().findViewById(R.id.tomorrow_product_information);
        View price = host.front().findViewById(R.id.tomorrow_price_Layout);
        assertTrue(price.getBottom() + " of " + tomorrow.getHeight(), price.getBottom() <= tomorrow.getHeight()); // tomorrow's price shows whole

        playFocused("121345005");
        assertTrue(host.await(() -> TvApplication.getInstance().isCityDefault()));
        host.press("BACK");
        assertTrue(host.front() instanceof SingleProductActivity);

        host.press("RIGHT");
        assertTrue(host.front().findViewById(R.id.tomorrow_product_information).isFocused());
        playFocused("121345006");
        assertTrue(host.await(() -> bodies("vdshopping_getgoodsdetail").size() == 2));
        host.settle();
        assertFalse(TvApplication.getInstance().isCityDefault());
    }

    @Test
    public void promotionStripOverItsBackgroundAndAGoodsItemPlays() {
        PromotionActivity promotion = (PromotionActivity) open("DOWN", PromotionActivity.class);
        assertTrue(host.await(() -> promotion.itemAdapter.getCount() == 2));
        assertTrue(host.texts().toString(), host.texts().contains("不锈钢炒锅 32cm") && host.texts().contains("按摩椅 R8"));
        assertTrue(bodies(LIST).get(0), bodies(LIST).get(0).matches(".*\"categid\":0,.*\"pageno\":0,\"pagesize\":100,\"positionid\":\"4\".*"));
        assertTrue(host.await(() -> server.records("image").stream()
                .anyMatch(r -> r.get("path").endsWith("/home/default/bg4_2120x1080.png") && "200".equals(r.get("status")))));
        View bg = promotion.findViewById(R.id.bg_content);
        host.await(() -> bg.getWidth() >= bg.getRootView().getWidth());
        assertTrue("background " + bg.getWidth(), bg.getWidth() >= bg.getRootView().getWidth()); // fills the screen
        host.press("RIGHT");
        assertFrameAroundFocus(promotion);
        host.press("LEFT");
        assertFrameAroundFocus(promotion);

        playFocused("121345002");
    }

    /** The promotion's focus frame, the last view added over the strip, lies round the focused card. */
    private static void assertFrameAroundFocus(PromotionActivity promotion) {
        View frame = promotion.rootLayout.getChildAt(promotion.rootLayout.getChildCount() - 1), card = promotion.getWindow().getDecorView().findFocus();
        int[] f = new int[2], c = new int[2];
        frame.getLocationInWindow(f);
        card.getLocationInWindow(c);
        assertTrue("frame " + f[0] + "+" + frame.getWidth() + ", card " + c[0] + "+" + card.getWidth(),
                frame.isShown() && f[0] < c[0] && f[0] + frame.getWidth() > c[0] + card.getWidth());
    }

    @Test
    public void anEmptyListFromTheServerShowsTheEmptyMessage() {
        device("box-never-played");
        Activity history = open("DOWN,RIGHT,RIGHT", HistoryActivity.class);
        String empty = history.getString(R.string.error_empty);
        assertTrue(host.await(() -> host.texts().contains(empty)));
        assertTrue(bodies("vdshopping_getPlayHistoryRecordes").get(0).contains("\"deviceid\":\"box-never-played\""));
        assertEquals(0, ((GridView) history.findViewById(R.id.gridview)).getCount());
        assertFalse(history.findViewById(R.id.total_page).getVisibility() == View.VISIBLE && host.texts().contains("/1"));
        host.press("ENTER");
        assertTrue(host.front() == history);
    }
}
