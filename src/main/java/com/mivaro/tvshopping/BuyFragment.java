/*
 * Drives the bottom purchase panel of a TV shopping screen, using the remote's D-pad. It shows the
 * current product's price, name, number and QR code, all read from static fields on MainActivity.
 * When the buy button is pressed, the panel slides out and a phone-entry panel slides in, with a
 * numeric keypad drawn on screen and moved through by focus links. A valid number is submitted
 * through SendRequestUtil once the exit animation ends, and timed success or error panels then
 * return the user to the buy button. The panels' visibility, together with the static isBuyState
 * flag, records which stage is active. The hosting activity must implement
 * OnLoopPlayStateListener, because loop playback is switched off on entering the purchase flow and
 * back on when leaving it.
 */
package com.mivaro.tvshopping;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.zxing.WriterException;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tvshopping.http.SendRequestUtil;
import com.mivaro.tvshopping.utils.ViewUtil;
import com.mivaro.tvshopping.view.EwmView;
import com.mivaro.tvshopping.view.MarqueeText;
import com.mivaro.tvshopping.view.MyRelativeLayout;

import java.text.DecimalFormat;

/**
 * Four views hold the stage of the flow through their visibility: buy_msg (price and buy button),
 * buy_movie (phone entry), buy_success, and phone_error_view (error overlay). keyDown decides what
 * the back key does by checking which of these is visible.
 */
public class BuyFragment extends Fragment implements View.OnClickListener {

    /**
     * Returns the static flag, so the value is shared by every instance and not kept per fragment.
     */
    public boolean getBuyState() {
        return isBuyState;
    }

    private TextView error_msg;
    private Handler anim_hanlder;
    private TextView buy_success_msg;
    /**
     * Static, so it holds whichever button the most recently created view supplied; getbuyBtn and
     * setBtnBuyFocus act on that one.
     */
    private static Button btnBuy = null;
    private Button submit;
    private EditText phoneNum;
    private View buy_movie;
    private ImageView ewm_Img;
    private ImageView buy_ewm_Img;
    private View soft_key;
    private TextView buy_goumai;
    private MarqueeText buy_goodsName;
    private TextView buy_goodsId;
    private EwmView ewmView;
    private View phone_error_view;
    private ImageView phone_error_image;
    private AnimationDrawable anim;
    private View buy_success;
    /**
     * Static, and reassigned on each showBuySuccess call; keyDown uses it to cancel the pending
     * auto-dismiss of the success panel.
     */
    static Handler buyHandler = null;
    /**
     * Always gives two decimals, so a price string of "199" becomes "199.00" and "0.5" becomes
     * "0.50".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    private static RelativeLayout buy_msg;
    /**
     * The keypad keys; Relation links them through their top, bottom, left and right fields so
     * that D-pad moves wrap around the grid.
     */
    private MyRelativeLayout rl_0 = null, rl_1 = null, rl_2 = null,
            rl_3 = null, rl_4 = null, rl_5 = null, rl_6 = null, rl_7 = null,
            rl_8 = null, rl_9 = null, rl_del = null, rl_delAll = null;
    /**
     * True while the user is in the phone-entry flow; setBtnBuyFocus will not take focus to the
     * buy button while it is set.
     */
    public static boolean isBuyState = false;
    /**
     * Tracks the keypad key that currently has focus, so each D-pad move in keyDown starts from
     * the right neighbour links.
     */
    private MyRelativeLayout currButton = null;
    /**
     * Gates keypad input: setEditText, delete and clear do nothing unless this is true.
     */
    private boolean isSoftKey = false;

    /**
     * Counts presses of the buy button; the running count becomes the statistics event label.
     */
    private int mClickTimes = 0;

    /**
     * Holds the field text read before the latest digit was appended; the delete key only acts
     * once this is non-null.
     */
    private String strPhoneNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order matters here: initViews must find the keys before Relation links them, and
        // both must run before the key listeners below can use currButton.
        View view = inflater.inflate(R.layout.bottom_buy, container, false);
        ViewUtil.init(getActivity());
        initViews(view);
        Relation();
        Anim();
        // Float.valueOf throws NumberFormatException on a non-numeric price; a price of "199"
        // produces the money label, then "199.00", two spaces and the buy label.
        if (MainActivity.goods.getSuningprice() != null) {
            btnBuy.setText(getResources().getString(R.string.money)
                    + df.format(Float.valueOf(MainActivity.goods.getSuningprice())) + "  "
                    + getResources().getString(R.string.btn_buy));
        }
        System.out.println("oncreate-----showewm()");
        // A null or empty QR URL hides both QR images rather than leaving stale ones on screen.
        showBuyEwm(MainActivity.sqrcodeurl);

        buy_goumai.setText(getResources().getString(R.string.buy_goumai));
        buy_goodsName.setText(MainActivity.goods.getGoodsname());

        // A name narrower than the fixed width is right-aligned; a wider one keeps its gravity so
        // the marquee can scroll it.
        TextPaint paint = buy_goodsName.getPaint();
        float width = paint.measureText(MainActivity.goods.getGoodsname());
        float lwidth = getResources().getDimension(R.dimen.buy_goods_name_width);
        if (width < lwidth) {
            buy_goodsName.setGravity(Gravity.RIGHT);
        }
        buy_goodsId.setText("商品编号: " + MainActivity.goods.getGoodsnumber());

