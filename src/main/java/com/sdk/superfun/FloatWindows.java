/*
 * Shows a draggable overlay image, with an optional close button, in the app's own window layer,
 * keeping all state in static fields so there is one overlay per class. onCreate stores the
 * context, asset name, click listener and close-button choice, then floatWindowsInit builds a
 * FrameLayout in the WindowManager. Closing removes the children and detaches the frame, so
 * showing it again or a RESHOW message rebuilds it through floatWindowsInit. A static Handler runs
 * the deferred work: delayed closes, reshows, tip hiding, and restoring the image's click
 * listener, which onTouch removes on each release.
 */
package com.sdk.superfun;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sdk.utils.Parms;

@SuppressLint({ "NewApi", "HandlerLeak", "ShowToast" })
public class FloatWindows implements View.OnClickListener,View.OnTouchListener {
	private static final int SHOW_AD = 0;
	private static final int SET_FLOATWINDOWIMG_LISTENNER = 1;
	private static final int SHOW_FLOAT_WINDOW = 4;
	private static final int SHOW_JILI_AD_WINDOW = 7;
	private static final int SHOW_FLOAT_WINDOW_TIP = 8;
	private static final int HIDE_FLOAT_WINDOW_TIP = 9;
	private static final int CLOSE_FLOAT_WINDOW = 10;
	private static final int RESHOW_FLOAT_WINDOW = 11;
	
	private static Context mContext = null;
	
	private static final String TAG = "floatWindows";

	
	private static String FLOAT_WINDOWS_IMG = "qq_group.png";
	private static final String FLOAT_WINDOWS_CLOSE_IMG = "close.png";
	
	// Cleared when the close image is tapped, and set to true again only by a SHOW_FLOAT_WINDOW
	// message.
	public static boolean canShowFloat = true;
	private static WindowManager float_window = null;
	private static WindowManager.LayoutParams float_params = null;
	private static FrameLayout float_frameLayout = null;
	public static ImageView floatWindowsImg = null;
	private static ImageView floatWindowsTipImg = null;
	// The single instance, created in onCreate, listens for clicks on the close image and for
	// touches on both images; its oldTime field holds the time of the last press.
	private static FloatWindows floatWindows = null;
	
	public static boolean mNeed_close_btn = true;
	public static View.OnClickListener mFloat_click_listener = null;
	// Last raw pointer position during a drag, reset to 0 on ACTION_UP.
	private static float x = 0, y = 0;
	
