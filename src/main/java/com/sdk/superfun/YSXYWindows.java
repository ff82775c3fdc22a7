/*
 * Builds a small draggable overlay window on the right edge of the screen, centred vertically,
 * holding a clickable image from the app's assets and, optionally, a close button. onCreate stores
 * the context, image name and click listener in static fields and builds the window at once; every
 * later call works on that shared static state, so onCreate must run first. Closing empties and
 * detaches the frame and marks it GONE, and showing again rebuilds it from scratch through
 * floatWindowsInit. The post_ methods route requests through a Handler, which also runs timed
 * retries and the tip auto-hide.
 */
package com.sdk.superfun;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sdk.utils.Parms;

public class YSXYWindows implements View.OnClickListener, View.OnTouchListener {
    private static    Context mContext;

    private static   String FLOAT_WINDOWS_IMG = "qq_group.png";
    private  final  static String FLOAT_WINDOWS_CLOSE_IMG = "close.png";
    private static final int SHOW_AD = 0;
    private static final int SHOW_FLOAT_WINDOW = 4;
    private static final int SET_FLOATWINDOWIMG_LISTENNER = 1;
    private static final int SHOW_JILI_AD_WINDOW = 7;
    private static final int SHOW_FLOAT_WINDOW_TIP = 8;
    private static final int HIDE_FLOAT_WINDOW_TIP = 9;
    private static final int CLOSE_FLOAT_WINDOW = 10;
    private static final int RESHOW_FLOAT_WINDOW = 11;
    /**
     * The single instance, created in onCreate, serves only as the touch listener for both images
     * and as the click listener for the close button; all other state is static.
     */
    private static YSXYWindows floatWindows;

    private static ImageView floatWindowsTipImg;
    public static ImageView floatWindowsImg;

    private static FrameLayout float_frameLayout;

    private static WindowManager float_window;

    /**
     * Replaced on every rebuild, so a new window starts with x and y at zero and loses any
     * position it was dragged to.
     */
    private static WindowManager.LayoutParams float_params;
    private static final String TAG = "floatWindows";

    public static void show_log(String tag,String msg){
        Log.d("coins",tag+msg);
    }


