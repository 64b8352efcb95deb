/*
 * Tests the settings screen's theme buttons, its icon-picker choice and where back leads. A theme
 * button finishes the screen and restarts it. choose() clicks one, checks the finish, and builds
 * the restarted screen from the intent it sent, returning that screen for more checks.
 */
package com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.activities;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.RadioButton;

import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.MainActivity;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static Settings choose(Settings settings, int button) {
        settings.findViewById(button).performClick();
        assertTrue(settings.isFinishing());
        Intent again = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(Settings.class, again).setup().get();
    }

    @Test
    public void themeRoundTripThroughTheButtons() {
        Settings light = choose(Robolectric.buildActivity(Settings.class).setup().get(), R.id.theme_light);
        SharedPreferences themes = light.getSharedPreferences("THEMES", MODE_PRIVATE);
        // Read with the opposite default, so the check fails if the key was never written;
        // choosing light stores false.
        assertFalse(themes.getBoolean("theme", true));
        assertEquals(R.style.AppTheme_Light, light.getThemeResId());
        assertTrue(((RadioButton) light.findViewById(R.id.theme_light)).isChecked());
        assertFalse(((RadioButton) light.findViewById(R.id.theme_dark)).isChecked());
        // Screens created after the choice also take the light theme, so the choice reaches more
        // than the settings screen.
        assertEquals(R.style.AppTheme_Light,
                Robolectric.buildActivity(ChangeLog.class).setup().get().getThemeResId());
        assertEquals(R.style.AppTheme_Light,
                Robolectric.buildActivity(MainActivity.class).setup().get().getThemeResId());

        Settings dark = choose(light, R.id.theme_dark);
        // The same check reversed: choosing dark stores true.
        assertTrue(themes.getBoolean("theme", false));
        assertEquals(R.style.AppTheme, dark.getThemeResId());
    }

    @Test
    public void iconPickerIsSavedAndBackReturnsHome() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        SharedPreferences picker = settings.getSharedPreferences("PICKER", MODE_PRIVATE);
        settings.findViewById(R.id.iconpicker_cat).performClick();
        // Each picker button is read with the opposite default: the category choice stores false
        // and the standard choice stores true.
        assertFalse(picker.getBoolean("iconpicker", true));
        settings.findViewById(R.id.iconpicker_std).performClick();
        assertTrue(picker.getBoolean("iconpicker", false));

        settings.onBackPressed();
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Back starts the main screen with CLEAR_TOP, so an existing main screen is brought
        // forward with the activities above it cleared.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // With the main component disabled, as hide-app does, back only finishes settings and
        // starts nothing.
        settings.getPackageManager().setComponentEnabledSetting(home.getComponent(),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }
}
