/*
 * Places an image overlay, with an optional close button, in an application-level window whose
 * gravity and vertical offset the caller chooses. onCreate records the context, asset name, click
 * listener, close-button choice, location and offset, then floatWindowsInit builds a FrameLayout
 * and adds it through the WindowManager. Each instance keeps its own state. Showing and closing
 * only switch the frame between VISIBLE and GONE, while a RESHOW message rebuilds the frame. An
 * instance Handler runs the retries and rebuilds on the thread that created the object.
 */
package com.sdk.superfun;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sdk.utils.MainUtils;


@SuppressLint({ "NewApi", "HandlerLeak", "ShowToast" })
public class CoinFloatWindows implements View.OnClickListener {
	
	
	private final int SHOW_AD = 0;
	private final int SET_FLOATWINDOWIMG_LISTENNER = 1;
	private final int SHOW_FLOAT_WINDOW = 4;
	private final int SHOW_JILI_AD_WINDOW = 7;
	private final int SHOW_FLOAT_WINDOW_TIP = 8;
	private final int HIDE_FLOAT_WINDOW_TIP = 9;
	private final int CLOSE_FLOAT_WINDOW = 10;
	private final int RESHOW_FLOAT_WINDOW = 11;
	
	private Context mContext = null;
	
	private final String TAG = "floatWindows";

	
	// Replaced by onCreate's img argument before floatWindowsInit reads it, so the default name is
	// used only if floatWindowsInit runs without onCreate.
	private String FLOAT_WINDOWS_IMG = "qq_group.png";
	private final String FLOAT_WINDOWS_CLOSE_IMG = "close.png";
	
	private boolean canShowFloat = true;
	private WindowManager float_window = null;
	private WindowManager.LayoutParams float_params = null;
	private FrameLayout float_frameLayout = null;
	private ImageView floatWindowsImg = null;
	private ImageView floatWindowsTipImg = null;
	private CoinFloatWindows floatWindows = null;
	
