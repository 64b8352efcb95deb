/*
 * Gathers app information into a file and hands it to an e-mail chooser. Tapping the button
 * creates an ActivityDumpUtil that writes to "ThemeDump" at the external storage root, attaches a
 * progress listener, then starts dumpActivityInformation. Progress reports drive a horizontal
 * progress dialog. The completion callback builds the send intent, dismisses the dialog and closes
 * the screen.
 */
package com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.R;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.util.ActivityDumpUtil;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.util.Util;

import java.io.File;

public class ActivityDump extends Activity {
	private static final String TAG = ActivityDump.class.getSimpleName();
	private Button button;
	Context context;
	ProgressBar myProgressBar;
	ProgressDialog myProgressDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// The theme is applied before super.onCreate so it takes effect when the window is
    	// created.
    	Util.onActivityCreateSetTheme(this);
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_dump);
	    
	    context = this;
	    myProgressBar = (ProgressBar) findViewById(R.id.progressBar);
	    
	    myProgressDialog = new ProgressDialog(context);

	    // Cancelable, so Back can dismiss the dialog; no cancel listener is set, so dismissing it
	    // only hides the dialog.
	    myProgressDialog.setCancelable(true);
	    myProgressDialog.setMessage("Gathering Your App's to Email");
	    myProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	    
        button = (Button) findViewById(R.id.activity_dump);
	    button.setOnClickListener(new View.OnClickListener () {
	        @Override
	        public void onClick(View v) {
	            File outfile = new File(Environment.getExternalStorageDirectory(), "ThemeDump");
	            // The progress listener is chained on before dumpActivityInformation, so it is in
	            // place before the dump starts.
	            new ActivityDumpUtil(ActivityDump.this, outfile, new ActivityDumpUtil.ActivityDumpCallback() {
  					@Override
					public void onComplete(File outfile) {
     	                // The finished file is attached as EXTRA_STREAM. The body names the
     	                // device, the Android release and the app name. The progress dialog is
     	                // dismissed and finish() closes this screen once the chooser has been started.
     	                Intent i = new Intent(Intent.ACTION_SEND);
	                    i.setType("text/plain");
	                    // Uri.fromFile gives a file URI for the dump, which the receiving app
	                    // reads as the attachment.
	                    Uri uri = Uri.fromFile(outfile);
	                    i.putExtra(Intent.EXTRA_STREAM,uri);
	                    i.putExtra(Intent.EXTRA_EMAIL,new String[]{"developer1@mail.example","developer2@mail.example"});
	                    i.putExtra(Intent.EXTRA_SUBJECT,"Icon Support (Ultimate iOS7)");
	                    i.putExtra(Intent.EXTRA_TEXT,"Using "+Build.DEVICE+" with Android version "+Build.VERSION.RELEASE+" on "+getResources().getString(R.string.app_name));
	                    startActivity(Intent.createChooser(i, "Send e-mail.."));
	                    myProgressDialog.dismiss();
	                    finish();
	                }
	            }).setOnProgressListener(new ActivityDumpUtil.OnProgressListener() {

	                    @Override
	                    public void onProgress(int progress) {
	                        //Set the dialog's progress
	                        myProgressDialog.setProgress(progress);

	                        //Show ProgressDialog
	                        myProgressDialog.show();

	                        //Log it
	                        Log.i(TAG, String.format("Progress[%s%s]", progress, "%"));
	                    }

	                }).dumpActivityInformation();
	        }
        });
}}
