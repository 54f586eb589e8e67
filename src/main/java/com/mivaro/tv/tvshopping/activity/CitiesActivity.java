/*
 * Lets the user pick a province and a city on two wheels and returns the chosen city code as the
 * activity result. onCreate reads the saved "province,city" string, falling back to a default
 * pair, and finds the start indexes in the province list and city table from TvApplication. It
 * then scales the views, sets the static WheelView text size and padding, and attaches listener
 * classes that are given this activity. Center or Enter stores the pair and returns a city code,
 * and Back only finishes. provinceName and cityName are static, so their values outlive the
 * activity instance.
 */
package com.mivaro.tv.tvshopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.adapter.ArrayIndexedList;
import com.mivaro.tv.tvshopping.utils.DisplayUtils;
import com.mivaro.tv.tvshopping.view.WheelView;

public class CitiesActivity extends BaseActivity {

    WheelView wvProvince;
    WheelView wvCity;

    // 填充省份的数组
    private String[] provinces = new String[31];
    // 填充城市的数组
    String[][] cities = new String[31][50];
    // 城市名记录
    static String provinceName = "江苏";
    public static String cityName = "南京";

    /**
     * Screen density from DisplayUtils, static so other classes can read it; onCreate uses it to
     * size the wheel text and padding.
     */
    public static float density;

    /**
     * Start positions of the two wheels, found from the saved names; each falls back to 0 when no
     * match is found.
     */
    int provinceIndex;
    int cityIndex;
    // 当前省份的城市数
    int pendingIndex;

    private LinearLayout switchLayout;
    private LinearLayout cityTipLayout;
    private TextView chooseCityText;
    private TextView goodsPriceText;
    private TextView chooseYourCityText;
    private TextView provinceText;
    private TextView cityText;

    private LinearLayout chooseYourCityLayout;
    private RelativeLayout switchCityLayout;
    private TextView bottomSwitchCityText;

    // 初始化期间为true
    boolean initializing = true;

    void finishInitializing() {
        initializing = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before getDensity and before every scaleView call below.
        DisplayUtils.init(this);

        density = DisplayUtils.getDensity();

        String provinceAndCity = TvApplication.getInstance().getCityInfo();
        String[] cityInfo = null;
        // Split on commas; fewer than two parts, for example a value with no comma, selects the
        // default pair, and any parts after the second are ignored.
        if (!TextUtils.isEmpty(provinceAndCity)) {
            cityInfo = provinceAndCity.split(",");
        }
        if (cityInfo != null && cityInfo.length >= 2) {
            provinceName = cityInfo[0];
            cityName = cityInfo[1];
        } else {
            provinceName = "江苏";
            cityName = "南京";
        }
        provinces = TvApplication.getInstance().getStringList();
        cities = TvApplication.getInstance().getStringTable();

        setContentView(R.layout.cities_layout);

        provinceIndex = 0;
        if (!TextUtils.isEmpty(provinceName)) {
            // The province must match exactly, and the first match wins.
            for (int i = 0, length = provinces.length; i < length; ++i) {
                if (provinceName.equals(provinces[i])) {
                    provinceIndex = i;
                    break;
                }
            }
        }
        cityIndex = 0;
        if (!TextUtils.isEmpty(cityName) && cities != null
                && cities.length > provinceIndex && cities[provinceIndex] != null
                && !"".equals(cities[provinceIndex])) {
            // The city is matched with contains rather than equals, so a saved name that is part
            // of a longer entry still matches; null slots are skipped and the first hit wins.
            for (int i = 0, length = cities[provinceIndex].length; i < length; ++i) {
                if (null != cities[provinceIndex][i]) {
                    if (cities[provinceIndex][i].contains(cityName)) {
                        cityIndex = i;
                        break;
                    }
                }
            }
        }

        switchLayout = (LinearLayout) this.findViewById(R.id.switch_layout);
        DisplayUtils.scaleView(switchLayout);

        cityTipLayout = (LinearLayout) this.findViewById(R.id.city_tip_layout);
        DisplayUtils.scaleView(cityTipLayout, 110, 60);

        chooseCityText = (TextView) this.findViewById(R.id.choose_city_text);
        DisplayUtils.scaleView(chooseCityText);

        goodsPriceText = (TextView) this.findViewById(R.id.goods_price_text);
        DisplayUtils.scaleView(goodsPriceText);

        chooseYourCityText = (TextView) this
                .findViewById(R.id.choose_your_city_text);
        DisplayUtils.scaleView(chooseYourCityText);

        provinceText = (TextView) this.findViewById(R.id.province_text);
        DisplayUtils.scaleView(provinceText);

        cityText = (TextView) this.findViewById(R.id.city_text);
        DisplayUtils.scaleView(cityText);

        chooseYourCityLayout = (LinearLayout) this
                .findViewById(R.id.choose_your_city_layout);
        DisplayUtils.scaleView(chooseYourCityLayout);
        DisplayUtils.scaleView(chooseYourCityLayout, 90, 30);

        switchCityLayout = (RelativeLayout) this
                .findViewById(R.id.switch_city_layout);
        DisplayUtils.scaleView(switchCityLayout);

        bottomSwitchCityText = (TextView) this
                .findViewById(R.id.bottom_switch_city_text);
        DisplayUtils.scaleView(bottomSwitchCityText);
        DisplayUtils.scaleView(bottomSwitchCityText, 0, 50);

        // These are static, so they apply to every WheelView; they are set here before either
        // wheel is set up.
        WheelView.textSize = (int) (48 * density);

        WheelView.extraPadding = (int) (50 * density);

        wvProvince = (WheelView) findViewById(R.id.province);
        wvProvince.setWheelName("province_wheel");
        DisplayUtils.scaleView(wvProvince);
        wvProvince.setFocusable(true);
        // The province wheel takes the first focus.
        wvProvince.requestFocus();
        wvProvince.resetVisibleCount();
        ArrayIndexedList ailProvince = new ArrayIndexedList(provinces,
                (byte) 0);
        wvProvince.setAdapter(ailProvince);
        wvProvince.setChangeListener(wheelListener);

        wvCity = (WheelView) findViewById(R.id.city);
        wvCity.setWheelName("city_wheel");
        DisplayUtils.scaleView(wvCity);
        wvCity.setFocusable(true);
        wvCity.resetVisibleCount();
        wvCity.setChangeListener(wheelListener);

        // 直辖市(北京上海天津重庆)处理
        updateCityWheelState(provinceName);

        // Added before setCurrentItem, so the listener is already attached when the first province
        // is selected.
        wvProvince.addValueListener(new CitiesAdapterListener(this));

        // 设置当前省 市
        wvProvince.setCurrentItem(provinceIndex);
        // 设置当前显示的文本
        provinceText.setText(provinceName);

        // A leading space is added to the city text.
        cityText.setText(" " + cityName);
    }