	long oldTime = System.currentTimeMillis();
	
	
	// A static Handler is created when the class is initialised and binds to the Looper of that
	// thread, so every case below runs there.
	private static Handler mHandler = new Handler(){
		@SuppressLint("NewApi")
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			
			switch (msg.what) {
			
			case SET_FLOATWINDOWIMG_LISTENNER:
				floatWindowsImg.setOnClickListener(mFloat_click_listener);
				break;
			case SHOW_FLOAT_WINDOW:
				canShowFloat = true;
				showFloatWindows();
				break;
			
			case SHOW_JILI_AD_WINDOW:
				postShowAd();
				break;
				
			case SHOW_FLOAT_WINDOW_TIP:
				showFloatWindowTip();
				break;
				
			case HIDE_FLOAT_WINDOW_TIP:   
				hideFloatWindowTip();
				break;
				
			case CLOSE_FLOAT_WINDOW:
				closeFloatWindows();
				break;
			case RESHOW_FLOAT_WINDOW:
				// Rebuilds the frame without checking canShowFloat.
				floatWindowsInit(mNeed_close_btn);
				break;
			default:
				break;
			}
		}
	};
	
	public static void show_log(String tag, String msg) {
		// Every message goes to the "coins" tag at debug level, with the caller's tag prepended to
		// the text.
		Log.d("coins", tag + msg);
	}
	
	public static void onCreate(Context context,boolean need_close_btn,
			View.OnClickListener float_click_listener, String img ) {
	
		// All fields are set before initAd, because floatWindowsInit reads mContext,
		// FLOAT_WINDOWS_IMG, mFloat_click_listener and the floatWindows instance.
		FloatWindows.mContext = context;
		FLOAT_WINDOWS_IMG = img;
		
		floatWindows = new FloatWindows();
		
		FloatWindows.mFloat_click_listener = float_click_listener;
		
		FloatWindows.mNeed_close_btn = need_close_btn;
		initAd(need_close_btn );
	}
	
	private static void initAd (boolean need_close_btn ) {
		floatWindowsInit(need_close_btn );
		
	}
	
	public static void postShowAd() {
		mHandler.removeMessages(SHOW_AD);
		mHandler.sendEmptyMessage(SHOW_AD);
	}



	public static void floatWindowsInit(boolean need_close_btn) {
		
		
		if (float_window != null) {
			try {
				// After closeFloatWindows the frame is already detached, so this removal throws
				// and is ignored.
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
		float_params.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_LAYOUT_IN_SCREEN | LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_LAYOUT_INSET_DECOR | LayoutParams.FLAG_TRANSLUCENT_STATUS;
		
		
	
		// With LEFT and CENTER_VERTICAL, float_params.x is an offset from the left edge and y an
		// offset from the vertical centre; onTouch drags the window by changing these two values.
		float_params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		
		float_frameLayout = new FrameLayout(mContext);
		float_window.addView(float_frameLayout, float_params);
		
		floatWindowsImg = ViewUtils.getImageView(mContext, FileUtils.getAssetsFileInputStream(mContext, FLOAT_WINDOWS_IMG), 38, 38, Gravity.LEFT| Gravity.BOTTOM, new int[] { 0, 0, 0, 0 }, null);
		// onClick tells the views apart by these ids; only 19, the close image, has a case there.
		floatWindowsImg.setId(17);
		floatWindowsImg.setOnClickListener(mFloat_click_listener);
		floatWindowsImg.setOnTouchListener(floatWindows);
		float_frameLayout.addView(floatWindowsImg);
		
		
		if (need_close_btn) {
			ImageView closeImg = ViewUtils.getImageView(mContext, FileUtils.getAssetsFileInputStream(mContext, FLOAT_WINDOWS_CLOSE_IMG), 15, 15, Gravity.CENTER_HORIZONTAL| Gravity.TOP, new int[] { 0, 0, 0, 0 }, null);
			closeImg.setId(19);
			closeImg.setOnClickListener(floatWindows);
			closeImg.setOnTouchListener(floatWindows);
			float_frameLayout.addView(closeImg);
		}
	
		
	
	}


	@SuppressLint("NewApi")
	public static void hideFloatWindowTip() {
		// When the tip image is null, both tip methods only log.
		if (floatWindowsTipImg == null) {
			show_log(TAG, "悬浮球提示图片没有初始化.....");
			return;
		}
		
		show_log(TAG, "悬浮球提示图片被隐藏.....");
		floatWindowsTipImg.setVisibility(View.GONE);
	}

	@SuppressLint("NewApi")
	public static void showFloatWindowTip() {
		if (floatWindowsTipImg == null) {
			show_log(TAG, "悬浮球提示图片没有初始化.....");
			return;
		}
		
		show_log(TAG, "悬浮球提示图片显示中.....");
		floatWindowsTipImg.setVisibility(View.VISIBLE);
		// Re-arming the hide means a second show within 3 s restarts the full 3000 ms.
		mHandler.removeMessages(HIDE_FLOAT_WINDOW_TIP);
		mHandler.sendEmptyMessageDelayed(HIDE_FLOAT_WINDOW_TIP,3000);
	}


	// Unlike the instance class, this detaches the frame from the window, so showing it again
	// rebuilds it with floatWindowsInit, as RESHOW does.
	public static void closeFloatWindows() {
		
		
		if (float_frameLayout == null) {
			return;
		}
		
		
		// While the launch is paused, retry the close later
		if(Parms.launchPause){ 
			post_close_float_windows(2000);	
			return;
		} 

		// After a close the frame is detached but still referenced; this check stops a second
		// removeViewImmediate on a frame that is no longer in the window.
		if (float_frameLayout.getVisibility() == View.GONE) {
			show_log(TAG, "悬浮球已经关闭了,不需要重复关闭....");
			return;
		}
		
		
		// The children are removed and the frame is hidden before it is detached, so a later show
		// finds it GONE and rebuilds it.
		float_frameLayout.removeAllViews();
		float_frameLayout.setVisibility(View.GONE);
		float_window.removeViewImmediate(float_frameLayout);
		
		show_log(TAG, "悬浮球关闭了....");
	}
	
	public static void closeFloatWindowsWithLog(String log_info) {
		
		show_log(TAG, "悬浮球关闭原因 ; " + log_info);
		closeFloatWindows();
	}
	
	
	
	public static void post_close_float_windows() {
		
		show_log(TAG, "call post_close_float_windows");
		
		// Clearing before sending keeps at most one close queued.
		mHandler.removeMessages(CLOSE_FLOAT_WINDOW);
		mHandler.sendEmptyMessage(CLOSE_FLOAT_WINDOW);
	}

	public static void post_close_float_windows(long close_ad_delay_ms) {
		
		show_log(TAG, "call post_close_float_windows");
		
		// A later call replaces an earlier one: calling with 2000 and then 500 leaves only the
		// close due 500 ms after the second call.
		mHandler.removeMessages(CLOSE_FLOAT_WINDOW);
		mHandler.sendEmptyMessageDelayed(CLOSE_FLOAT_WINDOW, close_ad_delay_ms);
	}

public static void post_show_float_windows() {
	
	show_log(TAG, "call post_show_float_windows");
		
		mHandler.removeMessages(RESHOW_FLOAT_WINDOW);
		// Goes through the RESHOW case, which calls floatWindowsInit directly.
		mHandler.sendEmptyMessage(RESHOW_FLOAT_WINDOW);
	}
	public static void showFloatWindows() {
		if (!canShowFloat) {
			show_log(TAG, "悬浮球还不能展示....");
			return;
		}
		
		if (float_frameLayout == null) {
			show_log(TAG, "悬浮球 尚未初始化完毕稍候再试....");
			
			// Retry once the window has been initialised
			mHandler.removeMessages(SHOW_FLOAT_WINDOW);
			mHandler.sendEmptyMessageDelayed(SHOW_FLOAT_WINDOW, 3000);
			return;
		}

		if (float_frameLayout.getVisibility() == View.VISIBLE) {
			show_log(TAG, "悬浮球正在显示中不需要重复显示....");
			return;
		}

		// A closed overlay is emptied and detached, so it is rebuilt as a reshow does.
		floatWindowsInit(mNeed_close_btn);
	}
	
	




	// Runs the same teardown as closeFloatWindows, but with no deferral while Parms.launchPause is
	// set and without clearing canShowFloat.
	public static void floatWindowsImg_Click() {
		show_log(TAG, "call floatWindows.floatWindowsImg_Click");
		
		if (float_frameLayout != null) {
			if (float_frameLayout.getVisibility() == View.GONE) {
				show_log(TAG, "悬浮球已经关闭了,不需要重复关闭....");
				return;
			}
			float_frameLayout.removeAllViews();
			float_frameLayout.setVisibility(View.GONE);
			float_window.removeViewImmediate(float_frameLayout);
		}
	 
		
		
	}


	@Override
	public void onClick(View view) {

		int view_id = view.getId();

		switch (view_id) {
		case 19:
			// The close may be deferred while Parms.launchPause is set, but showing is blocked at
			// once because the flag is cleared right after.
			closeFloatWindows();
			
			canShowFloat = false;

			break;

		default:
			break;
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// A press records its position and time; each move adds the pointer delta to the window
		// position.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x = event.getRawX();
			y = event.getRawY();
			oldTime = System.currentTimeMillis();

			break;
		case MotionEvent.ACTION_MOVE:

			// Drag the whole float window along with the finger
			float_params.x += event.getRawX() - x;
			float_params.y += event.getRawY() - y;
			float_window.updateViewLayout(float_frameLayout, float_params);
			
			// Storing the latest position makes each delta relative to the previous event: a
			// finger moving from rawX 100 to 130 shifts the window 30 px right, and the next move
			// is measured from 130.
			x = event.getRawX();
			y = event.getRawY();
			
			
			
			break;
		case MotionEvent.ACTION_UP:
			// Detach the click listener and restore it at once for a short tap, later after a drag
			floatWindowsImg.setOnClickListener(null);
			// A press held for under 140 ms, for example 100 ms, restores the listener at once so
			// the tap still clicks; a longer press or drag, for example 600 ms, restores it only
			// after 500 ms.
			if (System.currentTimeMillis() - oldTime < 140) {
				mHandler.sendEmptyMessage(SET_FLOATWINDOWIMG_LISTENNER);
			} else {
				mHandler.sendEmptyMessageDelayed(SET_FLOATWINDOWIMG_LISTENNER, 500);
			}
			
			
			x = 0;
			y = 0;

			break;
		}
		// Returning false lets the view's own touch handling run, which is what delivers clicks.
		return false;
	}
	
	
	
	
	public static void onDestroy(Context context) {

		// Drops all pending closes, reshows, tip hides and listener restores.
		mHandler.removeCallbacksAndMessages(null);

	}
	
	public static void onPause(Context context) {

	}

	public static void onResume(Context context) {
		


	}

	
}
