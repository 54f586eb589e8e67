package com.mivaro.tv.tvshopping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.fragment.BuyFragment;
import com.mivaro.tv.tvshopping.gl.GalleryView;
import com.mivaro.tv.tvshopping.playback.DeviceInfo;
import com.mivaro.tv.tvshopping.playback.ImageLoadHolder;
import com.mivaro.tv.tvshopping.playback.PlayerController;
import com.mivaro.tv.tvshopping.utils.AppState;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import standin.GlThreadStandIn;
import standin.Host;
import standin.Running;
import standin.StandInServer;

/** The play screen and the buy panel, from the launcher, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi", shadows = GlThreadStandIn.class)
public class PlayAndBuyTest {
    private StandInServer server;
    private final Host host = new Host();

    @Before
    public void setUp() throws Exception {
        // a fresh process
        ImageLoadHolder.videoFrame = null;
        DeviceInfo.chooseRequested = false;
        ImageLoadHolder.currentTag = "";
        ImageLoadHolder.galleryView = null;
        GalleryView.currentIndex = 0;
        server = Running.server();
        server.clearRecords();
    }

    private void home() {
        AppTestSupport.startAtHome(host);
    }

    private List<String> bodies(String msgtype) {
        return AppTestSupport.bodies(server, msgtype);
    }

    private static String playing() {
        return PlayerController.videoView.isPlaying() ? PlayerController.videoView.getPlayParams().videoId
                + "/" + PlayerController.videoView.getPlayParams().channelId : null;
    }

    private static int comments(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return (adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter).getCount();
    }


    /** The HTML in the detail page's WebView. */
    private String detail() {
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) host.front().findViewById(R.id.webview_good_display))
                .getLastLoadDataWithBaseURL();
        return page == null ? "" : page.data;
    }

    /** A goods video lasts a minute: more than one await. */
    private boolean awaitVideoEnd(Callable<Boolean> condition) {
        return host.await(condition) || host.await(condition);
    }

    @Test
    public void playScreenPagesChooserNextGoodsHistoryAndBack() {
        home();
        AppTestSupport.keys(host, "RIGHT,ENTER"); // tile 2
        assertTrue(host.front() instanceof GoodListActivity);
        host.press("ENTER");
        assertTrue(host.front() instanceof PlayFrameActivity);
        assertTrue(PlayerController.videoView.getContext() instanceof PlayFullActivity);
        assertTrue(host.await(() -> "100301/1003".equals(playing())));
        assertEquals("10001", AppState.currentGoods.getGoodsid());
        assertTrue(host.await(() -> !server.records("history").isEmpty()));
        assertEquals("121345001", server.records("history").get(0).get("goodsnumber"));
        assertEquals("saved", server.records("history").get(0).get("result"));

        // the pages: video, detail (the server's HTML), parameters, comments, and round again
        host.press("RIGHT");
        assertEquals(1, PlayFrameActivity.productPager.getCurrentItem());
        assertTrue(host.await(() -> detail().contains("<h1>智能电饭煲 4L</h1>")));
        host.press("RIGHT");
        assertEquals(2, PlayFrameActivity.productPager.getCurrentItem());
        assertTrue(host.texts().toString(), host.texts().contains("860W"));
        host.press("RIGHT");
        assertEquals(3, PlayFrameActivity.productPager.getCurrentItem());
        ListView comments = (ListView) host.front().findViewById(R.id.comment_listview);
        assertTrue(host.await(() -> comments.getAdapter() != null && comments.getAdapter().getCount() >= 10));
        // DOWN scrolls the comments: at the end of those loaded the next ten come
        for (int i = 0; i < 80 && bodies("vdshopping_getGoodsComments").size() < 3; i++) {
            host.press("DOWN");
        }
        List<String> pages = bodies("vdshopping_getGoodsComments");
        assertEquals(3, pages.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(pages.get(i), pages.get(i).contains("\"goodsnumber\":\"121345001\"") && pages.get(i).contains("\"pageno\":" + i)
                    && pages.get(i).contains("\"pagesize\":10"));
        }
        assertTrue(host.await(() -> comments(comments) == 23));
        host.press("RIGHT");
        assertEquals(0, PlayFrameActivity.productPager.getCurrentItem());

        // DOWN opens the goods chooser; RIGHT steps it to the next goods, ENTER plays that
        host.press("DOWN");
        assertTrue(host.await(() -> ImageLoadHolder.choosePanel.getVisibility() == View.VISIBLE));
        host.press("RIGHT");
        assertTrue(host.await(() -> ImageLoadHolder.galleryView.getCurrentIndex() == 1));
        host.press("ENTER");
        assertTrue(host.await(() -> AppState.index == 1 && "100302/1003".equals(playing())));
        assertEquals("10002", AppState.currentGoods.getGoodsid());
        assertFalse(ImageLoadHolder.choosePanel.getVisibility() == View.VISIBLE);

        // the video ends: the next goods plays, and the pages follow it
        assertTrue(awaitVideoEnd(() -> AppState.index == 2));
        assertTrue(host.await(() -> "100401/1004".equals(playing())));
        assertEquals("10003", AppState.currentGoods.getGoodsid());
        assertTrue(host.await(() -> detail().contains("<h1>桑蚕丝被 200x230</h1>")));

        // BACK: both play screens finish
        host.press("BACK");
        assertTrue(host.front() instanceof GoodListActivity);
        assertFalse(PlayerController.videoView.isPlaying());

        // from home tile 1 the play screen opens over the home video; BACK goes back to it
        host.press("BACK");
        assertTrue(host.front() instanceof HomeActivity);
        AppTestSupport.keys(host, "LEFT,ENTER"); // from tile 2 to tile 1
        assertTrue(host.front() instanceof PlayFrameActivity);
        assertTrue(PlayerController.videoView.getContext() instanceof HomeActivity);
        // the screen is made anew without BACK (a configuration change): the goods chooser goes with it
        host.front().recreate();
        host.settle();
        assertSame(host.front().findViewById(R.id.layoutBottomVideo), ImageLoadHolder.galleryView.getParent());
        // BACK twice in quick succession: the second comes before the finished screen is gone
        Activity play = host.front();
        play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.settle();
        assertTrue(host.front() instanceof HomeActivity);
        assertEquals(ViewHelper.scaleWidth(800), ImageLoadHolder.videoFrame.getLayoutParams().width);
        assertTrue(host.await(() -> PlayerController.videoView.isPlaying()));
    }

    private BuyFragment buy() {
        return (BuyFragment) PlayFrameActivity.fragmentManager.findFragmentByTag("BUY_TAG");
    }

    private View buyView(int id) {
        return buy().getView().findViewById(id);
    }

    private boolean shown(int id) {
        return buyView(id).getVisibility() == View.VISIBLE;
    }

    private String phone() {
        return ((TextView) buyView(R.id.phone_num)).getText().toString();
    }

    /** The keypad's keys by row: D deletes, G clears. */
    private static final String[] KEYPAD = {"123", "456", "789", "D0G"};
    private int row;
    private int col;

    /** Opens the on-screen keypad on the order page with ENTER, as the remote does. */
    private void openKeypad() {
        host.press("ENTER");
        assertTrue(host.await(() -> buyView(R.id.soft_key).getAlpha() == 1f));
        row = phone().length() == 13 ? 3 : 0;
        col = 0;
    }

    /** Moves over the keypad with the remote's arrows and presses ENTER on each key. */
    private void dial(String keys) {
        for (char key : keys.toCharArray()) {
            int r = 0;
            while (KEYPAD[r].indexOf(key) < 0) {
                r++;
            }
            for (; row != r; row += Integer.signum(r - row)) {
                host.press(r > row ? "DOWN" : "UP");
            }
            for (int c = KEYPAD[r].indexOf(key); col != c; col += Integer.signum(c - col)) {
                host.press(c > col ? "RIGHT" : "LEFT");
            }
            host.press("ENTER");
        }
    }

    /** The text of a QR code shown in an ImageView. */
    private static String qrText(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) { // the code's light modules are transparent: on white
            pixels[i] = pixels[i] >>> 24 == 0 ? 0xffffffff : pixels[i];
        }
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void buyPanelPhoneOrderSuccessFailureAndQrCode() throws Exception {
        home();
        host.press("ENTER"); // tile 1: the home's goods video, full screen
        assertTrue(host.front() instanceof PlayFrameActivity);
        assertTrue(host.await(() -> "10001".equals(AppState.currentGoods.getGoodsid()) && PlayerController.videoView.isPlaying()));

        // ENTER: the buy panel, with the price of the goods detail and the buy button (in stock)
        host.press("ENTER");
        assertTrue(host.await(() -> buy() != null && buy().isVisible() && shown(R.id.buy_msg)));
        assertTrue(host.await(() -> host.texts().contains("¥299.00  ")));
        assertTrue(shown(R.id.btn_buy));
        assertFalse(shown(R.id.stop_sell));

        // ENTER again: the phone order page; RIGHT twice reaches the QR code of the buy link, full screen
        host.press("ENTER");
        assertTrue(host.await(() -> shown(R.id.buy_movie)));
        host.press("RIGHT");
        host.press("RIGHT");
        assertTrue(host.front() instanceof ErWeiMaFullScreenActivity);
        assertEquals("http://www.m.shop.example/product/10001.html", qrText((ImageView) host.front().findViewById(R.id.er_wei)));
        host.press("BACK");
        assertTrue(host.front() instanceof PlayFrameActivity);

        // back to the number; the keypad takes the remote's digits, shown 3-4-4
        host.press("LEFT");
        host.press("LEFT");
        openKeypad();
        dial("18312345678"); // a carrier prefix that came later than most
        assertEquals("183 1234 5678", phone());
        assertFalse(shown(R.id.soft_key));
        submit();
        assertTrue(host.await(() -> !server.records("order").isEmpty()));
        Map<String, String> order = server.records("order").get(0);
        assertEquals("183 1234 5678", order.get("telephone"));
        assertEquals("121345001", order.get("goodsnumber"));
        assertEquals("299.00", order.get("price"));
        assertEquals("ok", order.get("result"));
        assertTrue(host.await(() -> shown(R.id.buy_success)));
        assertTrue(host.texts().toString(), host.texts().toString().contains("183 1234 5678"));

        // a number that the server refuses: the failure is shown
        host.press("BACK");
        assertTrue(host.await(() -> shown(R.id.buy_msg) && !shown(R.id.buy_success)));
        host.press("ENTER");
        assertTrue(host.await(() -> shown(R.id.buy_movie)));
        openKeypad();
        dial("G13900000000");
        submit();
        assertTrue(host.await(() -> server.records("order").size() == 2));
        assertEquals("telephone refused", server.records("order").get(1).get("result"));
        // the failure is on the screen, where the order page was
        assertTrue(host.await(() -> host.texts().contains(host.front().getString(R.string.buy_error))));
        assertTrue(buyView(R.id.phone_error_anim).isShown());
    }

    /** ENTER on the submit button, which takes the focus once the number is whole. */
    private void submit() {
        host.press("ENTER");
    }

    /** ENTER twice: the buy panel, then the order page. */
    private void orderPage() {
        host.press("ENTER");
        assertTrue(host.await(() -> buy() != null && buy().isVisible() && shown(R.id.buy_msg) && shown(R.id.btn_buy)));
        host.press("ENTER");
        assertTrue(host.await(() -> shown(R.id.buy_movie)));
    }

    @Test
    public void aNumberWithoutACarrierPrefixIsRefused() {
        home();
        host.press("ENTER");
        orderPage();
        openKeypad();
        // delete takes the fifth digit with its space; clear, then delete, leaves the field empty
        dial("12345D");
        assertEquals("123 4", phone());
        dial("DGD");
        assertEquals("", phone());
        dial("12345678901");
        assertEquals("123 4567 8901", phone());
        submit();
        assertTrue(shown(R.id.phone_error_anim));
        assertEquals(host.front().getString(R.string.phone_error), ((TextView) buyView(R.id.error_msg)).getText().toString());
        assertTrue(shown(R.id.buy_movie));
        host.settle();
        assertTrue(server.records("order").isEmpty());
    }

    @Test
    public void goodsOutOfStockAndTomorrowsGoodsCannotBeBought() throws Exception {
        home();
        host.press("ENTER");
        // the buy panel of the first goods; DOWN closes it for the chooser, whose next goods is out of
        // stock: the panel says so, its QR code follows the goods, and ENTER orders nothing
        host.press("ENTER");
        assertTrue(host.await(() -> buy() != null && shown(R.id.buy_msg)));
        host.press("DOWN");
        assertTrue(host.await(() -> ImageLoadHolder.choosePanel.getVisibility() == View.VISIBLE));
        host.press("RIGHT");
        assertTrue(host.await(() -> ImageLoadHolder.galleryView.getCurrentIndex() == 1));
        host.press("ENTER");
        assertTrue(host.await(() -> "10002".equals(AppState.currentGoods.getGoodsid()) && buy() != null && shown(R.id.stop_sell)));
        assertFalse(shown(R.id.btn_buy));
        assertEquals("http://www.m.shop.example/product/10002.html", qrText((ImageView) buyView(R.id.ewmImgId)));
        host.press("ENTER");
        assertFalse(shown(R.id.buy_movie));
        host.press("BACK");
        assertTrue(host.front() instanceof HomeActivity);

        // tomorrow's goods of the single product screen
        AppTestSupport.keys(host, "LEFT,ENTER"); // tile 3
        assertTrue(host.front() instanceof SingleProductActivity);
        AppTestSupport.keys(host, "RIGHT,ENTER");
        assertTrue(host.front() instanceof PlayFrameActivity);
        assertEquals("10006", AppState.currentGoods.getGoodsid());
        host.press("ENTER");
        assertTrue(host.await(() -> buy() != null && shown(R.id.stop_sell)));
        assertFalse(shown(R.id.btn_buy));
        host.press("ENTER");
        assertFalse(shown(R.id.buy_movie));
        host.settle();
        assertTrue(server.records("order").isEmpty());
    }
}
