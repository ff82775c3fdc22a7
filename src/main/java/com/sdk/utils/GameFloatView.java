package com.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.sdk.R;

/**
 * The dialogs behind the overlay buttons: the privacy notice ("more") and the age notice
 * ("twelve").
 */
public class GameFloatView {
    public static AlertDialog dialog;

    public static void ShowDialog(Activity activity) {
        show(activity, R.string.privacy_title, R.string.privacy_text);
    }

    public static void showSL(Activity activity) {
        show(activity, R.string.age_title, R.string.age_text);
    }

    private static void show(Activity activity, int title, int text) {
        // Each call builds a new dialog, and only the latest one is kept in dialog. OK just
        // dismisses it.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