    /**
     * This value is kept when the city map is missing, has no entry for cityName, or holds a value
     * that is not an integer. Because it is a field, a code parsed on an earlier key press stays
     * until it is replaced.
     */
    int cityCode = 9173;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_CENTER:
        case KeyEvent.KEYCODE_ENTER:
            // The pair is stored as "province,city", the same form onCreate splits on commas.
            String provinceAndCity = new StringBuilder(String.valueOf(provinceName))
                    .append(",").append(cityName).toString();
            TvApplication.getInstance().markFirstLaunchDone();
            TvApplication.getInstance().setCityInfo(provinceAndCity);
            // The province and city names are also stored through setClientTime and setSourceTime.
            TvApplication.getInstance().setClientTime(provinceName);
            TvApplication.getInstance().setSourceTime(cityName);
            if (null != TvApplication.getInstance().getCityMap()) {
                String cityCodeCurrent = TvApplication.getInstance().getCityMap().get(cityName);
                if (!TextUtils.isEmpty(cityCodeCurrent)) {
                    try {
                        cityCode = Integer.parseInt(cityCodeCurrent);
                    } catch (NumberFormatException e) {
                    }
                }
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The code goes back as a string under "cityCode" with RESULT_OK.
            bundle.putString("cityCode", cityCode + "");
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
            handled = true;
            break;
        // Back finishes without setting a result and returns false.
        case KeyEvent.KEYCODE_BACK:
            finish();
            break;
        }
        return handled;
    }

    final void updateCityWheelState(String name) {
        // The city wheel is non-cyclic only for the four names listed, and cyclic for every other
        // province.
        boolean cyclic = true;
        if ("北京".equals(name) || "上海".equals(name) || "天津".equals(name)
                || "重庆".equals(name)) {
            cyclic = false;
        }
        wvCity.setCyclic(cyclic);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // These offsets are static, so they are reset to zero here to keep them from carrying over
        // to the next instance.
        WheelView.provinceOffset = 0;
        WheelView.cityOffset = 0;
    }

    // 滚轮监听
    ItemSelectListener wheelListener = new CitiesSelectListener(this);

}
