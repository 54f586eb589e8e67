/*
 * Runs the full-screen product screen for a TV remote. A four-page ViewPager (full-screen, detail,
 * parameters, comments) sits over a video that is already playing, and the D-pad keys drive page
 * switching, a gallery video chooser and a buy panel. Much of the state is static and shared with
 * ImageLoadHolder, DeviceInfo, PlayerController and AppState. onCreate must therefore run before
 * key handling or bindFragmentData touch the fragment and manager statics. onCreate builds the
 * gallery when needed, creates the fragments, sends an other-info request and a goods-detail
 * request, and registers a playback callback. BACK clears that shared state and finishes the
 * screen, and keys that arrive after that are swallowed.
 */
package com.mivaro.tv.tvshopping.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.adapter.MyViewPagerAdapter;
import com.mivaro.tv.tvshopping.fragment.BuyFragment;
import com.mivaro.tv.tvshopping.fragment.OnPageIndexListener;
import com.mivaro.tv.tvshopping.fragment.ProductCommentFragment;
import com.mivaro.tv.tvshopping.fragment.ProductDetaiFragment;
import com.mivaro.tv.tvshopping.fragment.ProductFullScreenFragment;
import com.mivaro.tv.tvshopping.fragment.ProductParamFragment;
import com.mivaro.tv.tvshopping.fragment.StateCallback;
import com.mivaro.tv.tvshopping.gl.GalleryView;
import com.mivaro.tv.tvshopping.http.FastJsonRequest;
import com.mivaro.tv.tvshopping.http.ReqAddressUtils;
import com.mivaro.tv.tvshopping.http.RequestBuilder;
import com.mivaro.tv.tvshopping.model.BasicResp;
import com.mivaro.tv.tvshopping.model.GoodDetailResp;
import com.mivaro.tv.tvshopping.model.Goods;
import com.mivaro.tv.tvshopping.model.OtherInfoSearchResp;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;
import com.mivaro.tv.tvshopping.playback.DeviceInfo;
import com.mivaro.tv.tvshopping.playback.ImageLoadHolder;
import com.mivaro.tv.tvshopping.playback.PlayerController;
import com.mivaro.tv.tvshopping.utils.AppState;
import com.mivaro.tv.tvshopping.utils.DisplayUtils;
import com.mivaro.tv.tvshopping.utils.StatEvents;
import com.mivaro.tv.tvshopping.utils.ViewHelper;
import com.mivaro.tv.tvshopping.view.Marker;
import com.mivaro.tv.tvshopping.view.ViewPagerScroller;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * setSelectedIndex comes from OnPageIndexListener and onStateChanged from StateCallback; both are
 * declared final here.
 */
public class PlayFrameActivity extends BaseActivity implements OnPageIndexListener,StateCallback,Marker{
	
	/**
	 * 由首页监听传过来的位置标识，根据该值管理全屏fragment的切换
	 * */
	public static int startIndex; //该标识是选中的索引或，记录上次退出播放界面的
    /**
     * Index given to the three content fragments in onCreate. It copies startIndex when an index
     * extra was passed, is forced to 0 for positionId 2, and otherwise keeps its static value from
     * the previous screen.
     */
    public static int currentIndex;//该标识是对应的记录播放列表的
	
	/**
	 * ViewPager的Fragment管理器
	 * */
	public static  FragmentManager fragmentManager=null;
	
	
	/**
	 * 产品切换器
	 * */
	
	public static  ViewPager productPager;
	
	/**
	 * ViewPager中全屏Fragment引用
	 * */
	private ProductFullScreenFragment fullScreenFragment;
	/**
	 * ViewPager中商品详情Fragment引用
	 * */
	public static ProductDetaiFragment detailFragment;
	/**
	 * ViewPager中商品参数Fragment引用
	 * */
	public static  ProductParamFragment paramFragment;
	/**
	 * ViewPager中商品评价Fragment引用
	 * */
	public static ProductCommentFragment commentFragment;
	
	/**
	 * ViewPager对应的fragment集合
	 * */
	private List<Fragment> fragmentList;
	/**
	 * ViewPager对应的fragment标签key集合
	 * */
	private List<String> pageTitles=new ArrayList<String>();
	
