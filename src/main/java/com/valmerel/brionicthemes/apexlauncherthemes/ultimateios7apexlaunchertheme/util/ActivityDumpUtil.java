/*
 * Finds every activity a home screen can show and writes each one as a text line to a file on a
 * background thread, then reports back on the main thread. dumpActivityInformation starts the
 * work. Each written line posts a percentage to the progress listener through a main-looper
 * handler. After the file is closed without error, onComplete is posted with the file.
 * setOnProgressListener returns this so it can be chained onto the constructor before the dump
 * starts.
 */
package com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * Writes one line per launchable activity installed, its label and its component name
 * (package/class), to a file off the main thread. Progress (a percent) and completion are
 * reported on the main thread.
 */
public class ActivityDumpUtil {
    private static final String TAG = ActivityDumpUtil.class.getSimpleName();

    public interface ActivityDumpCallback {
        void onComplete(File outfile);
    }

    public interface OnProgressListener {
        void onProgress(int progress);
    }

    private final Context mContext;
    private final File mOutfile;
    private final ActivityDumpCallback mCallback;
    /**
     * Bound to the main looper, so every progress and completion callback runs on the UI thread
     * even though the background thread posts it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnProgressListener mProgressListener;

    public ActivityDumpUtil(Context context, File outfile, ActivityDumpCallback callback) {
        mContext = context;
        mOutfile = outfile;
        mCallback = callback;
    }

    public ActivityDumpUtil setOnProgressListener(OnProgressListener listener) {
        mProgressListener = listener;
        return this;
    }

    public void dumpActivityInformation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PackageManager pm = mContext.getPackageManager();
                // Matches activities that declare both MAIN and LAUNCHER, the pair that marks an
                // app's home-screen entry.
                Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
                List<ResolveInfo> activities = pm.queryIntentActivities(launchable, 0);
                try {
                    FileWriter out = new FileWriter(mOutfile);
                    try {
                        for (int i = 0; i < activities.size(); i++) {
                            ActivityInfo info = activities.get(i).activityInfo;
                            out.write(info.loadLabel(pm) + " " + info.packageName + "/" + info.name + "\n");
                            // Percent done after line i+1, by integer division: with 3 activities
                            // the posts are 33, 66 and 100, so the last post is 100 whenever the
                            // list is not empty. An empty list posts no progress at all.
                            postProgress((i + 1) * 100 / activities.size());
                        }
                    } finally {
                        // Closing in finally releases the writer even when a write throws; that
                        // IOException then reaches the catch below.
                        out.close();
                    }
                } catch (IOException e) {
                    Log.e(TAG, "Could not write " + mOutfile, e);
                    // On a write failure the thread ends here, so onComplete is not posted and the
                    // caller only sees the log entry.
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onComplete(mOutfile);
                    }
                });
            }
        }).start();
    }

    private void postProgress(final int progress) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mProgressListener.onProgress(progress);
            }
        });
    }
}