        // Handles keys sent to the phone field itself. Centre or Enter opens the keypad, unless it
        // is already open, and consumes the key.
        phoneNum.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keycode, KeyEvent event) {
                if ((keycode == KeyEvent.KEYCODE_DPAD_CENTER || keycode == KeyEvent.KEYCODE_ENTER)
                        && soft_key.getVisibility() != View.VISIBLE) {
                    soft_key.setVisibility(View.VISIBLE);
                    // 软键盘动画
                    softKeyInAnim();
                    // Thirteen characters is a full number with its two spaces, so focus goes to
                    // the delete key instead of a digit.
                    if (phoneNum.getText().length() == 13) {
                        currButton = rl_del;
                        rl_del.requestFocus();
                    } else {
                        currButton = rl_1;
                        rl_1.requestFocus();
                    }
                    isSoftKey = true;
                    return true;
                } else if (keycode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // Moves the cursor to the end; returning false lets the key go on to normal
                    // handling.
                    phoneNum.setSelection(phoneNum.getText().length());
                } else if (keycode == KeyEvent.KEYCODE_DPAD_CENTER
                        && soft_key.getVisibility() == View.VISIBLE) {
                    // With the keypad already open, centre sends focus back to the key that last
                    // had it.
                    currButton.requestFocus();
                }
                return false;
            }
        });
        phoneNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Reaching 13 characters (11 digits plus two spaces) closes the keypad and moves
                // focus to submit; shorter text keeps the field highlighted.
                if (phoneNum.getText().length() >= 13) {
                    phoneNum.setSelected(false);
                    submit.requestFocus();
                    soft_key.clearFocus();
                    soft_key.setVisibility(View.GONE);
                    isSoftKey = false;
                } else {
                    phoneNum.setSelected(true);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable edtiable) {
            }
        });
        btnBuy.setOnClickListener(this);
        submit.setOnClickListener(this);

        return view;
    }

    /**
     * Only soft_key_out is kept in a field; keyDown plays it when back closes the keypad.
     */
    private void Anim() {
        AnimationUtils.loadAnimation(getActivity(), R.anim.soft_key_in);
        soft_key_out = AnimationUtils.loadAnimation(getActivity(), R.anim.soft_key_out);

    }

    private Animation soft_key_out;

    /**
     * Skips the request during the phone-entry flow, so timers and resumes do not pull focus away
     * from the keypad.
     */
    public void setBtnBuyFocus() {
        if (!isBuyState) {
            btnBuy.requestFocus();
        }
    }

    private OnLoopPlayStateListener mLoopPlayStateListener;

    /**
     * Throws IllegalStateException unless the host activity implements the listener;
     * changeLoopPlay sends loop-play changes to that listener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnLoopPlayStateListener) {
            mLoopPlayStateListener = (OnLoopPlayStateListener) activity;
        } else {
            throw new IllegalStateException("BuyFragment接口OnLoopPlayStateListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once cleared, changeLoopPlay does nothing until the fragment is attached again.
        mLoopPlayStateListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        setBtnBuyFocus();
        // Replays the slide-in of the price panel; when it ends, the panel's content is refreshed
        // and the buy button is focused.
        buyInAnim();
    }

    /**
     * Renders the same id to two images, the live-page QR and the purchase-page QR. If
     * WriterException is thrown, it is printed and any image not yet set keeps its previous
     * bitmap.
     */
    private void showBuyEwm(String id) {
        if (id == null || id.equals("")) {
            buy_ewm_Img.setVisibility(View.GONE);
            ewm_Img.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(id)) {
            ewmView = new EwmView(id, this.getActivity());
            try {
                buy_ewm_Img.setImageBitmap(ewmView.cretaeBitmap(id));// 直播页面
                ewm_Img.setImageBitmap(ewmView.cretaeBitmap(id));// 购买页面
                buy_ewm_Img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 手机号码检测
     *
     * @param phone 待检测的前三位手机号码
     * @return true为手机号码格式正确，false为手机号码格式错误。
     */
    private boolean phoneNumTest(String phone) {
        // String.matches treats each entry as a regex, and plain digits must match the whole
        // input, so "139" passes and "1391" or "120" fail. The caller passes the first three
        // characters of a 13-character entry.
        boolean flag = false;
        String[] phoneArray = {"134", "135", "136", "137", "138", "139", "150", "151", "152", "157", "158", "159",
                "182", "187", "188", "147", "130", "131", "132", "155", "156", "186", "145", "185", "133", "153", "189",
                "170", "173", "176", "177", "178", "180", "181", "183", "184"};
        int phoneArrayLength = phoneArray.length;

        for (int i = 0; i < phoneArrayLength; i++) {
            if (phone.matches(phoneArray[i])) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Returns true when the key was consumed. It returns false for up or down while the keypad is
     * hidden, and for back while only the price panel is showing, so the caller can handle those.
     */
    public boolean keyDown(int keyCode) {
        switch (keyCode) {
            // 向上
            case KeyEvent.KEYCODE_DPAD_UP:
                if (soft_key.getVisibility() == View.VISIBLE) {
                    // Follows the links set by Relation; for example, up from key 1 wraps to the
                    // delete key at the bottom-left.
                    currButton.top.requestFocus();
                    currButton = currButton.top;
                } else {
                    return false;
                }
                break;
            // 向下
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (soft_key.getVisibility() == View.VISIBLE) {
                    currButton.bottom.requestFocus();
                    currButton = currButton.bottom;
                } else {
                    return false;
                }
                break;
            // 向左
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // With keypad input off, left and right move focus between the phone field and the
                // submit button instead of between keys.
                if (!isSoftKey) {
                    currButton.clearFocus();
                    phoneNum.requestFocus();
                    phoneNum.setSelection(phoneNum.getText().length());
                    phoneNum.setSelected(true);
                } else if (soft_key.getVisibility() == View.VISIBLE) {
                    currButton.left.requestFocus();
                    currButton = currButton.left;
                }
                break;
            // 向右
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (!isSoftKey) {
                    currButton.clearFocus();
                    submit.requestFocus();
                    phoneNum.setSelected(false);
                } else if (soft_key.getVisibility() == View.VISIBLE) {
                    currButton.right.requestFocus();
                    currButton = currButton.right;
                }
                break;
            // 确定
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER: {

                // Opens the keypad without the fade-in that the field's own key listener plays.
                // The starting key depends on an 11-character length test, where the field
                // listener uses 13.
                if (soft_key.getVisibility() != View.VISIBLE) {
                    soft_key.setVisibility(View.VISIBLE);
                    if (phoneNum.getText().toString().length() == 11) {
                        currButton = rl_del;
                        rl_del.requestFocus();
                    } else {
                        currButton = rl_1;
                        rl_1.requestFocus();
                    }
                    phoneNum.setSelected(true);
                    isSoftKey = true;
                }
                break;
            }
            // 退出
            case KeyEvent.KEYCODE_BACK: {
                // Back with the keypad open only closes the keypad and returns focus to the end of
                // the phone field; isBuyState stays true, so the purchase flow continues.
                if (soft_key.getVisibility() == View.VISIBLE) {
                    currButton.clearFocus();
                    rl_1.clearFocus();
                    phoneNum.requestFocus();
                    phoneNum.setSelection(phoneNum.getText().length());
                    phoneNum.setSelected(true);
                    soft_key.setSelected(false);
                    soft_key.setVisibility(View.GONE);
                    soft_key.startAnimation(soft_key_out);
                    String tempString = phoneNum.getText().toString();

                    isBuyState = true;
                    isSoftKey = false;
                } else {
                    // Every other back press leaves the purchase flow, so loop playback is
                    // switched back on before the visible panel is dismissed.
                    changeLoopPlay(true);
                    Log.e("BuyFragment", "---退出购买状态，重新设置循环播放标识true---");
                    // No panel is visible, as while the error overlay shows after a submit. This
                    // cancels the pending failure dismissal and brings the price panel straight
                    // back.
                    if (buy_movie.getVisibility() != View.VISIBLE && buy_success.getVisibility() != View.VISIBLE
                            && buy_msg.getVisibility() != View.VISIBLE) {
                        if (anim != null) {
                            anim.stop();
                        }
                        phone_error_view.setVisibility(View.GONE);
                        if (anim_hanlder_error != null
                                && buyFailedRunnable != null) {
                            anim_hanlder_error
                                    .removeCallbacks(buyFailedRunnable);
                        }
                        buy_msg.setVisibility(View.VISIBLE);
                        buyInAnim();
                        isBuyState = false;
                        buy_movie.setVisibility(View.GONE);
                        buy_success.setVisibility(View.GONE);
                    } else if (buy_movie.getVisibility() == View.VISIBLE) {
                        if (anim != null) {
                            anim.stop();
                        }
                        phone_error_view.setVisibility(View.GONE);
                        if (anim_hanlder != null
                                && phoneErrorRunnable != null) {
                            anim_hanlder.removeCallbacks(phoneErrorRunnable);
                        }
                        phoneNum.clearFocus();
                        submit.clearFocus();
                        currButton.clearFocus(); //清除软键盘的焦点，否下次进入不能自动聚焦
                        isBuyState = false;
                        phoneOutAnim("back");

                    } else if (buy_success.getVisibility() == View.VISIBLE) {

                        // Cancels the 10-second auto-dismiss so the success panel is not closed a
                        // second time after this manual close.
                        if (buyHandler != null && msg_Run != null) {
                            buyHandler.removeCallbacks(msg_Run);
                        }
                        isBuyState = false;
                        buySuccessOutAnim();
                    } else if (buy_msg.getVisibility() == View.VISIBLE) {
                        // Only the price panel is showing, so back is not consumed and the caller
                        // can handle it.
                        return false;
                    }
                }
                break;
            }
        }
        return true;
    }

    /**
     * Returns a View visibility constant, such as View.VISIBLE or View.GONE, for the phone panel.
     */
    public int getBuyMoview() {
        return buy_movie.getVisibility();
    }

    public int getBuySuccess() {
        return buy_success.getVisibility();
    }

    public RelativeLayout getBuyMsg() {
        return buy_msg;
    }

    /**
     * Also refreshes the QR code, price and labels from the current MainActivity.goods before
     * returning the button, so each call re-reads the product.
     */
    public Button getbuyBtn() {
        System.out.println("getbuyBtn-----showewm()");
        showBuyEwm(MainActivity.sqrcodeurl);
        if (MainActivity.goods.getSuningprice() != null) {
            btnBuy.setText(getResources().getString(R.string.money)
                    + df.format(Float.valueOf(MainActivity.goods.getSuningprice())) + "  "
                    + getResources().getString(R.string.btn_buy));
        }
        buy_goumai.setText(getResources().getString(R.string.buy_goumai));
        buy_goodsName.setText(MainActivity.goods.getGoodsname());
        return btnBuy;
    }

    float scale;

    /**
     * Finds each view and passes it to ViewUtil.scaleView; button text sizes come from
     * ViewUtil.formateTextSize(48). ViewUtil.init must have run first, as onCreateView ensures.
     */
    public void initViews(View view) {
        scale = ViewUtil.getScaleRate();
        FrameLayout bottom_buy = (FrameLayout) view
                .findViewById(R.id.bottom_buy);
        ViewUtil.scaleView(bottom_buy);
        buy_msg = (RelativeLayout) view.findViewById(R.id.buy_msg);
        ViewUtil.scaleView(buy_msg);

        buy_success = (View) view.findViewById(R.id.buy_success);
        ViewUtil.scaleView(buy_success);

        RelativeLayout success_bg_view = (RelativeLayout) view
                .findViewById(R.id.success_bg_view);
        ViewUtil.scaleView(success_bg_view);

        LinearLayout top_view = (LinearLayout) view.findViewById(R.id.top_view);
        ViewUtil.scaleView(top_view);
        TextView success = (TextView) view.findViewById(R.id.success);
        ViewUtil.scaleView(success);
        TextView success_remainds = (TextView) view
                .findViewById(R.id.success_remainds);
        ViewUtil.scaleView(success_remainds);

        submit = (Button) view.findViewById(R.id.but_submit);
        submit.setTextSize(ViewUtil.formateTextSize(48));
        ViewUtil.scaleView(submit);

        btnBuy = (Button) view.findViewById(R.id.btn_buy);
        btnBuy.setTextSize(ViewUtil.formateTextSize(48));
        ViewUtil.scaleView(btnBuy);

        buy_movie = (View) view.findViewById(R.id.buy_movie);
        ViewUtil.scaleView(buy_movie);
        RelativeLayout phoneView = (RelativeLayout) view
                .findViewById(R.id.phoneView);
        ViewUtil.scaleView(phoneView);

        LinearLayout basicLayout = (LinearLayout) view
                .findViewById(R.id.baiscLayout);
        ViewUtil.scaleView(basicLayout);

        LinearLayout buy_type = (LinearLayout) view
                .findViewById(R.id.buy_type);
        ViewUtil.scaleView(buy_type);

        TextView type_1 = (TextView) view.findViewById(R.id.type_1);
        ViewUtil.scaleView(type_1);

        TextView type_1_1 = (TextView) view.findViewById(R.id.type_1_1);
        ViewUtil.scaleView(type_1_1);
        TextView type_1_2 = (TextView) view.findViewById(R.id.type_1_2);
        ViewUtil.scaleView(type_1_2);
        TextView type_1_3 = (TextView) view.findViewById(R.id.type_1_3);
        ViewUtil.scaleView(type_1_3);

        View line = (View) view.findViewById(R.id.line);
        ViewUtil.scaleView(line);

        LinearLayout left_layout = (LinearLayout) view
                .findViewById(R.id.left_layout);
        ViewUtil.scaleView(left_layout);
        TextView type_2 = (TextView) view.findViewById(R.id.type_2);
        ViewUtil.scaleView(type_2);
        TextView type_2_1 = (TextView) view.findViewById(R.id.type_2_1);
        ViewUtil.scaleView(type_2_1);

        soft_key = (View) view.findViewById(R.id.soft_key);
        ViewUtil.scaleView(soft_key);

        phoneNum = (EditText) view.findViewById(R.id.phone_num);
        // TYPE_NULL keeps the system input method from opening, so text reaches the field only
        // through the on-screen keypad.
        phoneNum.setInputType(InputType.TYPE_NULL);
        ViewUtil.scaleView(phoneNum);
        ewm_Img = (ImageView) view.findViewById(R.id.ewmImgId);
        ViewUtil.scaleView(ewm_Img);
        buy_ewm_Img = (ImageView) view.findViewById(R.id.buy_ewmImg);
        ViewUtil.scaleView(buy_ewm_Img);
        buy_success_msg = (TextView) view.findViewById(R.id.buy_success_msg);
        ViewUtil.scaleView(buy_success_msg);
        buy_goumai = (TextView) view.findViewById(R.id.buy_goumai);
        ViewUtil.scaleView(buy_goumai);
        buy_goodsName = (MarqueeText) view.findViewById(R.id.buy_goodsName);
        ViewUtil.scaleView(buy_goodsName);
        buy_goodsId = (TextView) view.findViewById(R.id.buy_goodsId);
        ViewUtil.scaleView(buy_goodsId);

        View bg_view = (View) view.findViewById(R.id.bg_view);
        ViewUtil.scaleView(bg_view);

        phone_error_view = (View) view.findViewById(R.id.phone_error_anim);
        ViewUtil.scaleView(phone_error_view);
        error_msg = (TextView) view.findViewById(R.id.error_msg);
        ViewUtil.scaleView(error_msg);
        phone_error_image = (ImageView) view
                .findViewById(R.id.phone_animation_picture);
        ViewUtil.scaleView(phone_error_image);

        rl_1 = (MyRelativeLayout) view.findViewById(R.id.num_1);
        ViewUtil.scaleView(rl_1);
        TextView rl_1_1 = (TextView) view.findViewById(R.id.num_1_1);
        ViewUtil.scaleView(rl_1_1);
        rl_2 = (MyRelativeLayout) view.findViewById(R.id.num_2);
        ViewUtil.scaleView(rl_2);
        TextView rl_2_2 = (TextView) view.findViewById(R.id.num_2_2);
        ViewUtil.scaleView(rl_2_2);
        rl_3 = (MyRelativeLayout) view.findViewById(R.id.num_3);
        ViewUtil.scaleView(rl_3);
        TextView rl_3_3 = (TextView) view.findViewById(R.id.num_3_3);
        ViewUtil.scaleView(rl_3_3);

        LinearLayout line_2 = (LinearLayout) view.findViewById(R.id.line_2);
        ViewUtil.scaleView(line_2);

        rl_4 = (MyRelativeLayout) view.findViewById(R.id.num_4);
        ViewUtil.scaleView(rl_4);
        TextView rl_4_4 = (TextView) view.findViewById(R.id.num_4_4);
        ViewUtil.scaleView(rl_4_4);
        rl_5 = (MyRelativeLayout) view.findViewById(R.id.num_5);
        ViewUtil.scaleView(rl_5);
        TextView rl_5_5 = (TextView) view.findViewById(R.id.num_5_5);
        ViewUtil.scaleView(rl_5_5);
        rl_6 = (MyRelativeLayout) view.findViewById(R.id.num_6);
        ViewUtil.scaleView(rl_6);
        TextView rl_6_6 = (TextView) view.findViewById(R.id.num_6_6);
        ViewUtil.scaleView(rl_6_6);

        LinearLayout line_3 = (LinearLayout) view.findViewById(R.id.line_3);
        ViewUtil.scaleView(line_3);

        rl_7 = (MyRelativeLayout) view.findViewById(R.id.num_7);
        ViewUtil.scaleView(rl_7);
        TextView rl_7_7 = (TextView) view.findViewById(R.id.num_7_7);
        ViewUtil.scaleView(rl_7_7);
        rl_8 = (MyRelativeLayout) view.findViewById(R.id.num_8);
        ViewUtil.scaleView(rl_8);
        TextView rl_8_8 = (TextView) view.findViewById(R.id.num_8_8);
        ViewUtil.scaleView(rl_8_8);
        rl_9 = (MyRelativeLayout) view.findViewById(R.id.num_9);
        ViewUtil.scaleView(rl_9);
        TextView rl_9_9 = (TextView) view.findViewById(R.id.num_9_9);
        ViewUtil.scaleView(rl_9_9);

        LinearLayout line_4 = (LinearLayout) view.findViewById(R.id.line_4);
        ViewUtil.scaleView(line_4);

        rl_0 = (MyRelativeLayout) view.findViewById(R.id.num_0);
        ViewUtil.scaleView(rl_0);
        TextView rl_0_0 = (TextView) view.findViewById(R.id.num_0_0);
        ViewUtil.scaleView(rl_0_0);
        rl_del = (MyRelativeLayout) view.findViewById(R.id.num_delete);
        ViewUtil.scaleView(rl_del);
        ImageView rl_del_img = (ImageView) view
                .findViewById(R.id.num_delete_img);
        ViewUtil.scaleView(rl_del_img);
        rl_delAll = (MyRelativeLayout) view.findViewById(R.id.num_garbage);
        ViewUtil.scaleView(rl_delAll);
        ImageView rl_delAll_img = (ImageView) view
                .findViewById(R.id.num_garbage_img);
        ViewUtil.scaleView(rl_delAll_img);

        // One listener serves all twelve keys and dispatches on the view id.
        SoftKeyListener listener = new SoftKeyListener();
        rl_1.setOnClickListener(listener);
        rl_2.setOnClickListener(listener);
        rl_3.setOnClickListener(listener);

        rl_4.setOnClickListener(listener);
        rl_5.setOnClickListener(listener);
        rl_6.setOnClickListener(listener);

        rl_7.setOnClickListener(listener);
        rl_8.setOnClickListener(listener);
        rl_9.setOnClickListener(listener);

        rl_0.setOnClickListener(listener);
        rl_del.setOnClickListener(listener);
        rl_delAll.setOnClickListener(listener);
    }

    /**
     * Links the keys as the grid 1 2 3 / 4 5 6 / 7 8 9 / delete 0 clear, wrapping on all four
     * sides. For example, left from 1 goes to 3, and down from delete goes to 1. It then resets
     * the focus tracker to key 1.
     */
    public void Relation() {
        rl_1.left = rl_3;
        rl_1.right = rl_2;
        rl_1.top = rl_del;
        rl_1.bottom = rl_4;

        rl_2.left = rl_1;
        rl_2.right = rl_3;
        rl_2.top = rl_0;
        rl_2.bottom = rl_5;

        rl_3.left = rl_2;
        rl_3.right = rl_1;
        rl_3.top = rl_delAll;
        rl_3.bottom = rl_6;

        rl_4.left = rl_6;
        rl_4.right = rl_5;
        rl_4.top = rl_1;
        rl_4.bottom = rl_7;

        rl_5.left = rl_4;
        rl_5.right = rl_6;
        rl_5.top = rl_2;
        rl_5.bottom = rl_8;

        rl_6.left = rl_5;
        rl_6.right = rl_4;
        rl_6.top = rl_3;
        rl_6.bottom = rl_9;

        rl_7.left = rl_9;
        rl_7.right = rl_8;
        rl_7.top = rl_4;
        rl_7.bottom = rl_del;

        rl_8.left = rl_7;
        rl_8.right = rl_9;
        rl_8.top = rl_5;
        rl_8.bottom = rl_0;

        rl_9.left = rl_8;
        rl_9.right = rl_7;
        rl_9.top = rl_6;
        rl_9.bottom = rl_delAll;

        rl_0.left = rl_del;
        rl_0.right = rl_delAll;
        rl_0.top = rl_8;
        rl_0.bottom = rl_2;

        rl_del.left = rl_delAll;
        rl_del.right = rl_0;
        rl_del.top = rl_7;
        rl_del.bottom = rl_1;

        rl_delAll.left = rl_0;
        rl_delAll.right = rl_del;
        rl_delAll.top = rl_9;
        rl_delAll.bottom = rl_3;

        currButton = rl_1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy:
                // Each press sends the label "clickTimes" plus the running count, so the first
                // press is "clickTimes1" and the next "clickTimes2".
                mClickTimes++; //mClickTimes 用来统计点击付款按钮的次数
                String clickPaymentEvent = "clickTimes" + mClickTimes;
                StatService.onEvent(getActivity(), "event_click_payment", clickPaymentEvent /*event label可选，在此事件下增加一个标签*/);

                // "qianggouButton" makes the exit animation show the phone panel when it ends.
                // Loop playback is switched off for the length of the purchase flow.
                buyOutAnim("qianggouButton");
                phoneNum.setSelected(true);
                soft_key.setVisibility(View.GONE);
                phoneNum.setSelection(phoneNum.getText().length());
                isBuyState = true;
                changeLoopPlay(false);
                phoneNum.requestFocus();
                break;
            case R.id.but_submit:
                // 订单信息填写 后面确认订单后的手机号码申请
                String ordersEvent = "goodsName: " + MainActivity.goods.getGoodsname()
                        + ", phoneNumber: " + phoneNum.getText().toString();
                StatService.onEvent(getActivity(), "event_orders", ordersEvent);
                // Only a full 13-character entry is checked. For "139 1234 5678", the prefix "139"
                // is in the list, so the panel slides out and the request is sent when the
                // animation ends.
                if (phoneNum.getText().length() == 13) {
                    String rignt_phone = phoneNum.getText().toString().substring(0, 3);
                    if (phoneNumTest(rignt_phone)) {
                        phoneOutAnim("submit");
                    } else {
                        // A wrong prefix shows the error overlay only if it is not already
                        // showing. The runnable hides it after 8 seconds and returns focus to the
                        // keypad or the field, depending on isSoftKey.
                        if (phone_error_view.getVisibility() != View.VISIBLE) {
                            error_msg.setText(getResources().getString(R.string.phone_error));
                            phone_error_view.setVisibility(View.VISIBLE);
                            anim = (AnimationDrawable) phone_error_image.getBackground();
                            anim.start();
                            anim_hanlder = new Handler();
                            phoneErrorRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    anim.stop();
                                    phone_error_view.setVisibility(View.GONE);
                                    phoneNum.setSelected(true);
                                    if (isSoftKey) {
                                        currButton.requestFocus();
                                    } else {
                                        phoneNum.requestFocus();
                                    }
                                    phoneNum.setSelection(phoneNum.getText().length());
                                    submit.clearFocus();
                                }
                            };
                            if (anim_hanlder != null && phoneErrorRunnable != null) {
                                anim_hanlder.removeCallbacks(phoneErrorRunnable);
                            }
                            anim_hanlder.postDelayed(phoneErrorRunnable, 8000L);
                        }

                    }
                } else {
                    // Any other length shows the error overlay straight away, with the same
                    // 8-second dismissal as the wrong-prefix case.
                    phone_error_view.setVisibility(View.VISIBLE);
                    anim = (AnimationDrawable) phone_error_image.getBackground();
                    anim.start();
                    anim_hanlder = new Handler();
                    phoneErrorRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim.stop();
                            phone_error_view.setVisibility(View.GONE);
                            if (isSoftKey) {
                                currButton.requestFocus();
                            } else {
                                phoneNum.requestFocus();
                            }
                            phoneNum.setSelected(true);
                            phoneNum.setSelection(phoneNum.getText().length());
                            submit.clearFocus();
                        }
                    };
                    if (anim_hanlder != null && phoneErrorRunnable != null) {
                        anim_hanlder.removeCallbacks(phoneErrorRunnable);
                    }
                    anim_hanlder.postDelayed(phoneErrorRunnable, 8000L);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Loads the slide-in once and caches it, so its end listener is attached only once; when it
     * ends, getbuyBtn refreshes the content and focuses the button.
     */
    public void buyInAnim() {
        if (animBuyIn == null) {
            animBuyIn = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.bottom_buy_in);
            animBuyIn.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    getbuyBtn().requestFocus();
                }
            });
        }
        buy_msg.startAnimation(animBuyIn);
    }

    Animation animBuyIn = null;
    /**
     * Guards against overlap: the animation start increments it and the end resets it, and
     * buyOutAnim starts nothing while it is non-zero.
     */
    private int buyOutIndex = 0;

    /**
     * 购买详细界面进出栈
     *
     * @param result
     */
    public void buyOutAnim(final String result) {
        final Animation qianggoutiaoAnim = AnimationUtils.loadAnimation(
                getActivity(), R.anim.bottom_buy_out);
        qianggoutiaoAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                buyOutIndex++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // "qianggouButton" swaps in the phone panel and "bottomGallery" hands off to
                // MainActivity.setVedioAmin; any other value only resets the guard.
                if (result.equals("qianggouButton")) {
                    phoneInAnim();
                    buy_movie.setVisibility(View.VISIBLE);
                    buy_msg.setVisibility(View.GONE);
                } else if (result.equals("bottomGallery")) {
                    ((MainActivity) (getActivity())).setVedioAmin();
                }
                buyOutIndex = 0;
            }
        });
        if (buyOutIndex == 0) {
            buy_msg.startAnimation(qianggoutiaoAnim);
        }
    }

    /**
     * Slides the phone panel in; the caller makes the panel visible in the same step.
     */
    public void phoneInAnim() {
        Animation anim = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_in);
        buy_movie.startAnimation(anim);
    }

    /**
     * Works like buyOutIndex, so a second phoneOutAnim call is ignored until the running exit
     * animation ends.
     */
    private int phoneOutindex = 0;

    /**
     * 提交以后电话确认界面进出栈
     * @param result
     */
    public void phoneOutAnim(final String result) {

        Animation animBuyOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_out);

        animBuyOutAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                phoneOutindex++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // "back" brings the price panel back with its slide-in. "submit" hides the phone
                // panel and only then sends the product and the spaced number, such as "139 1234
                // 5678".
                if (result.equals("back")) {
                    buy_msg.setVisibility(View.VISIBLE);
                    btnBuy.requestFocus();
                    buyInAnim();
                    buy_movie.setVisibility(View.GONE);
                    buy_movie.clearFocus();

                } else if (result.equals("submit")) {
                    buy_movie.setVisibility(View.GONE);
                    buy_movie.requestFocus();

                    // 提交商品和手机号码
                    SendRequestUtil.makeNumberProcessingRequest(MainActivity.goods,
                            phoneNum.getText().toString());

                }
                phoneOutindex = 0;

            }
        });
        if (phoneOutindex == 0) {
            buy_movie.startAnimation(animBuyOutAnim);
        }
    }

    /**
     * Dims the keypad to 0.3 alpha until the fade-in ends. SoftKeyListener ignores presses unless
     * alpha is exactly 1, so keys pressed during the animation are dropped.
     */
    private void softKeyInAnim() {
        soft_key.setAlpha(0.3f);
        Animation anim = AnimationUtils.loadAnimation(getActivity(),
                R.anim.soft_key_in);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                soft_key.setAlpha(1);
            }
        });
        soft_key.startAnimation(anim);
    }

    /**
     * Only animates; showBuySuccess makes the panel visible first.
     */
    public void buySuccessInAnim() {
        Animation anim = AnimationUtils
                .loadAnimation(getActivity(), R.anim.buy_success);
        buy_success.startAnimation(anim);
    }

    /**
     * Works like the other index guards, so a repeated back press during the exit animation does
     * not restart it.
     */
    private int buySuccessIndex = 0;

    public void buySuccessOutAnim() {
        Animation anim = AnimationUtils.loadAnimation(getActivity(),
                R.anim.buy_success_out);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                buySuccessIndex++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restores the price panel and focuses the buy button; setBtnBuyFocus only acts if
                // isBuyState was already cleared, as both callers do.
                buy_msg.setVisibility(View.VISIBLE);
                buyInAnim();
                btnBuy.requestFocus();
                buy_success.setVisibility(View.GONE);
                buySuccessIndex = 0;
                setBtnBuyFocus();
            }
        });
        if (buySuccessIndex == 0) {
            buy_success.startAnimation(anim);
        }

    }

    private Runnable msg_Run;

    /**
     * Fills the success message with the product name, number and phone text, then schedules a
     * dismissal 10 seconds later that leaves the purchase flow and resumes loop playback. Each
     * call creates a new handler and runnable, and keyDown cancels only the latest pair.
     */
    public void showBuySuccess() {
        buy_success.setVisibility(View.VISIBLE);
        buy_success_msg.setText("订单信息："
                + MainActivity.goods.getGoodsname() + "(" + MainActivity.goods.getGoodsnumber() + ")"
                + "  您的手机号：" + phoneNum.getText().toString());
        buySuccessInAnim();
        buyHandler = new Handler();

        msg_Run = new Runnable() {

            @Override
            public void run() {
                isBuyState = false;
                buySuccessOutAnim();
                changeLoopPlay(true);
            }
        };
        // 10秒后收起购买成功界面
        buyHandler.postDelayed(msg_Run, 10000);
    }

    /**
     * Holds the latest error-dismiss task so that back on the phone panel can cancel it before the
     * panel leaves.
     */
    Runnable phoneErrorRunnable;

    Handler anim_hanlder_error;
    Runnable buyFailedRunnable;

    /**
     * Shows the purchase-error text on the error overlay. After 8 seconds, it hides the overlay,
     * leaves the purchase flow, resumes loop playback, and brings back the price panel unless that
     * panel or the phone panel is already visible.
     */
    public void showBuyFailed() {
        error_msg.setText(getResources().getString(R.string.buy_error));
        phone_error_view.setVisibility(View.VISIBLE);
        anim = (AnimationDrawable) phone_error_image.getBackground();
        anim.start();
        anim_hanlder_error = new Handler();
        buyFailedRunnable = new Runnable() {

            @Override
            public void run() {
                phone_error_view.setVisibility(View.GONE);
                anim.stop();
                isBuyState = false;
                changeLoopPlay(true);
                if (buy_msg.getVisibility() != View.VISIBLE
                        && buy_movie.getVisibility() != View.VISIBLE) {
                    buy_msg.setVisibility(View.VISIBLE);
                    buyInAnim();
                }
                setBtnBuyFocus();

            }
        };
        anim_hanlder_error.postDelayed(buyFailedRunnable, 8000L);
    }

    /**
     * Inserts a space before the 4th and 8th digits, giving a 3-4-4 layout. For example, "139"
     * plus "1" becomes "139 1", and "139 1234" plus "5" becomes "139 1234 5". The length checked
     * counts the spaces already present.
     */
    private void setEditText(String txt) {

        if (isSoftKey) {
            int length = phoneNum.getText().length();
            strPhoneNum = phoneNum.getText().toString();
            // 按 3-4-4 位用空格分隔号码
            if (length == 3) {
                phoneNum.setText(strPhoneNum + " " + txt);
            } else if (length == 8) {
                phoneNum.setText(strPhoneNum + " " + txt);
            } else {
                phoneNum.setText(strPhoneNum + txt);
            }
        }

    }


    /**
     * Acts only when the keypad is fully shown (alpha 1), so presses made while softKeyInAnim runs
     * are ignored.
     */
    class SoftKeyListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (soft_key.getAlpha() == 1) {
                switch (view.getId()) {
                    case R.id.num_1:// 软键盘中的数字
                        setEditText("1");
                        break;
                    case R.id.num_2:
                        setEditText("2");
                        break;
                    case R.id.num_3:
                        setEditText("3");
                        break;
                    case R.id.num_4:
                        setEditText("4");
                        break;
                    case R.id.num_5:
                        setEditText("5");
                        break;
                    case R.id.num_6:
                        setEditText("6");
                        break;
                    case R.id.num_7:
                        setEditText("7");
                        break;
                    case R.id.num_8:
                        setEditText("8");
                        break;
                    case R.id.num_9:
                        setEditText("9");
                        break;
                    case R.id.num_delete: // 退格
                        // strPhoneNum stays null until a digit or the clear key sets it, so delete
                        // does nothing before the first entry. For example, "139 1" (5 characters)
                        // becomes "139", dropping the digit and the space before it.
                        if (isSoftKey && strPhoneNum != null) {
                            int strLength = strPhoneNum.length();
                            if (strPhoneNum != null && strLength > 0) {
                                String str = phoneNum.getText().toString();
                                // When the current text is 5 or 10 characters long, the last two
                                // characters are removed; otherwise one is removed. Removing
                                // from text shorter than that count throws.
                                if (str.length() != 10 && str.length() != 5) {
                                    strPhoneNum = str.substring(0, str
                                            .length() - 1);
                                } else {
                                    strPhoneNum = str.substring(0, str
                                            .length() - 2);
                                }

                            } else {
                                strPhoneNum = "";
                            }
                            phoneNum.setText(strPhoneNum);

                        }
                        break;
                    case R.id.num_0:
                        setEditText("0");
                        break;
                    case R.id.num_garbage: // 清空
                        // Resets strPhoneNum as well as the field, so a later delete starts from
                        // an empty string.
                        if (isSoftKey) {
                            // Clears the field and strPhoneNum.
                            strPhoneNum = "";
                            phoneNum.setText("");
                        }
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Passes false when the purchase flow starts and true when it ends; after onDetach it has no
     * listener and does nothing.
     */
    public void changeLoopPlay(boolean isLoop) {
        if (mLoopPlayStateListener != null) {
            mLoopPlayStateListener.onChangeLoopPlayState(isLoop);
        }
    }

    /**
     * The host activity must implement this; onAttach rejects any activity that does not.
     */
    public interface OnLoopPlayStateListener {
        void onChangeLoopPlayState(boolean isLoop);
    }
}
