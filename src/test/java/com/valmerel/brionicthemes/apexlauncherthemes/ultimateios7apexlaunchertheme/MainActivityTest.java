/*
 * Robolectric tests of the main screen. They check the default dark theme, the five tabs with the
 * pager kept in step both ways, and that the startup helper appears on the first start only. They
 * also check that the options menu opens its screens and exits, and that the hide-app dialog
 * disables the launcher entry only on yes. Each test builds a fresh activity through start().
 */
package com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.activities.About;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.activities.ActivityDump;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.activities.ChangeLog;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.activities.Settings;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.activities.StartupHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity start() {
        // setup() runs create, start, post-create and resume, so views and action bar tabs exist
        // when the activity is returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void opensDarkWithFiveTabsThatThePagerFollows() {
        MainActivity activity = start();
        assertEquals(R.style.AppTheme, activity.getThemeResId());
        ActionBar bar = activity.getSupportActionBar();
        assertEquals(5, bar.getTabCount());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Indexed by tab position; slot 0 is never read because the loop below stops at 1.
        int[] texts = {0, R.string.extras_text, R.string.support_text, R.string.contact_text, R.string.help_text};
        // Walks down from the last tab, starting while tab 0 is selected, so each selection moves
        // to a different page.
        for (int i = 4; i > 0; i--) {
            bar.selectTab(bar.getTabAt(i));
            // Runs pending main-looper work so the fragment transaction that adds the new page
            // finishes before the pager and the page view are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            ViewGroup page = (ViewGroup) activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView();
            assertEquals(activity.getString(texts[i]), ((TextView) page.getChildAt(0)).getText().toString());
        }
        // The reverse direction: moving the pager selects the matching tab through onPageSelected.
        pager.setCurrentItem(2);
        assertEquals(2, bar.getSelectedNavigationIndex());
    }

    @Test
    public void startupHelperOpensOnTheFirstStartOnly() {
        Intent helper = shadowOf(start()).getNextStartedActivity();
        assertEquals(StartupHelper.class.getName(), helper.getComponent().getClassName());
        StartupHelper shown = Robolectric.buildActivity(StartupHelper.class, helper).setup().get();
        shown.findViewById(R.id.close_helper).performClick();
        assertTrue(shown.isFinishing());
        // A second start queues no activity, so the helper shows only on the first start.
        assertNull(shadowOf(start()).getNextStartedActivity());
    }

    @Test
    public void menuItemsOpenTheirScreensAndExitCloses() {
        MainActivity activity = start();
        // Takes the startup helper's intent off the queue so that the next read returns the menu
        // item's intent.
        shadowOf(activity).getNextStartedActivity();
        int[] items = {R.id.settings, R.id.about, R.id.request_icons, R.id.changelog};
        List<Class<? extends Activity>> screens = Arrays.asList(Settings.class, About.class,
                ActivityDump.class, ChangeLog.class);
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
            // Also creates each screen from the intent it received, so a screen that fails to
            // start fails this test.
            Robolectric.buildActivity(screens.get(i), next).setup();
        }
        shadowOf(activity).clickMenuItem(R.id.exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hideAppDisablesTheLauncherEntryOnlyOnYes() {
        MainActivity activity = start();
        ComponentName main = new ComponentName(activity, MainActivity.class);
        PackageManager pm = activity.getPackageManager();
        shadowOf(activity).clickMenuItem(R.id.hide_app);
        // The negative answer comes first, which shows that declining leaves the component enabled
        // before the positive answer disables it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(main));
        shadowOf(activity).clickMenuItem(R.id.hide_app);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(main));
        assertEquals(activity.getString(R.string.hideiconconfirm), ShadowToast.getTextOfLatestToast());
    }
}