	// Kept so a RESHOW message can rebuild the frame with the same close-button choice and gravity
	// that onCreate was given.
	private boolean mNeed_close_btn = true;
	private boolean canMove = false;
	private View.OnClickListener mFloat_click_listener = null;
	// paddingY holds onCreate's paddY, later converted with ViewUtils.dip2px into float_params.y.
	private float x = 0, y = 0,paddingY = 0;
	private int location = 0;
	
	
	// The no-argument Handler binds to the Looper of the thread constructing this object, so the
	// object must be created on a thread with a Looper, normally the UI thread that may touch
	// these views.
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			
			switch (msg.what) {
			case SET_FLOATWINDOWIMG_LISTENNER:
				floatWindowsImg.setOnClickListener(mFloat_click_listener);
				break;
			case SHOW_FLOAT_WINDOW:
				// Re-enables showing before the call, so that a delayed retry is not stopped by
				// the first guard in showFloatWindows.
				canShowFloat = true;
				showFloatWindows();
				break;
			
			case SHOW_JILI_AD_WINDOW:
				postShowAd();
				break;
				
			
			case CLOSE_FLOAT_WINDOW:
				closeFloatWindows();
				break;
			case RESHOW_FLOAT_WINDOW:
				floatWindowsInit(mNeed_close_btn, location);
				break;
			default:
				break;
			}
		}
	};
	
	long oldTime = System.currentTimeMillis();
	
	// The fields are assigned before floatWindowsInit because it reads mContext,
	// FLOAT_WINDOWS_IMG, mFloat_click_listener and paddingY.
	public void onCreate(Context context,boolean need_close_btn,
			int argLocation,View.OnClickListener float_click_listener, String img, int paddY) {
	
		mContext = context;
		FLOAT_WINDOWS_IMG = img;
		
		// This second instance serves only as the close image's click listener; it never goes
		// through onCreate, so its own fields keep their defaults.
		floatWindows = new CoinFloatWindows();
		
		mFloat_click_listener = float_click_listener;
		
		mNeed_close_btn = need_close_btn;
		location = argLocation;
		paddingY = paddY;
		floatWindowsInit(need_close_btn, location);
		
	}
	
	// Clearing any queued SHOW_AD first leaves at most one pending at a time.
	public void postShowAd() {
		mHandler.removeMessages(SHOW_AD);
		mHandler.sendEmptyMessage(SHOW_AD);
	}



	public void floatWindowsInit(boolean need_close_btn, int location) {
		
		
		// The previous frame is removed first so that a rebuild does not leave two overlays; a
		// failed removal, for example of a frame no longer attached, is ignored.
		if(float_window != null){
			try {
				float_window.removeViewImmediate(float_frameLayout);
			} catch (Exception e) {
			}  
		}
	
		float_window = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
	
		float_params = new WindowManager.LayoutParams();
		float_params.type = LayoutParams.TYPE_APPLICATION;
		float_params.format = PixelFormat.TRANSPARENT;
	
		float_params.width = LayoutParams.WRAP_CONTENT;
		float_params.height = LayoutParams.WRAP_CONTENT;
		// NOT_FOCUSABLE keeps key input on the window below, and NOT_TOUCH_MODAL lets touches
		// outside the frame reach the windows behind it.
		float_params.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_LAYOUT_IN_SCREEN | LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_LAYOUT_INSET_DECOR | LayoutParams.FLAG_TRANSLUCENT_STATUS;
		
		// location is a Gravity mask, and y is measured from that edge: with Gravity.BOTTOM and
		// paddY 20, the frame sits dip2px(20) pixels above the bottom.
		float_params.gravity = location;
		if (paddingY != 0) {
			float_params.y = ViewUtils.dip2px(mContext, paddingY);
		}
		
		// Adds a margin of 10% of the container height to y, about 200 px on a 2000 px tall
		// screen.
		float_params.verticalMargin = 0.1f;
		
		
		float_frameLayout = new FrameLayout(mContext);
		float_window.addView(float_frameLayout, float_params);
		
		// getAssetsFileInputStream returns null when the asset cannot be opened.
		floatWindowsImg = ViewUtils.getImageView(mContext, FileUtils.getAssetsFileInputStream(mContext, FLOAT_WINDOWS_IMG), 50, 50, Gravity.LEFT| Gravity.BOTTOM, new int[] { 0, 0, 0, 0 }, null);
		floatWindowsImg.setOnClickListener(mFloat_click_listener);
		float_frameLayout.addView(floatWindowsImg);
		
		
		if (need_close_btn) {
			ImageView closeImg = ViewUtils.getImageView(mContext, FileUtils.getAssetsFileInputStream(mContext, FLOAT_WINDOWS_CLOSE_IMG), 15, 15, Gravity.CENTER_HORIZONTAL| Gravity.TOP, new int[] { 0, 0, 0, 0 }, null);
			closeImg.setOnClickListener(floatWindows);
			float_frameLayout.addView(closeImg);
		}
	
		
	
	}
	




	// The checks run in order: disabled, not built yet (retry in 3000 ms), already visible, and
	// only then is the frame made visible.
	public void showFloatWindows() {
		if (!canShowFloat) {
			MainUtils.show_log(TAG, "悬浮球还不能展示....");
			return;
		}
		
		if (float_frameLayout == null) {
			MainUtils.show_log(TAG, "悬浮球 尚未初始化完毕稍候再试....");
			
			// Retry once the window has been initialised
			mHandler.removeMessages(SHOW_FLOAT_WINDOW);
			mHandler.sendEmptyMessageDelayed(SHOW_FLOAT_WINDOW, 3000);
			
			return;
		}

		if (float_frameLayout.getVisibility() == View.VISIBLE) {
			MainUtils.show_log(TAG, "悬浮球正在显示中不需要重复显示....");
			return;
		}

		MainUtils.show_log(TAG, "显示悬浮框....");
		float_frameLayout.setVisibility(View.VISIBLE);

	}

	// Only hides the frame; it stays attached to the window, so showFloatWindows can bring it back
	// by setting VISIBLE without rebuilding it.
	public void closeFloatWindows() {
		if (float_frameLayout == null) {
			return;
		}

		if (float_frameLayout.getVisibility() == View.GONE) {
			MainUtils.show_log(TAG, "悬浮球已经关闭了,不需要重复关闭....");
			return;
		}
		
		MainUtils.show_log(TAG, "悬浮球关闭了....");


		float_frameLayout.setVisibility(View.GONE);

	}

	@Override
	public void onClick(View view) {

		int view_id = view.getId();

		switch (view_id) {

		default:
			break;
		}

	}
	
	public void onDestroy(Context context) {
		// Drops every pending message, including a queued 3000 ms show retry or a rebuild, so none
		// of them runs after destroy.
		mHandler.removeCallbacksAndMessages(null);
	}
	
	public static void onPause(Context context) {


	}

	public static void onResume(Context context) {

	}

}
