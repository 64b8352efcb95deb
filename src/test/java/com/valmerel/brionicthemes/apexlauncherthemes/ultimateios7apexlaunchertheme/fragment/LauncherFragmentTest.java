/*
 * Checks the launcher grid on the main screen. It has three entries. While nothing handles the
 * first entry's intent, a tap only shows a not-installed toast. Once a matching activity is
 * registered, the same tap sends the intent with this app's package name.
 */
package com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.GridView;

import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.MainActivity;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherFragmentTest {
    @Test
    public void tapAppliesTheThemeInAnInstalledLauncherOrSaysItIsMissing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Discards the startup helper intent queued by the first start so that it is not taken for
        // the apply intent.
        shadowOf(activity).getNextStartedActivity();
        GridView grid = (GridView) activity.findViewById(R.id.grid);
        assertEquals(3, grid.getCount());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("Apex Launcher is not installed.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName apex = new ComponentName("com.anddoes.launcher", "com.anddoes.launcher.Apply");
        IntentFilter filter = new IntentFilter("com.anddoes.launcher.SET_THEME");
        // The filter carries DEFAULT, the category that implicit startActivity calls require of a
        // receiving activity.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        pm.addActivityIfNotPresent(apex);
        pm.addIntentFilterForActivity(apex, filter);
        // The same tap, now with a handler registered, starts the intent instead of showing the
        // toast.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.anddoes.launcher.SET_THEME", sent.getAction());
        assertEquals(activity.getPackageName(),
                sent.getStringExtra("com.anddoes.launcher.THEME_PACKAGE_NAME"));
    }
}
