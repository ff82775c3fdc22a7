/*
 * Walks the game through one session in order and prints each state on lines that start with GAME.
 * The session covers the splash and its ad, the game screen with sign-in and music, the windows
 * and the banner, and each overlay button. It goes on to the coin window's reward video, pause and
 * resume, the timed interstitial, the file helpers and the Back key. Time passes only through
 * TestHost.run, so these waits are what let posted and timed work happen, and each read depends on
 * the total time reached by then. windows lists the window views, files runs FileUtils on files it
 * makes, and say prints one line.
 */
package com.sdk;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;

import com.nearme.game.sdk.GameCenterSDK;
import com.sdk.superfun.FileUtils;
import com.sdk.superfun.oppoManager;
import com.sdk.utils.MusicUtils;
import com.sdk.utils.Parms;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;


import static com.sdk.TestHost.run;
import static com.sdk.TestHost.text;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the game under Robolectric. It does the host's part: it launches SplashActivity as
 * the launcher does, starts the activity the splash asks for, runs the main looper on and prints
 * what the screen holds. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

    @Test
    public void launch() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        say("launcher started " + splash.get().getClass().getSimpleName());
        // 1500 ms is past the 1100 ms by which the splash ad is on screen.
        run(1500);
        say("splash ad on screen: " + text(splash.get().getWindow().getDecorView()));
        // At 5000 ms in all, the splash has asked for the game, which it does by about 4100 ms;
        // getNextStartedActivity hands that Intent over once.
        run(3500);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        say("splash asked for " + next.getComponent().getClassName());

        // The game is built from the splash's own Intent, so anything the splash put in it reaches
        // the game.
        ActivityController<GameMainActivity> game = Robolectric.buildActivity(GameMainActivity.class, next).setup();
        run(1500);
        // The splash, which finishes within a second of starting the game, is printed here and
        // then taken through the rest of its lifecycle.
        say("splash finishing: " + splash.get().isFinishing());
        splash.pause().stop().destroy();
        say("game screen: " + text(game.get().getWindow().getDecorView()));
        say("sign-in: token=" + oppoManager.token + " ssoid=" + oppoManager.ssoid);
        say("music playing: " + MusicUtils.isPlaying);
        windows();
        run(4500);
        say("banner after 5.5 s: showing=" + Parms.banner_is_showing + ", on screen: " + text(game.get().getWindow().getDecorView()));

        // Every window whose first child is an ImageView is taken as an overlay button and
        // pressed. The dialog it opens is printed and then dismissed, so the next button's report
        // does not show it. The printed leisure jump count is a running total.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window instanceof ViewGroup && ((ViewGroup) window).getChildAt(0) instanceof ImageView) {
                ((ViewGroup) window).getChildAt(0).performClick();
                run(100);
                Dialog dialog = ShadowDialog.getLatestDialog();
                say("pressed an overlay button: dialog " + (dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView()) : "none")
                        + ", leisure jumps " + GameCenterSDK.getInstance().leisureJumps);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

        // Message 3 goes to the game screen's handler; the window this adds is taken below as the
        // coin window, the last one in the list.
        game.get().handler.sendEmptyMessage(3);
        run(100);
        windows();
        View coins = WindowManagerGlobal.getInstance().getWindowViews().get(WindowManagerGlobal.getInstance().getWindowViews().size() - 1);
        ((ViewGroup) coins).getChildAt(0).performClick();
        run(100);
        say("coin window tapped: reward video playing");
        // 6000 ms lets the reward video started by the tap play out before the messages are
        // printed.
        run(6000);
        say("messages to the game: " + UnityPlayer.sentMessages);
        // The music flag is printed once after the pause and once after the resume.
        game.pause();
        say("paused: music playing " + MusicUtils.isPlaying);
        game.resume();
        say("resumed: music playing " + MusicUtils.isPlaying);
        // 90 s of looper time lets the timed interstitial come due; the latest dialog is printed
        // along with the banner's hiding flag.
        run(90000);
        Dialog inter = ShadowDialog.getLatestDialog();
        say("timed interstitial: " + (inter != null && inter.isShowing() ? text(inter.getWindow().getDecorView()) : "none")
                + ", banner hidden for it: " + Parms.banner_hiding);
        files(game.get());
        // Back is sent to the game screen, and the exit dialog's state is printed.
        game.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        say("Back: exit dialog showing " + GameCenterSDK.getInstance().exitDialog.isShowing());
    }

    /**
     * The file utilities on files this run makes.
     */
    private static void files(GameMainActivity game) throws Exception {
        File dir = new File(game.getFilesDir(), "run");
        dir.mkdirs();
        File copy = new File(dir, "coins.png");
        // Prints whether the copy worked and the copy's size, which is 0 when no file was made.
        say("copy asset coins.png: " + FileUtils.copyFilesFassets(game, "coins.png", copy.getPath()) + ", " + copy.length() + " bytes");
        // 26 bytes repeated 1000 times give 26000 bytes.
        byte[] text = "a line of the game's save\n".repeat(1000).getBytes();
        File zip = new File(dir, "save.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            ZipEntry entry = new ZipEntry("save.txt");
            // STORED with the size and CRC set before putNextEntry writes the size into the local
            // header, where getZipFileUncompressSize is expected to find 26000.
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(text.length);
            CRC32 crc = new CRC32();
            crc.update(text);
            entry.setCrc(crc.getValue());
            out.putNextEntry(entry);
            out.write(text);
        }
        File saved = new File(dir, "saved.zip");
        FileUtils.save_input_stream_2_file(new FileInputStream(zip), saved.getPath());
        // The saved file is the whole zip, so its length is more than 26000 by the size of the
        // headers and the central directory.
        say("zip of " + text.length + " bytes saved as " + saved.length() + " bytes; uncompressed size read: "
                + FileUtils.getZipFileUncompressSize(new FileInputStream(saved)));
        // The device's part: Robolectric's StatFs is given the real disk under its storage folder.
        File storage = Environment.getExternalStorageDirectory();
        // Block counts use Robolectric's StatFs block size of 4096 bytes, so the printed free
        // space is the usable bytes rounded down to a multiple of 4096.
        ShadowStatFs.registerStats(storage, (int) (storage.getTotalSpace() / 4096), (int) (storage.getFreeSpace() / 4096),
                (int) (storage.getUsableSpace() / 4096));
        // yiwei reverses the int's bytes, so this prints 0x44332211.
        say("free space: " + FileUtils.getSdcardAvailableSize() + " bytes; yiwei(0x11223344) = 0x" + Integer.toHexString(FileUtils.yiwei(0x11223344)));
    }

    /**
     * One line per window view, giving its class, whether it is visible or hidden, and, for a
     * ViewGroup, its number of direct children.
     */
    private static void windows() {
        StringBuilder sb = new StringBuilder();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            sb.append("\nGAME |     ").append(window.getClass().getSimpleName())
                    .append(window.getVisibility() == View.VISIBLE ? " visible" : " hidden");
            if (window instanceof ViewGroup) {
                sb.append(", ").append(((ViewGroup) window).getChildCount()).append(" views");
            }
        }
        say("windows:" + sb);
    }

    /**
     * The GAME prefix sets these lines apart from the rest of the test output.
     */
    private static void say(String line) {
        System.out.println("GAME | " + line);
    }
}
