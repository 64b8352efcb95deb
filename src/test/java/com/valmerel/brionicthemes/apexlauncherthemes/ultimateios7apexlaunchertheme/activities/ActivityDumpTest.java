/*
 * Checks the activity-dump screen end to end. Two launchable activities are registered with the
 * fake package manager, the dump button is clicked, and the test waits for the chooser that offers
 * the file by mail. Afterwards it checks the final progress, the file's lines, that the screen
 * finished, and the wrapped send intent.
 */
package com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityDumpTest {
    @Test
    public void buttonDumpsLaunchableActivitiesAndOffersTheFileByMail() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String pkg : new String[] {"org.example.mail", "org.example.clock"}) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            // Each fake app gets an activity with a MAIN plus LAUNCHER filter, so the dump's
            // launcher query returns it.
            pm.addActivityIfNotPresent(main);
            pm.addIntentFilterForActivity(main, filter);
        }
        ActivityDump dump = Robolectric.buildActivity(ActivityDump.class).setup().get();
        dump.findViewById(R.id.activity_dump).performClick();
        Intent chooser = null;
        // The dump runs on its own thread, so the test polls. It runs up to 250 rounds of 20 ms,
        // about 5 seconds, and each round idles the main looper to deliver posted callbacks until
        // an activity start is seen.
        for (int i = 0; i < 250 && chooser == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(dump).getNextStartedActivity();
        }
        assertEquals(100, dump.myProgressDialog.getProgress());
        File outfile = new File(Environment.getExternalStorageDirectory(), "ThemeDump");
        List<String> lines = Files.readAllLines(outfile.toPath());
        // Three lines: the two registered apps plus one more launchable activity that the package
        // manager already knows.
        assertEquals(3, lines.size());
        assertTrue(String.join("\n", lines).contains(" org.example.clock/org.example.clock.Main"));
        assertTrue(dump.isFinishing());

        // The chooser carries the real send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(outfile), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertArrayEquals(new String[] {"developer1@mail.example", "developer2@mail.example"},
                send.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