    public static View.OnClickListener mFloat_click_listener;
    /**
     * Bound to the looper of the thread that loads this class, it runs queued requests and delayed
     * retries. Only the SHOW_FLOAT_WINDOW case sets canShowFloat back to true before showing, so
     * it is the one path that overrides a close by the user.
     */
    private static Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_FLOAT_WINDOW_TIP :
                    showFloatWindowTip();
                    break;
                case HIDE_FLOAT_WINDOW_TIP :
                    hideFloatWindowTip();
                    break;
                case SHOW_JILI_AD_WINDOW:
                    postShowAd();
                    break;
                case SET_FLOATWINDOWIMG_LISTENNER:
                    floatWindowsImg.setOnClickListener(mFloat_click_listener);
                    break;
                case SHOW_FLOAT_WINDOW:
                    canShowFloat = true;
                    showFloatWindows();
                    break;
                case CLOSE_FLOAT_WINDOW:
                    closeFloatWindows();
                    break;
                case RESHOW_FLOAT_WINDOW:
                    floatWindowsInit(mNeed_close_btn);
                    break;
                default :
                    break;
            }
        }
    };

    public static boolean mNeed_close_btn = true;

    /**
     * Must run before anything else here: it sets the static context, image name and listener that
     * every rebuild reads, then builds the window straight away.
     */
    public static void onCreate(Context context,boolean need_close_btn,View.OnClickListener click_listener, String floatWindowsImgName){
        mContext = context;
        FLOAT_WINDOWS_IMG = floatWindowsImgName;
        floatWindows = new YSXYWindows();
        mFloat_click_listener = click_listener;
        mNeed_close_btn = need_close_btn;
        initAd(need_close_btn);
    }
    private static void initAd(boolean need_close_btn) {

        floatWindowsInit(need_close_btn);

    }

    public static void postShowAd() {
        mHandler.removeMessages(SHOW_AD);
        mHandler.sendEmptyMessage(SHOW_AD);
    }

    public static boolean canShowFloat = true;
    public static void floatWindowsInit(boolean need_close_btn) {

        //获得WindowManager
        if(float_window != null)
        {
            // Removing a frame that is already detached, as after a close, throws; the exception
            // is swallowed so the rebuild still goes ahead.
            try {
                float_window.removeViewImmediate(float_frameLayout);
            }catch (Exception e){}
        }
        float_window = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        //设置LayoutParams(全局变量）相关参数
        float_params = new WindowManager.LayoutParams();
        // TYPE_APPLICATION ties the window to an app token, so mContext has to be an
        // activity-backed context, such as the activity oppoManager passes.
        float_params.type = WindowManager.LayoutParams.TYPE_APPLICATION; //设置window type
        float_params.format = PixelFormat.TRANSPARENT; //设置图片格式，效果为背景透明
        //设置Window flag
        float_params.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // With NOT_TOUCH_MODAL and NOT_FOCUSABLE set above, touches outside this wrap-content
        // window, and all key input, reach the activity beneath.
        float_params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        float_params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Right gravity makes params.x an offset inward from the right edge, which is why onTouch
        // subtracts horizontal drag steps.
        float_params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        float_frameLayout = new FrameLayout(mContext);
        float_window.addView(float_frameLayout, float_params);

        floatWindowsImg = ViewUtils.getImageView(mContext, FileUtils.getAssetsFileInputStream(mContext, FLOAT_WINDOWS_IMG), 30, 30, Gravity.BOTTOM|Gravity.LEFT, new int[4], null);

        // Id 17 marks the main image; onClick reacts only to id 19, so clicks here go to
        // mFloat_click_listener alone.
        floatWindowsImg.setId(17);

        floatWindowsImg.setOnClickListener(mFloat_click_listener);
        floatWindowsImg.setOnTouchListener(floatWindows);
        float_frameLayout.addView(floatWindowsImg);

        // Without the close button, the overlay can only be removed through the close methods.
        if (need_close_btn)
        {
            ImageView float_window_close_btn = ViewUtils.getImageView(mContext, FileUtils.getAssetsFileInputStream(mContext,FLOAT_WINDOWS_CLOSE_IMG), 15, 15, Gravity.CENTER_HORIZONTAL|Gravity.TOP, new int[4], null);
            float_window_close_btn.setId(19);
            // The shared instance handles this click and recognises the button by id 19 in
            // onClick.
            float_window_close_btn.setOnClickListener(floatWindows);
            float_window_close_btn.setOnTouchListener(floatWindows);

            float_frameLayout.addView(float_window_close_btn);
        }
    }

    /**
     * Returns with a log when the tip image was never set.
     */
    public static void hideFloatWindowTip() {
        if (floatWindowsTipImg == null) {
            show_log(TAG,"悬浮球提示图片没有初始化.....");
            return;
        }
        show_log(TAG,"悬浮球提示图片被隐藏.....");
        floatWindowsTipImg.setVisibility(View.GONE);

    }

    /**
     * Each call cancels the pending hide, so the tip stays up for 3 s after the latest call; for
     * example, calls at 0 s and 2 s hide it at 5 s.
     */
    public static void showFloatWindowTip() {
        if (floatWindowsTipImg == null) {
            show_log(TAG,"悬浮球提示图片没有初始化.....");
            return;
        }
        show_log(TAG,"悬浮球提示图片显示中.....");
        floatWindowsTipImg.setVisibility(View.VISIBLE);
        mHandler.removeMessages(HIDE_FLOAT_WINDOW_TIP);
        mHandler.sendEmptyMessageDelayed(HIDE_FLOAT_WINDOW_TIP, 3 * 1000);

    }

    public static void closeFloatWindows() {

        if (float_frameLayout != null) {
            // While Parms.launchPause is set, the close is re-queued every 2 s, so it only happens
            // once that flag clears.
            if(Parms.launchPause)
            {
                post_close_float_windows(2000);
                return;
            }
            // GONE marks an already-closed frame, which makes repeat calls no-ops until
            // floatWindowsInit builds a fresh frame.
            if (float_frameLayout.getVisibility() == View.GONE) {
                show_log(TAG,"悬浮球已经关闭了,不需要重复关闭....");
                return;
            }
            // The frame is hidden before it is detached because GONE is the state the other
            // methods test for.
            float_frameLayout.removeAllViews();
            float_frameLayout.setVisibility(View.GONE);
            float_window.removeViewImmediate(float_frameLayout);
            show_log(TAG,"悬浮球关闭了....");
        }
    }

    /**
     * 关闭悬浮球时同时输出log记录关闭状态
     *
     * @param where 关闭位置
     */
    public static void closeFloatWindowsWithLog(String where) {
        show_log(TAG,"悬浮球关闭原因 ; " + (where));
        closeFloatWindows();
    }


    /**
     * Any pending close is dropped first, so several requests collapse into one.
     */
    public static void post_close_float_windows() {

        show_log(TAG,"call post_close_float_windows");
        mHandler.removeMessages(CLOSE_FLOAT_WINDOW);
        mHandler.sendEmptyMessage(CLOSE_FLOAT_WINDOW);

    }
    /**
     * Dropping the pending close restarts the countdown, so only the latest delay counts.
     */
    public static void post_close_float_windows(long delayTimeMillis) {

        show_log(TAG,"call post_close_float_windows");
        mHandler.removeMessages(CLOSE_FLOAT_WINDOW);
        mHandler.sendEmptyMessageDelayed(CLOSE_FLOAT_WINDOW,delayTimeMillis);
    }

    /**
     * RESHOW_FLOAT_WINDOW calls floatWindowsInit directly and so ignores canShowFloat.
     */
    public static void post_show_float_windows(){

        show_log(TAG,"call post_show_float_windows");
        mHandler.removeMessages(RESHOW_FLOAT_WINDOW);
        mHandler.sendEmptyMessage(RESHOW_FLOAT_WINDOW);

    }

    /**
     * Refused while canShowFloat is false, which the close button sets. With no frame yet, it
     * retries every 3 s through SHOW_FLOAT_WINDOW, whose handler also resets canShowFloat to true.
     */
    public static void showFloatWindows() {
        if(!canShowFloat)
        {
            show_log(TAG,"悬浮球还不能展示....");
            return;
        }
        if (float_frameLayout == null) {
            show_log(TAG,"悬浮球 尚未初始化完毕稍候再试....");


            mHandler.removeMessages(SHOW_FLOAT_WINDOW);
            mHandler.sendEmptyMessageDelayed(SHOW_FLOAT_WINDOW, 3 * 1000);

        }
        else {
            if (float_frameLayout.getVisibility() == View.VISIBLE) {

                show_log(TAG,"悬浮球正在显示中不需要重复显示....");
                return;
            }
            // A closed overlay is emptied and detached, so it is rebuilt as a reshow does.
            floatWindowsInit(mNeed_close_btn);
        }
    }

    /**
     * Same teardown as closeFloatWindows, but without the launchPause deferral or the closing log.
     */
    public static void floatWindowsImg_Click() {
        show_log(TAG,"call floatWindows.floatWindowsImg_Click");
        if(float_frameLayout != null) {
            if (float_frameLayout.getVisibility() == View.GONE) {
                show_log(TAG,"悬浮球已经关闭了,不需要重复关闭....");
                return;
            }
            float_frameLayout.removeAllViews();
            float_frameLayout.setVisibility(View.GONE);
            float_window.removeViewImmediate(float_frameLayout);
        }



    }





    @Override
    public void onClick(View v) {// 悬浮窗关闭按钮
        // After closing, canShowFloat is cleared, so direct showFloatWindows calls are refused
        // until a SHOW_FLOAT_WINDOW message arrives.
        if (v.getId() == 19) {
            closeFloatWindows();
            canShowFloat = false;
        }
    }

    /**
     * Last raw touch position, shared by touches on both images and reset to 0 on release.
     */
    private static float x = 0;
    private static float y = 0;

    /**
     * Returns false so each view still runs its own touch and click handling after this listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN :

                x = event.getRawX();
                y = event.getRawY();
                // Press start time, compared against the release time.
                oldTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE :
                float nowX = event.getRawX();
                float nowY = event.getRawY();
                // Deltas are taken from the last event rather than the down point, so each move
                // adds only its own step; e.g. raw x 100 then 112 shifts the window 12 px. With the
                // right-edge gravity x counts leftwards, so the step is subtracted.
                float movedX = nowX - x;
                float movedY = nowY - y;
                x = nowX;
                y = nowY;
                //拖动悬浮窗
                float_params.x -= movedX;
                float_params.y += movedY;
                float_window.updateViewLayout(float_frameLayout, float_params);
                break;
            case MotionEvent.ACTION_UP :
                // The click listener is detached on release and restored through the handler: at
                // once for a press under 140 ms, or 500 ms later otherwise (for example after a
                // 600 ms drag), so a long press or drag is not taken as a tap.
                floatWindowsImg.setOnClickListener(null);
                long newTime = System.currentTimeMillis();
                if (newTime - oldTime < 140) {
                    mHandler.sendEmptyMessage(SET_FLOATWINDOWIMG_LISTENNER);
                } else {
                    mHandler.sendEmptyMessageDelayed(SET_FLOATWINDOWIMG_LISTENNER, 500);
                }
                x = y = 0;
                break;
        }
        return false;
    }
    /**
     * Instance field on the single listener object; its initial value is read only if a release
     * arrives without a down.
     */
    long oldTime = System.currentTimeMillis();

    /**
     * Clears every pending message, including delayed retries and closes; the window itself stays
     * in place.
     */
    public static void onDestroy(Context context){
        mHandler.removeCallbacksAndMessages(null);
    }
    public static void onResume(Context context){

    }
    public static void onPause(Context context){

    }


}