	/**
	 * 标记是否保持播放状态，用于加入购物车或成为会员时关闭键盘后继续播放,默认为true
	 * */
	public static   boolean playEnabled=true;
	
	
	/**
	 * 标记是开启后第一次打开该界面还是返回原界面,默认为true
	 * */
	public static  boolean created=true;

	/**
	 * Kept so the DeviceInfo calls inside key handling receive this activity.
	 */
	Context context=this;
	
	
	/**
	 * 上次按键时间，用于过滤间隔过短的重复按键
	 * */
	private Date lastKeyTime=null;
	
	
	/**
	 * 引用的相关控件
	 * */
	
	 TextView  videoButton;
	 TextView  detailButton;
	 TextView  paramButton;
	 TextView  commentButton;
	 RelativeLayout fullScreenTitle;
	 ImageView fullScreenLogo=null;
	 TextView fullScreenPhone=null;
	 /**
	  * Holds the result of DeviceInfo.isChooseVisible, the chooser panel's visibility, each time
	  * it is read; it is not the loop flag that onStateChanged sets.
	  */
	 boolean videoLooping;
	/**
	 * Set only by setSelectedIndex; stays -1 until that is first called.
	 */
	int selectedPosition=-1;
	/**
	 * Entry position read from the "positionid" extra, or -1 when it is absent. Value 2 disables
	 * product switching and changes ENTER; value 1 triggers the home layout reset on BACK.
	 */
	public static int positionId;

     TextView tipText;
     ImageView downTipImage;
     ImageView singleDownTipImage;
     View netErrorView;//加载页面
     /**
      * Cached result of isBuyTagShown. onKeyDown refreshes it at the start of every key, and the
      * branches that depend on it refresh it again.
      */
     boolean buyShowing;
     
   //购买标识的TAG
     String[] buyTags={"BUY_TAG"};
     
     
     public boolean active=true;
     
     /**
      * Handed to GalleryView and the DeviceInfo calls. BACK sets it to null, so every later use
      * checks for null first.
      */
     Handler handler=new  PlayFrameHandler(this);
     
     
     /**
      * Posted 10000 ms after onCreate; BACK, UP/DOWN and ENTER remove it before it fires.
      */
     private Runnable hideTipTask=new PlayFrameInitRunnable(this);
     
     

     
 	/**
 	 * Relies on buyShowing being fresh, which onKeyDown ensures before calling. With the buy panel
 	 * up it hides the tip and hands the action to the stored buy fragment. Otherwise
 	 * DeviceInfo.handleBackState decides what to show from the chooser visibility, and the page
 	 * data is then rebound to AppState.index.
 	 */
 	private void initPlayer(){
 		if(buyShowing){
 			
 			downTipImage.setVisibility(View.GONE);
 			// ImageLoadHolder.buyFragment was reassigned from the fragment manager just before the
 			// key switch, so it points at the panel currently added.
 			ImageLoadHolder.buyFragment.onBuyClicked();
 		}else{
 		    videoLooping= DeviceInfo.getInstance().isChooseVisible();
 		   DeviceInfo.getInstance().handleBackState(handler, buyShowing, videoLooping, fragmentManager, context, buyTags);
 			// Read again because handleBackState may have added or removed the BUY_TAG fragment.
 			buyShowing=DeviceInfo.getInstance().isBuyTagShown(fragmentManager);;
 			refreshBuyFragment();
 			bindFragmentData();
 		}
 	}
 	
 	
    //通过购买触发的发送电话销售请求方法
    private  static FastJsonRequest<BasicResp> phoneRequest;
   /**
    * Posts the goods and card number as a JSON body to the phone-number URL. Results go to
    * BuyCodeResponseListener or BuyCodeErrorListener. The request is kept in the static
    * phoneRequest and queued under the tag "phoneNumberRequest".
    */
   public static void sendPhoneNumberRequest(Goods goods,String cardNumber){
    	   Uri.Builder uriBuilder=Uri.parse(ReqAddressUtils.getPhoneNumberUrl()).buildUpon();
    	   Log.i("", "电销号码请求:   "+RequestBuilder.getNumberProcessingJson(goods,cardNumber));
    	   phoneRequest=new FastJsonRequest<BasicResp>(Request.Method.POST,uriBuilder.toString(), BasicResp.class, RequestBuilder.getNumberProcessingJson(goods,cardNumber), new BuyCodeResponseListener(), new BuyCodeErrorListener());
    	   TvApplication.getInstance().addTaggedRequest(phoneRequest, "phoneNumberRequest");
    	 }
   /**
    * 判断本次按键与上次记录的按键时间是否相隔超过500毫秒
    */
   private boolean isNotDuplicateKey(Date keyTime) {
	   // Starts as "not a duplicate". The very first key records the current time, not keyTime,
	   // and passes. A later key within 500 ms on either side is rejected and leaves lastKeyTime
	   // unchanged; any other key passes and moves lastKeyTime. Example: keys at 0, 300 and 600 ms
	   // give true (records 0), false (delta 300), then true (delta 600) and record 600.
	   boolean isDuplicate=true;
	   if(lastKeyTime==null){
		   lastKeyTime=new Date();
	   }else{
		   long deltaTime= keyTime.getTime()-lastKeyTime.getTime();
		   if(deltaTime>=-500&&deltaTime<=500){
			   isDuplicate=false;
		   }else{
			   lastKeyTime=keyTime;
		   }
	   }
		return isDuplicate;
	}
   
   
   
   
   /**
    * Needs fragmentManager, which BACK sets to null. The lookup result, even null, replaces the
    * shared reference; only a panel that is present reloads its goods detail.
    */
   private static void refreshBuyFragment(){
	   ImageLoadHolder.buyFragment=(BuyFragment) fragmentManager.findFragmentByTag("BUY_TAG");
	   if(ImageLoadHolder.buyFragment!=null){
	   ImageLoadHolder.buyFragment.loadGoodsDetail();
	   }
   }
   
