/*
 * Preloads and plays rewarded videos for Parms.REWARD_VIDEO_POS_ID, sending results to AdManager
 * and GameManager. Each load replaces the static RewardVideoAd with a new one whose listener is a
 * new RewardVideoAD instance. Play requests wait on a Handler, and the reward type they carry is
 * reported by the later callbacks. GameManager.mHandler gets message 0 after a reward and message
 * 1 after a close or when no video is ready. onCreate must run before the other static methods,
 * since they use the ad object that it creates.
 */
package com.sdk.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.gamecontrol.GameManager;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.sdk.utils.AdManager;
import com.sdk.utils.MainUtils;
import com.sdk.utils.Parms;
import com.sdk.utils.PublicParams;

public class RewardVideoAD implements IRewardVideoAdListener {
    private static final String TAG = "RewardVideoAD";
    private static Context mContext;
    /**
     * Replaced on every load, so the ready check and destroy apply to the most recent load.
     */
    private static RewardVideoAd mRewardVideoAd;

    private final static int SHOW_VIDEO = 0;
    private final static int LOAD_AD = 1;

    /**
     * Runs delayed play and load requests; removing a pending message before sending keeps only
     * the latest one of each kind.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_VIDEO:
                    playVideo();
                    break;
                case LOAD_AD:
                    loadVideo();
                    break;
            }
        };
    };
    public static void onPause() {

    }

    public static void onResume() {

    }

    public static void onDestroy() {

        mRewardVideoAd.destroyAd();
    }

    public static void onCreate(Context context) {
        mContext = context;
        init();
    }


    private static void init() {
        // Loads right away, so a video can be ready before the first play request.
        loadVideo();   //提前加载激励视频
    }

    public static void loadVideoDelay(long delay_time) {
        mHandler.removeMessages(LOAD_AD);
        mHandler.sendEmptyMessageDelayed(LOAD_AD, delay_time);
    }

    public static void loadVideo() {
        // A new listener per load, so can_reward starts false for each video.
        mRewardVideoAd = new RewardVideoAd(mContext, Parms.REWARD_VIDEO_POS_ID, new RewardVideoAD());
        RewardVideoAdParams videoAdParams = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3 * 1000L).build();
        mRewardVideoAd.loadAd(videoAdParams);
    }

    public static void playVideo() {

        MainUtils.show_log(TAG, "RewardVideoAD-playVideo");

        if (ad_is_ready()) { //广告资源 匹配状态是不是已经可以展现
            mRewardVideoAd.showAd();
            PublicParams.TG_Event(TAG,"playVideo");
        } else {
            // Sends the same message 1 that follows a close and shows a toast; no load is queued
            // here.
            GameManager.mHandler.sendEmptyMessage(1);
            Toast.makeText(mContext, "视频广告暂未加载，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }
    public static boolean ad_is_ready() {
        return mRewardVideoAd.isReady();
    }

    private static int reward_type = -1;
    /**
     *
     * @param reward_type 激励用户的类型
     * @param delay_time 播放的延时
     */
    public static void playVideoDelay(int reward_type, long delay_time) {
        // Kept in a static field so the reward, failure and close callbacks report the type of the
        // latest request.
        RewardVideoAD.reward_type = reward_type;
        mHandler.removeMessages(SHOW_VIDEO);
        mHandler.sendEmptyMessageDelayed(SHOW_VIDEO, delay_time);
    }

    @Override
    public void onAdSuccess() {
        MainUtils.show_log(TAG, "RewardVideoAD- onAdSuccess ====> ");
    }

    @Override
    public void onAdFailed(String s) {
        MainUtils.show_log(TAG, " RewardVideoAD-onAdFailed ====> " + s);
        loadVideoDelay(1000 * 10);
    }

    @Override
    public void onAdFailed(int i, String s) {
        MainUtils.show_log(TAG, " RewardVideoAD-onAdFailed ====> " + s);
        loadVideoDelay(1000 * 10);
    }

    @Override
    public void onAdClick(long l) {

        // Click, show and close are reported with type 0, not the stored reward_type.
        AdManager.onVideoAdClick(0);

    }

    @Override
    public void onVideoPlayStart() {
        AdManager.onVideoAdShow(0);
    }

    @Override
    public void onVideoPlayComplete() {
        MainUtils.show_log(TAG, " RewardVideoAD-onVideoPlayComplete ====> ");
        PublicParams.TG_Event(TAG,"onVideoPlayComplete-视频播放完成");

    }

    @Override
    public void onVideoPlayError(String s) {
        MainUtils.show_log(TAG, "RewardVideoAD- onVideoPlayError ====> " + s);

        // Reports the reward as failed, then loads the next video at once.
        AdManager.onVideoAdRewardFailed(reward_type); //发送播放视频失败消息

        loadVideoDelay(0); //加载下一屏视频

    }

    /**
     * Per-instance flag set by onReward; for example, a user who closes before the reward point
     * gets no onReward, so close reports a failed reward.
     */
    private boolean can_reward = false;

    @Override
    public void onVideoPlayClose(long l) {

        AdManager.onVideoAdClose(0);

        PublicParams.TG_Event(TAG,"onVideoPlayClose-提前关闭");

        loadVideoDelay(0); //提前关闭视频的时候，也要加载下一屏的视频

        if (!can_reward) {
            AdManager.onVideoAdRewardFailed(reward_type);
        } else {
            // Resets the flag after a rewarded close, so a second close on the same listener
            // counts as unrewarded.
            can_reward = false;
        }

        GameManager.mHandler.sendEmptyMessage(1);

    }

    @Override
    public void onLandingPageOpen() {
        MainUtils.show_log(TAG, "RewardVideoAD- onLandingPageOpen ====> ");
    }

    @Override
    public void onLandingPageClose() {
        MainUtils.show_log(TAG, "RewardVideoAD- onLandingPageClose ====> ");

        // Coming back from the landing page counts as a close and also reloads, without the reward
        // check done in onVideoPlayClose.
        AdManager.onVideoAdClose(0);

        loadVideoDelay(0); //加载下一屏视频

    }

    @Override
    public void onReward(Object... objects) {
        can_reward = true;

        MainUtils.show_log(TAG, " RewardVideoAD-onReward ====> ");

        AdManager.onVideoAdReward(reward_type);

        // Tells GameManager's handler, with message 0, that the reward was granted.
        GameManager.mHandler.sendEmptyMessage(0);
    }
}
