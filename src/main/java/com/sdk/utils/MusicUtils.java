package com.sdk.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Background music follows the game screen: the music stream is muted while it is paused.
 */
public class MusicUtils {
    private static AudioManager audioManager;
    public static boolean isPlaying = false;

    public static void init(Context context) {
        // Until this runs, play, pause and stop do nothing.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void playBGM() {
        if (audioManager == null) {
            return;
        }
        // This unmutes the device's whole music stream, not just this app's sound. Flag 0 shows no
        // volume UI.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
        isPlaying = true;
    }

    public static void pauseBGM() {
        if (audioManager == null) {
            return;
        }
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        isPlaying = false;
    }

    /**
     * Ends the music for good and hands the unmuted stream back to the system.
     */
    public static void stopBGM() {
        if (audioManager == null) {
            return;
        }
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
        // Cleared so that later play and pause calls do nothing until init runs again.
        audioManager = null;
        isPlaying = false;
    }
}