   /**
    * Points all three content fragments at AppState.products and AppState.index, but asks only the
    * detail fragment to load. The fragment statics are null after BACK, so this must run only
    * while the screen is live.
    */
   private static void bindFragmentData(){
	   
		
		detailFragment.setSelectedProduct(AppState.products,AppState.index);
		paramFragment.setSelectedProduct(AppState.products,AppState.index);
		commentFragment.setSelectedProduct(AppState.products,AppState.index);
		
		detailFragment.loadDetail();
   }

   /**
    * 入口位置标识（1 首页，2 底价，3 其它列表）
    */
   public int getPositionId(){
	   // Static, so it returns the value set by the most recent onCreate of this screen.
	   return positionId;
   }

   public void showBuyFragment(){
	   ImageLoadHolder.showBuyFragment();
   }

   boolean isBuyFragmentShown(){
	   return DeviceInfo.isBuyTagShown(fragmentManager);
   }

   boolean isVideoSelectShown(){
	   return DeviceInfo.isChooseVisible();
   }

   public void hideVideoSelect(){
	   ImageLoadHolder.hideChoosePanel();
   }

   /**
    * 播放选中的商品（AppState.index），并刷新购买和详情页面
    */
   public void playSelectedVideo(){
	   // Playback moves on first; the buy panel and the page data are then rebound to the new
	   // AppState.index.
	   PlayerController.playNext();
	   refreshBuyFragment();
	   bindFragmentData();
   }

   /**
    * 参数、评论列表中按确认键，与本界面的确认键相同
    */
   public void toggleBuyFragment(){
	   // Same path as ENTER when the entry position is not 2 and the buy panel is hidden.
	   initPlayer();
   }

   /**
    * 自动播放下一个商品后，页面数据重新绑定到AppState.index
    */
   void reloadPage(){
	   refreshBuyFragment();
	   bindFragmentData();
   }

