/*
 * Supplies the images for an endlessly looping gallery of goods taken from the shared
 * MainActivity.goodsList. The adapter reports Integer.MAX_VALUE items and wraps each position with
 * a modulo over the list size, so the same goods repeat as the gallery scrolls. getView sizes
 * every cell from the screen density, shows a border only on the position last passed to
 * setSelectedPosiotion, and draws each good's video picture. A default image is loaded from disk
 * on first need and cached for later cells.
 */
package com.mivaro.tvshopping.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tvshopping.MainActivity;
import com.mivaro.tvshopping.model.TvApplication;
import com.mivaro.tvshopping.model.response.Goods;
import com.mivaro.tvshopping.utils.BitmapUtil;
import com.mivaro.tvshopping.utils.Constants;

/**
 * 画廊适配器
 */
public class GalleryAdapter extends BaseAdapter {

	private Context mCcontext = null;
	private LayoutInflater mInflater = null;
	/**
	 * Index of the cell that gets the border; it is a raw gallery position, not one wrapped by the
	 * list size.
	 */
	private int mSelectedPosition = 1;
	RelativeLayout rl_border;//边框
	private int itemW = 10, itemH = 10, borderH = 1;
	
	private Bitmap defaultImage = null;
	public GalleryAdapter(Context context) {
		mCcontext = context;
		mInflater = LayoutInflater.from(context);
	}
	public void setLayoutParam(int itemW, int itemH, int borderH) {
		this.itemW = itemW;
		this.itemH = itemH;
		this.borderH = borderH;
	}
	
	public void setSelectedPosiotion(int position) {
		mSelectedPosition = position;
	}
	@Override
	public int getCount() {
		// Reports a practically unlimited count so the gallery never reaches an end; real items
		// are found by wrapping the position in getGoods.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return getGoods(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the wrapped index, so cells that show the same good share an id; with no goods
		// the raw position is returned.
		return getposition(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.layout_gallery_item_selected, null);
			viewHolder = new ViewHolder();
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Cell size shrinks as density grows: at density 1.0 the width is 1155 / 1.5 = 770 and the
		// height 801 / 1.5 = 534.
		int nWidth = (int) (1155.0 / (TvApplication.density + 0.5));
		int nHight = (int) (801.0 / (TvApplication.density + 0.5));
		
		convertView.setLayoutParams(new Gallery.LayoutParams(nWidth , nHight));	
		rl_border = (RelativeLayout) convertView.findViewById(R.id.rl_img);
		
		// Only the selected item resizes and shows the border; every other item hides it.
		if(position == mSelectedPosition) {
			// The border is cut to five sixths of the cell height; for a 534 pixel cell that is
			// 534 - 89 = 445.
			RelativeLayout.LayoutParams lpr = new RelativeLayout.LayoutParams(nWidth , nHight - nHight/6);
			rl_border.setLayoutParams(lpr);
			rl_border.setVisibility(View.VISIBLE);
		} else {
			rl_border.setVisibility(View.INVISIBLE);
		}
		
		viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		viewHolder.imageView.setImageBitmap(getBitmap(position));

		return convertView;

	}
	
	/**
	 * 根据位置下标获取商品资料
	 * @param position
	 * @return
	 */
	private Goods getGoods(int position) {
		// Returns null when the list is null or empty; otherwise the position wraps, so with 4
		// goods position 9 gives index 1.
		Goods goods = null;
		if(MainActivity.goodsList != null && MainActivity.goodsList.size() > 0) {
			position = position % MainActivity.goodsList.size();
			goods = MainActivity.goodsList.get(position);
		}
		return goods;
	}
	
	

	private Bitmap getBitmap(int position) {
		Bitmap vBitmap = null;
		Goods goods = getGoods(position);
		if(goods != null && goods.getVideopictureBitmap() != null) {
			vBitmap = goods.getVideopictureBitmap();
		} else if(defaultImage == null) {
			defaultImage = BitmapUtil.loadBitmapByFilePath(Constants.DEFAULT_DIRECTORY_IMAGE + "defaultProductImage.png");
			vBitmap = defaultImage;
		} else {
			vBitmap = defaultImage;
		}
	
		return vBitmap;
	}

	private int getposition(int position) {
		if(MainActivity.goodsList != null && MainActivity.goodsList.size() > 0) {
			position = position % MainActivity.goodsList.size();
		}
		return position;
	}


	public class ViewHolder {
		public ImageView imageView;
	}
}
