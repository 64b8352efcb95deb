package com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.util;

import android.app.Activity;
import android.content.Intent;

import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.R;

/**
 * The theme every screen applies before super.onCreate: 0 for AppTheme (dark), 1 for
 * AppTheme_Light.
 */
public class Util {
    public static int sTheme;

    /** Keeps the new theme and restarts the activity so that it shows in it. */
    public static void changeToTheme(Activity activity, int theme) {
        sTheme = theme;
        activity.finish();
        activity.startActivity(new Intent(activity, activity.getClass()));
    }

    public static void onActivityCreateSetTheme(Activity activity) {
        activity.setTheme(sTheme == 1 ? R.style.AppTheme_Light : R.style.AppTheme);
    }
}
