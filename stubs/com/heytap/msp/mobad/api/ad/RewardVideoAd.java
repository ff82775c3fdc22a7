package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

/**
 * Stand-in for the ad network's reward video: a load makes it ready, and a shown video plays
 * through, PLAY_TIME ms, to the reward and the close. One load serves one show.
 */
public class RewardVideoAd {
    public static final long PLAY_TIME = 5000;

    private final String posId;
    private final IRewardVideoAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * params is not read here, so its fetchTimeout has no effect.
     */
    public void loadAd(RewardVideoAdParams params) {
        MobAdManager.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (posId == null || posId.isEmpty()) {
                    listener.onAdFailed(-1, "no ad for this position");
                    return;
                }
                ready = true;
                listener.onAdSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    /**
     * Nothing is drawn here: the listener calls fire on a timer, where the real ad plays a
     * full-screen video.
     */
    public void showAd() {
        if (!isReady()) {
            listener.onVideoPlayError("no video loaded");
            return;
        }
        ready = false;
        listener.onVideoPlayStart();
        MobAdManager.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onVideoPlayComplete();
                listener.onReward();
                listener.onVideoPlayClose(PLAY_TIME);
            }
        }, PLAY_TIME);
    }

    public void destroyAd() {
        destroyed = true;
    }
}
