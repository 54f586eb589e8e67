/*
 * Lets the user pick a province and city on two linked wheels and saves the choice. The saved
 * "province,city" value is read at start, and its positions preselect both wheels. Changing the
 * province wheel swaps the city wheel's contents. On confirm, the choice is stored through
 * TvApplication and returned with result code 513. The static mCity and the WheelView statics are
 * shared outside this activity.
 */
package com.mivaro.tvshopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tvshopping.adapter.ArrayWheelAdapter;
import com.mivaro.tvshopping.adapter.OnWheelChangedListener;
import com.mivaro.tvshopping.model.TvApplication;
import com.mivaro.tvshopping.utils.CommonUtil;
import com.mivaro.tvshopping.utils.ViewUtil;
import com.mivaro.tvshopping.view.WheelView;

public class CitiesActivity extends Activity {

	public interface CityChangeListener {
		void onCityChange(int stateInde);
	}

	private TextView bottom_switch_city_text;
	private TextView province_text;
	private TextView city_text;
	private LinearLayout switch_layout;

	/**
	 * Defaults used until initCityInfo loads a saved choice. mCity is static, so the last choice
	 * stays readable from other classes.
	 */
	String mCurrentProvince = "江苏";
	public static String mCity = "南京";
	int mCitiesCount;
	WheelView mProvinceWheelView;
	WheelView mCityWheelView;
	int mCurrentProvincePosition = 0;
	int mCityPosition;
	private boolean isFirst = true;
	
	private TextView choose_city_text;
	private TextView goods_price_text;
	private LinearLayout choose_your_city_layout;
	private TextView choose_your_city_text;
	private LinearLayout city_tip_layout;
	private RelativeLayout switch_city_layout;
	public static float SCALE;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtil.init(CitiesActivity.this);
		SCALE=ViewUtil.getScaleRate();
		setContentView(R.layout.cities_layout);
		initCityInfo();

		// Order matters: getPositionOfCity searches the row at mCurrentProvincePosition, so that
		// position must be set first.
		mCurrentProvincePosition = getPositionOfProvince(mCurrentProvince);
		mCityPosition = getPositionOfCity(mCity);
		
		switch_layout = (LinearLayout) findViewById(R.id.switch_layout);
		ViewUtil.scaleView(switch_layout);
		
		//提示布局
		city_tip_layout = (LinearLayout) findViewById(R.id.city_tip_layout);		
        // The margin values are design-size numbers that ViewUtil scales to the screen.
        ViewUtil.setViewMargin(city_tip_layout, 110, 0, 60, 0);
		//提示文字
		choose_city_text = (TextView)findViewById(R.id.choose_city_text);
		ViewUtil.scaleView(choose_city_text);
		goods_price_text = (TextView)findViewById(R.id.goods_price_text);
		ViewUtil.scaleView(goods_price_text);
		
        //选择您所在的城市text;
		choose_your_city_text=(TextView)findViewById(R.id.choose_your_city_text);
		ViewUtil.scaleView(choose_your_city_text);
	
		//省份text;
		province_text = (TextView) findViewById(R.id.province_text);
		ViewUtil.scaleView(province_text);
		//城市text;
		city_text = (TextView) findViewById(R.id.city_text);
		ViewUtil.scaleView(city_text);
		//省市组合
		choose_your_city_layout = (LinearLayout) findViewById(R.id.choose_your_city_layout);		
		ViewUtil.scaleView(choose_your_city_layout);
		ViewUtil.setViewMargin(choose_your_city_layout, 90, 0, 30, 0);		
		switch_city_layout = (RelativeLayout) findViewById(R.id.switch_city_layout);
		ViewUtil.scaleView(switch_city_layout);
        //确定按钮
		bottom_switch_city_text = (TextView) findViewById(R.id.bottom_switch_city_text);
		ViewUtil.scaleView(bottom_switch_city_text);
		ViewUtil.setViewMargin(bottom_switch_city_text,0,0,50,0);
		

		
		
		//滚轮区域
		WheelView.text_size=(int) (48*SCALE);
		WheelView.ADDITIONAL_ITEM_HEIGHT=(int) (50*SCALE);
		mProvinceWheelView = (WheelView) findViewById(R.id.province);
		mProvinceWheelView.setTagOfWheel("province_wheel");
		ViewUtil.scaleView(mProvinceWheelView);
		mProvinceWheelView.setFocusable(true);
        mProvinceWheelView.requestFocus();
		mProvinceWheelView.setVisibleItems(7);
		mProvinceWheelView
				.setAdapter(new ArrayWheelAdapter<String>(provinces));
		mProvinceWheelView.setOnCityChangeListener(mCityChangeListener);

		mCityWheelView = (WheelView) findViewById(R.id.city);
		mCityWheelView.setTagOfWheel("city_wheel");
		ViewUtil.scaleView(mCityWheelView);
		mCityWheelView.setFocusable(true);
		mCityWheelView.setVisibleItems(7);
		mCityWheelView.setOnCityChangeListener(mCityChangeListener);
		checkMunicipalities(mCurrentProvince);

