package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad network's native ad: a load answers with one ad whose fields name the
 * position id it was loaded with. Its poster and logo are plain one-colour image files.
 */
public class NativeAd {
    private final Context context;
    private final String posId;
    private final INativeAdListener listener;
    private boolean destroyed;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        MobAdManager.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (posId == null || posId.isEmpty()) {
                    listener.onAdFailed(new NativeAdError(-1, "no ad for this position"));
                    return;
                }
                try {
                    List<INativeAdData> list = new ArrayList<>();
                    list.add(new Data(imageFile("poster", Color.rgb(0x28, 0x35, 0x93)), imageFile("logo", Color.GRAY)));
                    listener.onAdSuccess(list);
                } catch (Exception e) {
                    listener.onAdFailed(new NativeAdError(-2, e.toString()));
                }
            }
        });
    }

    public void destroyAd() {
        destroyed = true;
    }

    private AdFile imageFile(String name, int color) throws Exception {
        File file = new File(context.getCacheDir(), "native_" + name + ".png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
        // The url here is a local absolute file path to a 64 by 64 one-colour PNG in the cache
        // directory, not the web address a real ad image file gives.
        return new AdFile(file.getAbsolutePath());
    }

    static class AdFile implements INativeAdFile {
        private final String url;

        AdFile(String url) {
            this.url = url;
        }

        @Override
        public String getUrl() {
            return url;
        }
    }

    class Data implements INativeAdData {
        private final AdFile poster;
        private final AdFile logo;
        public int shows;
        public int clicks;

        Data(AdFile poster, AdFile logo) {
            this.poster = poster;
            this.logo = logo;
        }

        @Override
        public boolean isAdValid() {
            return !destroyed;
        }

        @Override
        public String getTitle() {
            return "native ad " + posId;
        }

        @Override
        public String getDesc() {
            return "native ad text for position " + posId;
        }

        @Override
        public String getClickBnText() {
            return "open " + posId;
        }

        @Override
        public List<INativeAdFile> getImgFiles() {
            return Collections.<INativeAdFile>singletonList(poster);
        }

        @Override
        public INativeAdFile getLogoFile() {
            return logo;
        }

        /**
         * This only counts and logs the show; the real ad data reports the impression to the ad
         * network.
         */
        @Override
        public void onAdShow(View view) {
            shows++;
            Log.i("NativeAd", "show " + posId);
        }

        /**
         * This only counts and logs the click; the real ad data reports the click to the network
         * and opens the ad's target.
         */
        @Override
        public void onAdClick(View view) {
            clicks++;
            Log.i("NativeAd", "click " + posId);
        }
    }
}