   /**
    * 隐藏加载页面
    */
   static void hideLoading(PlayFrameActivity activity){
	   // Static helper that takes the activity, so callers outside an instance method can hide its
	   // loading view.
	   activity.netErrorView.setVisibility(View.GONE);
   }

/* (non-Javadoc)
 * @see com.mivaro.tv.tvshopping.fragment.OnPageIndexListener#setSelectedIndex(int)
 */
@Override
public  final   void setSelectedIndex(int selectedIndex) {
	// Resets the shared gallery before recording the new position.
	ImageLoadHolder.resetGallery();
	this.selectedPosition=selectedIndex;
}

@Override
public final void onStateChanged(boolean videoLooping) {
	Log.e("", "---设置视频循环标识："+videoLooping);
	// The video view is shared and may not be bound yet, so the loop flag is set only when it
	// exists.
	if(PlayerController.videoView!=null){
	PlayerController.videoView.setLoopPlay(videoLooping);
	}
}



    @Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
    	// Must come before setContentView; Android throws if a window feature is requested after
    	// content is added.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
	  	setContentView(R.layout.activity_popup);  
	  	DisplayUtils.initDisplay(this);
	    // Static so the static helpers can reach it; BACK sets it to null.
	    fragmentManager = getSupportFragmentManager(); //初始化FragmentManager
	    
	   
	    // Cleared again in onDestroy.
	    TvApplication.isActive=true;
	   
	    // With no "index" extra this is -1, and currentIndex keeps its previous static value.
	    startIndex=getIntent().getIntExtra("index", -1);
	   positionId=getIntent().getIntExtra("positionid", -1);

	    if(startIndex==-1){
	    }else{
	    	
	    	currentIndex=startIndex;
	    	// Position 2 always starts the content pages at product 0; for example index 3 with
	    	// positionId 2 gives currentIndex 0.
	    	if(positionId==2){
	    		currentIndex=0;
	    	}
		
	    }
	    
	    // The gallery lives in ImageLoadHolder statics and is built only if none exists or it belongs to
	    // an earlier screen. The BACK path sets it to null; a screen destroyed without BACK leaves it set.
	    if(ImageLoadHolder.galleryView==null||ImageLoadHolder.galleryView.getContext()!=this){
	    	// Panel, arrows and container are sized by DisplayUtils before the gallery is
	    	// attached, and the panel starts hidden until the chooser is opened.
	    	ImageLoadHolder.choosePanel=(RelativeLayout) findViewById(R.id.gallery_view);
	    	DisplayUtils.initView(ImageLoadHolder.choosePanel);
	    	ImageLoadHolder.choosePanel.setVisibility(View.GONE);
	    	ImageView leftView=(ImageView) findViewById(R.id.gallery_left);
	    	DisplayUtils.initView(leftView);
	    	ImageView rightView=(ImageView)findViewById(R.id.gallery_right);
	    	DisplayUtils.initView(rightView);
	    	FrameLayout container=(FrameLayout)findViewById(R.id.layoutBottomVideo);
	    	DisplayUtils.initView(container);
	    	
	    	// Receives the activity handler so it can post back to this screen.
	    	ImageLoadHolder.galleryView=new GalleryView(this, handler);
	    	ImageLoadHolder.galleryView.setDirection(false);
	    	container.addView(ImageLoadHolder.galleryView);
	    	
	    }
	    
	  //初始化产品切换器

        productPager=(ViewPager) findViewById(R.id.product_detail);

        // Insertion order fixes the page numbers: 0 full-screen, 1 detail, 2 parameters, 3
        // comments. The key handling tests for 0 and 3.
        fragmentList=new ArrayList<Fragment>();

		//自定义加减速器
		
		ViewPagerScroller scroller=new ViewPagerScroller(this);
		///设置滑动速度
		scroller.setDuration(1000);
		// A ViewPagerScroller with duration 1000 is attached to the pager, and it drives the page
		// transitions that setCurrentItem(..., true) animates.
		scroller.attachTo(productPager);
		
			fullScreenFragment=new ProductFullScreenFragment();
			detailFragment=new ProductDetaiFragment();
			paramFragment=new ProductParamFragment();
			commentFragment=new ProductCommentFragment();
		
