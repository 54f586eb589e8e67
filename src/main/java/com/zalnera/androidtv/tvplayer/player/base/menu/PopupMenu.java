/*
 * Builds the player's full-screen, focusable popup menu from one inflated layout holding a main
 * menu and a sub-item area, and switches between the two. Each main entry (episodes, screen mode,
 * quality, video source) gets its label once at construction and, on click, builds a fresh
 * BaseMenuItem, records itself as the entry to refocus, hides the main menu and shows the sub-item
 * area. Each sub item receives this object as its Menu, whose request methods return to the main
 * menu or close the popup. All entries share one key listener that closes the popup when MENU or
 * BACK is released.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnera.androidtv.tvplayer.R;
import com.zalnera.androidtv.tvplayer.player.TVVideoView;
import com.zalnera.androidtv.tvplayer.player.base.PlayerControl;
import com.zalnera.androidtv.tvplayer.player.data.ChannelDetailInfo;
import com.zalnera.androidtv.tvplayer.player.widgets.VideoViewBaseInterface;
import com.ixraren.common.data.epg.detail.SiteObj;
import com.ixraren.common.data.util.DeviceInfo;

import java.util.List;

public class PopupMenu implements Menu {

	/** 上下文 */
	private Context context = null;

	/** 播放器载图 */
	private View parentView = null;

	/** 播放器的videoView */
	private TVVideoView videoV = null;

	/** 视频播放控制 */
	private PlayerControl plaControl = null;

	/** 主要用与清晰度选择的监听 */
	private VideoViewBaseInterface.OnQualityChangeListener qualChanger = null;

	/** 菜单层布局的 */
	private LayoutInflater inflater = null;

	/** 弹出窗口 */
	private PopupWindow popupWindow = null;

	/** 自定义的popupwindow界面 */
	private View menuV = null;

	/** 菜单的布局 */
	private View mainMenuItemV = null;

	/** 字集菜单 */
	private View subVideoV = null;

	/** 全屏窗口菜单 */
	private View fScreenV = null;

	/** 清晰度菜单 */
	private View ftV = null;

	/** 视频源菜单 */
	private View sourceV = null;

	/** 二级目录菜单 */
	private View subMenuItemV = null;

	/** 细分菜单，如：清晰度，全屏，字集等 */
	private BaseMenuItem subMenuItem = null;
	
	/** 二级菜单退回后需要获得焦点的view */
	private View mainMenuFocusView = null;

	/**
	 * Created on first use by getOnKeyListener and shared by every main entry.
	 */
	private View.OnKeyListener onKeyListener = null;

	public PopupMenu(Context context, View view, TVVideoView videoView, PlayerControl plaControl,
			VideoViewBaseInterface.OnQualityChangeListener qualChanger) {
		super();
		this.context = context;
		this.parentView = view;
		this.videoV = videoView;
		this.plaControl = plaControl;
		this.qualChanger = qualChanger;

		inflater = LayoutInflater.from(this.context);
		// initView must run before initPopup because the popup window wraps the menuV it inflates.
		initView();
		initPopup();
	}

	public void show() {
		// Each show resets the view to the main menu, even if a sub menu was open when the popup
		// was hidden.
		popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
		
		showMainMenuItem();
	}

	public boolean isShowing() {
		return popupWindow.isShowing();
	}

	public void hide() {
		popupWindow.dismiss();
	}

	private void initView() {
		if (inflater != null) {
			menuV = inflater.inflate(R.layout.menu, null);
			if (menuV != null) {
				mainMenuItemV = menuV.findViewById(R.id.menu);
				subMenuItemV = menuV.findViewById(R.id.menu_sub_item);
			}

			// Entries are wired only when the main menu view was found, since each init method
			// looks up its entry inside it.
			if (mainMenuItemV != null) {
				// 初始化item
				initSubVideoV();
				initFScreenV();
				initFtV();
				initSourceV();
			}
		}
	}

	private void initPopup() {
		// The final true makes the window focusable so the entries can take focus and key events.
		popupWindow = new PopupWindow(menuV, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
	}

	// 初始化字集菜单
	private void initSubVideoV() {
		subVideoV = mainMenuItemV.findViewById(R.id.tv_media_controller_subvideo);

		subVideoV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				// 判断是剧还是综艺
				ChannelDetailInfo channelInfo = videoV.getPlayParams().detailInfo;
				// All-numeric titles select the series-style list and anything else the
				// variety-style list; the sub item and its client are built anew on every click.
				boolean isEpisode = DeviceInfo.allTitlesNumeric(channelInfo.getVt(), channelInfo.getVideoList());
				if (isEpisode) {
					subMenuItem = new SeriesSubVideoItem(context, PopupMenu.this, subMenuItemV, new SubVideoClient(context, videoV));
				} else {
					subMenuItem = new VarietySubVideoItem(context, PopupMenu.this, subMenuItemV, new SubVideoClient(context, videoV));
				}
				mainMenuFocusView = subVideoV;
				showMenuSubItem(subMenuItem);
			}
		});

		subVideoV.setOnKeyListener(getOnKeyListener());

	}

	// 初始化全屏
	private void initFScreenV() {
		fScreenV = mainMenuItemV.findViewById(R.id.tv_media_controller_fullscreen);
		
		TextView textView = (TextView) fScreenV.findViewById(R.id.screenmenutxt);
		String textStr = "";
		Resources res = context.getResources();
		int screentype = plaControl.getScreenMode();
		// The label reflects the screen mode at construction only: 0 shows the full-screen text, 1
		// the crop text, and any other value leaves it empty.
		if (screentype == 0) { // 全屏
			textStr = res.getString(R.string.tv_player_menu_fullscreen_with_space);
			
		} else if (screentype == 1) { // 裁剪
			textStr = res.getString(R.string.tv_player_menu_crop2_with_space);
		}
		textView.setText(textStr);
		fScreenV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				subMenuItem = new FullScreenItem(context, PopupMenu.this, subMenuItemV, plaControl);
				mainMenuFocusView = fScreenV;
				showMenuSubItem(subMenuItem);
			}
		});

		fScreenV.setOnKeyListener(getOnKeyListener());
	}

	// 初始化清晰度
	private void initFtV() {
		ftV = mainMenuItemV.findViewById(R.id.tv_media_controller_ft);
		
		TextView textView = (TextView) ftV.findViewById(R.id.ftmenutxt);
		// getFtStr maps the current quality code to its label, e.g. 2 gives the high-quality
		// string.
		String textStr = getFtStr(context, videoV.getPlayParams().ft);
		textView.setText(textStr);
		
		ftV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				// The quality list is read from the play params at click time rather than at
				// construction.
				subMenuItem = new qualityItem(context, PopupMenu.this, subMenuItemV, videoV.getPlayParams().boxPlay.getFtList(), qualChanger);
				mainMenuFocusView = ftV;
				showMenuSubItem(subMenuItem);
				
			}
		});

		ftV.setOnKeyListener(getOnKeyListener());
	}

	// 初始化视频源
	private void initSourceV() {
		sourceV = mainMenuItemV.findViewById(R.id.tv_media_controller_videosource);
		final ChannelDetailInfo detailInfo = videoV.getPlayParams().detailInfo;
		// 非虚拟频道时隐藏视频源选项
		if ( detailInfo != null && detailInfo.isVirturl() ) {
			TextView textView = (TextView) sourceV.findViewById(R.id.sourcemenutxt);
			final List<SiteObj> sites = detailInfo.getSiteObjs();
			String curSite = videoV.getPlayParams().siteId;
			// The label takes the title of the site whose id equals the current site id; with
			// several matches the last one wins, and with none the label keeps its layout text.
			for (SiteObj site : sites) {
				if (curSite.equals(site.getSiteId())) {
					String textStr = site.getTitle();
					textView.setText(textStr);
					
				}
			}

			sourceV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View paramView) {
					subMenuItem = new VideoSourceItem(context, PopupMenu.this, subMenuItemV, sites, new VideoSourceChanger(videoV));
					mainMenuFocusView = sourceV;
					showMenuSubItem(subMenuItem);
				}
			});

			sourceV.setOnKeyListener(getOnKeyListener());
		} else {
			sourceV.setVisibility(View.GONE);
		}
	}

	private View.OnKeyListener getOnKeyListener() {
		if (onKeyListener == null) {
			onKeyListener = new View.OnKeyListener() {
				
				@Override
				public boolean onKey(View view, int keyCode, KeyEvent event) {
					// Only the release of MENU or BACK is consumed; presses and every other key
					// return false so focus movement and clicks still reach the entries.
					boolean s = true;
					if (event.getAction() == KeyEvent.ACTION_UP) {
						switch (keyCode) {
						case KeyEvent.KEYCODE_MENU:
						case KeyEvent.KEYCODE_BACK:
							hide();
							break;
						default:
							s = false;
							break;
						}
					} else {
						s = false;
					}
					
					return s;
				}
			};
		}
		return onKeyListener;
	}

	// 显示主菜单的item
	private void showMainMenuItem() {
		if (mainMenuItemV != null) {
			mainMenuItemV.setVisibility(View.VISIBLE);
		}
		if (subMenuItemV != null) {
			subMenuItemV.setVisibility(View.GONE);
		}
		// subMenuItem stays null until a sub menu is first opened and is never cleared, so this
		// branch runs only on shows before that.
		if (subMenuItem == null) {
			// When MenuJudgeUtils says no episode choice is needed, the episode entry is hidden
			// and focus starts on the screen-mode entry instead.
			if ((videoV.getPlayParams() != null) && MenuJudgeUtils.ifNeedSelecSubVideo(videoV.getPlayParams().detailInfo)) {
				subVideoV.requestFocus();
			} else {
				// 如果不需要显示字集或者电影，则直接处理隐藏字集的设置
				subVideoV.setVisibility(View.GONE);
				fScreenV.requestFocus();
			}
			
		} else {
			// After a sub menu has been used, focus returns to the entry that opened it.
			if (mainMenuFocusView != null) {
				mainMenuFocusView.requestFocus();
			}
		}
	}

	// 显示隐藏的item
	private void showMenuSubItem(BaseMenuItem menuItem) {
		mainMenuItemV.setVisibility(View.GONE);
		subMenuItemV.setVisibility(View.VISIBLE);
		popupWindow.update();
		menuItem.show();
	}

	@Override
	public void requestShowMainMenu() {
		showMainMenuItem();
	}

	@Override
	public void requestShowSubMenu() {
	}

	@Override
	public void requestHideMenu() {
		hide();
	}
	
	/**
	 * Maps quality codes 0 to 4 to labels from low to original; any other code returns an empty
	 * string.
	 */
	public static String getFtStr(Context context, int ft) {
		Resources res = context.getResources();
		String str = "";
		switch (ft) {
		case 0:
			str = res.getString(R.string.player_quality_low);
			break;
		case 1:
			str = res.getString(R.string.player_quality_middle);
			break;
		case 2:
			str = res.getString(R.string.player_quality_high);
			break;
		case 3:
			str = res.getString(R.string.player_quality_bd);
			break;
		case 4:
			str = res.getString(R.string.player_quailty_origin);
			break;
		}
		return str;
	}
}