		// Registered before the province wheel's setCurrentItem, so any change that call causes
		// reaches this listener. On the first fill the city wheel jumps to the saved city. Later
		// fills land on the middle city, for example index 6 of 13.
		mProvinceWheelView.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mCityWheelView.setAdapter(new ArrayWheelAdapter<String>(
						cities[newValue]));
				mCitiesCount = cities[newValue].length;
				if (isFirst) {
					mCityWheelView.setCurrentItem(mCityPosition);
				} else {
					mCityWheelView.setCurrentItem(mCitiesCount / 2);
				}
			}
		});

		mProvinceWheelView.setCurrentItem(mCurrentProvincePosition);

		//选中默认城市.
		province_text.setText(mCurrentProvince);

		city_text.setText(" " + mCity);

	}

	/**
	 * Called by either wheel. When the province wheel has focus, it takes the new province, sets
	 * cycling and loads that province's cities, then picks the middle one as mCity. Otherwise it
	 * only updates mCity from the city wheel. Either path clears isFirst.
	 */
	CityChangeListener mCityChangeListener = new CityChangeListener() {

		@Override
		public void onCityChange(int stateIndex) {
			if (mProvinceWheelView.isFocused()) {
				mCurrentProvince = mProvinceWheelView.getCurrentItem(stateIndex);
				checkMunicipalities(mCurrentProvince);
				mCityWheelView.setAdapter(new ArrayWheelAdapter<String>(
						cities[stateIndex]));
				mCitiesCount = cities[stateIndex].length;
				mCity = mCityWheelView.getCurrentItem(mCitiesCount / 2);
			} else {
				mCity = mCityWheelView.getCurrentItem(stateIndex);
			}
			isFirst = false;
		}
	};

	/**
	 * Appended unchanged as the third field of the returned cityInfo extra.
	 */
	int citycode = 9173;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;

		switch (keyCode) {
		// Menu and Back both close without saving and return false, so the key is not marked as
		// consumed.
		case KeyEvent.KEYCODE_MENU: {
			Toast.makeText(this, "按菜单键修改城市", Toast.LENGTH_LONG).show();
			finish();
			flag = false;
			break;
		}
		case KeyEvent.KEYCODE_BACK: {
			Toast.makeText(this, "按菜单键修改城市", Toast.LENGTH_LONG).show();
			finish();
			flag = false;
			break;
		}
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER: {

			// The stored value has the form "province,city". The returned extra adds citycode as a
			// third comma-separated field.
			String cityString = new StringBuilder(
					String.valueOf(mCurrentProvince)).append(",").append(mCity).toString();

			TvApplication.getInstance().setLaunched();
			TvApplication.getInstance().setCityInfo(cityString);

			Intent intent = new Intent();
			intent.putExtra("cityInfo", new StringBuilder(String.valueOf(mCurrentProvince))
					.append(",").append(mCity).append(",").append(citycode)
					.toString());
			setResult(513, intent);
			finish();

		}
			break;

		default:
			flag = false;
			break;
		}
		return flag;
	}

	void initCityInfo() {
		String cityInfoString = TvApplication.getInstance().getCityInfo();
		String[] cityInfo = CommonUtil.getCityInfo(cityInfoString);

		// Falls back to the defaults when there is no parsed info or its first field is empty.
		if (cityInfo == null || "".equals(cityInfo[0])) {
			mCurrentProvince = "江苏";
			mCity = "南京";
		} else {
			mCurrentProvince = cityInfo[0];
			mCity = cityInfo[1];
		}
	}

	/**
	 * Exact name match. Returns 0 for an empty name or no match, so the first province is chosen.
	 */
	int getPositionOfProvince(String currentProvince) {
		int postion = 0;
		if (TextUtils.isEmpty(currentProvince)) {
			return postion;
		}

		int length = provinces.length;
		for (int i = 0; i < length; i++) {
			if (currentProvince.equals(provinces[i])) {
				postion = i;
				break;
			}
		}

		return postion;
	}

	/**
	 * Uses a substring match, so the first city name containing the given text wins. Returns 0
	 * when nothing matches or the province row is null.
	 */
	int getPositionOfCity(String city) {
		if (TextUtils.isEmpty(city)) {
			return 0;
		}

		int position = 0;
		if (cities[mCurrentProvincePosition] == null
				|| "".equals(cities[mCurrentProvincePosition])) {
			return position;
		}
		int length = cities[mCurrentProvincePosition].length;
		for (int i = 0; i < length; i++) {
			if (cities[mCurrentProvincePosition][i].contains(city)) {
				position = i;
				break;
			}
		}

		return position;
	}

	/**
	 * The four listed names get a non-cycling city wheel. All other provinces cycle.
	 */
	void checkMunicipalities(String provinceName) {
		if ("北京".equals(provinceName) || "上海".equals(provinceName)
				|| "天津".equals(provinceName) || "重庆".equals(provinceName)) {
			mCityWheelView.setCyclic(false);
		} else {
			mCityWheelView.setCyclic(true);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clears the shared label offsets so the next wheel starts without leftover offsets from
		// this screen.
		WheelView.provinceLableOffset = 0;
		WheelView.cityLableOffset = 0;
	}

	public static String[] provinces = new String[] {

	};

	/**
	 * Indexed by province position. A row stays null until filled, and getPositionOfCity treats a
	 * null row as position 0.
	 */
	public static String[][] cities = new String[31][];

}