			fragmentList.add(fullScreenFragment);
		fragmentList.add(detailFragment);
		fragmentList.add(paramFragment);
		fragmentList.add(commentFragment);
		
		
		//动态添加数据适配器(ViewPager)

		MyViewPagerAdapter fragmentPagerAdapter=new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList, pageTitles);
		
		//绑定适配器
		productPager.setAdapter(fragmentPagerAdapter);
		//设置左右最大缓存数
		productPager.setOffscreenPageLimit(1);
		//初始化默认选中，false的时候默认不选中
		productPager.setCurrentItem(0,false);
		
		
		//向产品说明，参数说明传递数据
		detailFragment.setSelectedProduct(AppState.products,currentIndex);
		// onCreate binds with currentIndex, while later rebinds in bindFragmentData use
		// AppState.index.
		paramFragment.setSelectedProduct(AppState.products, currentIndex);
		commentFragment.setSelectedProduct(AppState.products,currentIndex);
		
		StatEvents.trackFullPlay(this, DeviceInfo.getDeviceId());
	    ImageLoadHolder.defaultUrl="";//初始化启动页背景图
		// Starts the tip-hide countdown; several keys cancel it.
		handler.postDelayed(hideTipTask, 10000);
	    
		fullScreenTitle=(RelativeLayout) findViewById(R.id.full_screen_title);
		ViewHelper.setScaledSize(Integer.MIN_VALUE, 120, fullScreenTitle);
		fullScreenTitle.setVisibility(View.GONE);
		fullScreenLogo=(ImageView)findViewById(R.id.full_screen_logo);
		ViewHelper.setScaledMargins(42,Integer.MIN_VALUE, 24, Integer.MIN_VALUE, fullScreenLogo);
		
		videoButton=(TextView)findViewById(R.id.button_video);
		ViewHelper.setScaledSize(90, 90, videoButton);
		ViewHelper.setScaledTextSize(36f, videoButton);
		
		detailButton=(TextView)findViewById(R.id.button_detail);
		ViewHelper.setScaledSize(90, 90, detailButton);
		ViewHelper.setScaledTextSize(36f, detailButton);
		ViewHelper.setScaledMargins(45, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, detailButton);
		
		paramButton=(TextView)findViewById(R.id.button_param);
		ViewHelper.setScaledSize(90, 90, paramButton);
		ViewHelper.setScaledTextSize(36f, paramButton);
		ViewHelper.setScaledMargins(45, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, paramButton);
		
		commentButton=(TextView)findViewById(R.id.button_comment);
		ViewHelper.setScaledSize(90, 90, commentButton);
		ViewHelper.setScaledTextSize(36f, commentButton);
		ViewHelper.setScaledMargins(45, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, commentButton);
		
		tipText=(TextView)findViewById(R.id.tip_text);
		ViewHelper.setScaledTextSize(39f, tipText);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, 210, 40, Integer.MIN_VALUE, tipText);
		fullScreenPhone=(TextView)findViewById(R.id.full_screen_phone);
		
		
		downTipImage=(ImageView)findViewById(R.id.down_img_tip);  
	   DisplayUtils.initView(downTipImage);
	    singleDownTipImage=(ImageView)findViewById(R.id.single_down_img_tip);
	    DisplayUtils.initView(singleDownTipImage);
	    
	    
	    
	  netErrorView=findViewById(R.id.net_error_animation);
	    DisplayUtils.initView(netErrorView);
	    
	    
	    // Uses the same test as UP/DOWN. When switching products is impossible (position 2, no
	    // list, or at most one product), the single tip is shown instead of the switch tip.
	    if(positionId==2||AppState.products==null||AppState.products.size()<=1){ //如果由第三位置跳入,只显示入店选购
	    	singleDownTipImage.setVisibility(View.VISIBLE);
	    }else{
	    	downTipImage.setVisibility(View.VISIBLE);
	    }
	    
	    
		// Only for a non-empty goods list: the first item's video picture at position 0 is
		// downloaded.
		if((AppState.goods!=null)&&(!(AppState.goods.size()==0))){
			Goods firstGoods=AppState.goods.get(0);
			firstGoods.downloadVideopicture(0);
		}

		 String url=ReqAddressUtils.getOthersUrl();
		 Class responseClass=OtherInfoSearchResp.class;
		 String bodyText=RequestBuilder.getGeneralJsonText();
		 
		 PlayFrameQrCodeListener  responseListener = new PlayFrameQrCodeListener(this);
		 PlayFrameErrorListener errorListener=new PlayFrameErrorListener(this);
		 FastJsonRequest request=new FastJsonRequest<OtherInfoSearchResp>(Request.Method.POST,url,responseClass,bodyText, responseListener, errorListener);
		 // Queued under tag "OTHER_INFO"; the reply goes to PlayFrameQrCodeListener and failures
		 // go to PlayFrameErrorListener.
		 TvApplication.getInstance().addRequest(request,"OTHER_INFO");
		// 滑动监听
	    productPager.setOnPageChangeListener(new PlayActivityPageListener(this));			
	
		         /* 
		    	 * 发送商品相关详细信息请求
		    	 * */
    	Goods currentGoods = AppState.currentGoods;
		// Copied now, so later changes to AppState.index do not change the index handed to
		// GoodsDetailListener.
		final int index=AppState.index;
		// With no current goods, no detail request is sent.
		if(currentGoods!=null){
			Uri.Builder uriBuilder=Uri.parse(ReqAddressUtils.getGoodsDetailUrl()).buildUpon();
			FastJsonRequest goodsRequest=new FastJsonRequest<GoodDetailResp>(Request.Method.POST,uriBuilder.toString(), GoodDetailResp.class,RequestBuilder.getGoodsDetailJson(currentGoods), new GoodsDetailListener(this,index), new PlayErrorListener(this));
			TvApplication.getInstance().addTaggedRequest(goodsRequest,"goodsDetailRequest");
		}
		
		
		
		// Marks that the screen was just created.
		created=true;
		// Registered last, after the fragments and views it may reach are set up.
		PlayerController.setPlaybackListener(new PlayActivityCallback(this));
    }


    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Paired with the true set in onCreate.
    	TvApplication.isActive=false;
    }


	@Override
	public   boolean onKeyDown(int keyCode, KeyEvent event) {

		// Runs on every key before any dispatch.
		Log.i("CheckWay", "keyCode = " + keyCode);
		// BACK has finished the screen and dropped its fragment manager and gallery: a key that still
		// comes before it is destroyed (a quick second BACK) is taken here.
		if(isFinishing()){
			return true;
		}
		// Any key that gets past the finishing check hides both tips and shows the phone view.
		downTipImage.setVisibility(View.GONE);
		singleDownTipImage.setVisibility(View.GONE);
		fullScreenPhone.setVisibility(View.VISIBLE);
		
		    // While the buy panel's keyboard is showing, every key, BACK included, goes only to
		    // the buy fragment and is consumed.
		    buyShowing=DeviceInfo.getInstance().isBuyTagShown(fragmentManager);		    
			if(buyShowing){
			  Fragment buyFragment=	fragmentManager.findFragmentByTag("BUY_TAG");
				if(buyFragment!=null&&((BuyFragment) buyFragment).isKeyboardShowing()){
					((BuyFragment) buyFragment).handleKeyCode(keyCode);
			        return true;
				}
			}

		// Refreshed before the switch so initPlayer and the ENTER branches act on the panel
		// currently added.
		ImageLoadHolder.buyFragment=(BuyFragment)fragmentManager.findFragmentByTag("BUY_TAG");
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// BACK first turns looping on for the shared video.
				if(PlayerController.videoView!=null){
					onStateChanged(true);
				}
				// When the chooser is requested, the pager is on page 0, no buy panel shows and
				// the entry is not position 2, DeviceInfo handles BACK and the screen stays open.
				if(DeviceInfo.chooseRequested&&productPager.getCurrentItem()==0 &&(!buyShowing)&&(2!=positionId)){

					DeviceInfo.getInstance().handleBackPress(context, fragmentManager,handler);
					
					
					return true;
				}
				int defaultPager=productPager.getCurrentItem();
				// From pages 1 to 3, BACK returns to page 0 and refocuses the pager instead of
				// leaving.
				if(defaultPager==1||defaultPager==2||defaultPager==3){
					productPager.setCurrentItem(0, true);
					ViewHelper.forceFocus(productPager);
					
					return true;
				}
				
				// Entered from home: the shared video frame is placed back at a scaled 800x450 box
				// with margins of 620 and 200, made unfocusable, and home is flagged to refresh.
				if(1==positionId){//由首页跳入，并且关闭界面时重置获得焦点状态
					
					RelativeLayout.LayoutParams  galleryLayoutParams=new RelativeLayout.LayoutParams(ViewHelper.scaleWidth(800),
							ViewHelper.scaleHeight(450));
					galleryLayoutParams.leftMargin=ViewHelper.scaleWidth(620);
					galleryLayoutParams.topMargin=ViewHelper.scaleHeight(200);
					galleryLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.root);
					galleryLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.root);

					if(ImageLoadHolder.videoFrame!=null){
					ImageLoadHolder.videoFrame.setLayoutParams(galleryLayoutParams);
					}
					ViewHelper.setFocusableCompat(ImageLoadHolder.videoFrame, false);
                    
					HomeActivity.needsRefresh=true;
				}
				
				// Clears the shared statics before finish; the isFinishing check at the top covers
				// keys that arrive before destruction.
				fullScreenFragment=null;
				detailFragment=null;
				paramFragment=null;
				commentFragment=null;
			       // The pending DeviceInfo task is removed before its handler is dropped.
			       if(DeviceInfo.handler!=null&&DeviceInfo.pendingRunnable!=null){
			    	   DeviceInfo.handler.removeCallbacks(DeviceInfo.pendingRunnable);
				    	
				    }
			       DeviceInfo.handler=null;
			       
				if(handler!=null){
					handler.removeCallbacks(hideTipTask);
				}  
				handler=null;
				fragmentManager=null;
				
				ImageLoadHolder. buyFragment=null;
				ImageLoadHolder.currentTag="";//下次进入时购买面板可再次显示
				ImageLoadHolder.hideChoosePanel();
				// Textures are cleared and the reference dropped, so the next onCreate builds a
				// new gallery.
				ImageLoadHolder.galleryView.textureIds.clear();
				ImageLoadHolder.galleryView.clearTextures();
				ImageLoadHolder.galleryView=null;
				
				if(positionId!=1){
					// PlayFullActivity.onResume reads this flag, stops playback and finishes, so
					// any entry other than home also closes the screen underneath.
					AppState.flag=true;
				}
				GalleryView.currentIndex=0;//重置图片播放索引
				finish();
				break;
			case	KeyEvent.KEYCODE_DPAD_UP:
			case    KeyEvent.KEYCODE_DPAD_DOWN:
				
			// UP/DOWN always cancel the tip timer, and then do nothing more here when products
			// cannot be switched.
			if(handler!=null){
				handler.removeCallbacks(hideTipTask);
			}
			
				if(2==positionId||AppState.products==null||AppState.products.size()<=1){   //如果由第三位置调出，则不加载商品选择,或仅有一组商品只可加入购物车，不能切换
					break;
				}
				downTipImage.setVisibility(View.GONE);
				// On page 0 DeviceInfo handles the key and it is consumed; on pages 1 to 3 it goes
				// on to super.onKeyDown.
				if(productPager.getCurrentItem()==0){
					DeviceInfo.getInstance().handleBackPress(context, fragmentManager,handler);
				
				return true;
				}
				break;
				
			case	 KeyEvent.KEYCODE_DPAD_LEFT:
				// With no chooser requested, LEFT moves one page back and stops at page 0. A
				// visible chooser turns left through the debounce. A requested but hidden chooser
				// is closed.
				GalleryView.currentIndex=0;//重置图片播放索引
				if(!DeviceInfo.chooseRequested){
					if(productPager.getCurrentItem()!=0){
                        
						productPager.setCurrentItem(productPager.getCurrentItem()-1, true);
						}
					break;
				}
				
				buyShowing=DeviceInfo.getInstance().isBuyTagShown(fragmentManager);
				videoLooping=DeviceInfo.getInstance().isChooseVisible();				
				if(videoLooping){
					//判断键盘间隔时间是不是在范围间隔内
					if(isNotDuplicateKey(new Date())){
					DeviceInfo.getInstance().setGalleryDirection(true);
					}
					break;}
				ImageLoadHolder.hideChoosePanel();
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				downTipImage.setVisibility(View.GONE);
				// With no chooser requested, RIGHT advances one page and wraps from 3 to 0,
				// turning looping on if the video is playing; for example 1 goes to 2 and 3 goes
				// to 0.
				if(!DeviceInfo.chooseRequested){
					int curPager=productPager.getCurrentItem();
					if(productPager.getCurrentItem()==3){
						if(PlayerController.videoView!=null&&PlayerController.videoView.isPlaying()){
							onStateChanged(true);
						}
						productPager.setCurrentItem(0, true);
						
					} else{
						
						productPager.setCurrentItem(productPager.getCurrentItem()+1, true);
						}
					break;
				}
				// Unlike LEFT, a requested but hidden chooser does not close the panel here; RIGHT
				// still moves the pages with the same wrap.
				downTipImage.setVisibility(View.GONE);
				buyShowing=DeviceInfo.getInstance().isBuyTagShown(fragmentManager);
				videoLooping=DeviceInfo.getInstance().isChooseVisible();
				if(videoLooping){
					//判断键盘间隔时间是不是在范围间隔内
					if(isNotDuplicateKey(new Date())){
					DeviceInfo.getInstance().setGalleryDirection(false);
					}
					break;
				}
				
				if(productPager.getCurrentItem()==3){
					if(PlayerController.videoView!=null&&PlayerController.videoView.isPlaying()){
						onStateChanged(true);
					}
					
					productPager.setCurrentItem(0, true);
				} else{
					
					productPager.setCurrentItem(productPager.getCurrentItem()+1, true);
					}
	
				break;
			// ENTER and DPAD_CENTER share this branch, which always cancels the tip timer first.
			case	 KeyEvent.KEYCODE_DPAD_CENTER: //焦点在详细Fragment时捕获该事件
			case     KeyEvent.KEYCODE_ENTER:
				
			if(handler!=null){
				handler.removeCallbacks(hideTipTask);
			}
		
				downTipImage.setVisibility(View.GONE);
				buyShowing=DeviceInfo.getInstance().isBuyTagShown(fragmentManager);
				// From position 2 with tomorrow's goods, the select is set up even when the buy panel
				// is showing. Today's goods go through initPlayer.
				if(positionId==2){ //点击键进入商品列表页面

				if(TvApplication.getInstance().skipCityCheck){//明日商品(startPlay 把 index 改为 0，startIndex 不会是 1)
					videoLooping=DeviceInfo.getInstance().isChooseVisible();		
				    DeviceInfo.getInstance().handleBackState(handler, buyShowing, videoLooping, fragmentManager, context, buyTags);
						buyShowing=DeviceInfo.getInstance().isBuyTagShown(fragmentManager);;
			    	refreshBuyFragment();
			    	bindFragmentData();
				}else{
					initPlayer();
				}
				}else if(buyShowing){
			    	//如果处于购买状态，执行该动作将下单
				if(TvApplication.getInstance().getCityName()!=null&&(TvApplication.getInstance().getCityName().equals("Y")||TvApplication.getInstance().getCityName().equals(""))){
					
				
			    	// With the buy panel showing, ENTER calls initPlayer only when the
			    	// application's city name matches one of the two accepted values; otherwise
			    	// nothing more happens here.
			    	initPlayer();
			    }}
				else{
				    // Reached when the entry is not position 2 and no buy panel is showing.
				    initPlayer();
				}
				
			
		
			break;
		
		
			default:
					 
					
			break;
		}
		// Every key not returned earlier, including BACK after finish, is passed on to
		// super.onKeyDown.
		return super.onKeyDown(keyCode, event);
	}

	
	
	
}
