/*
 * Shows the helper screen that MainActivity opens only on first launch. It applies the saved theme
 * before super.onCreate, and its close button finishes the activity, returning to the screen
 * underneath.
 */
package com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.R;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.util.Util;

public class StartupHelper extends Activity {
	Button button;
@Override
public void onCreate(Bundle savedInstanceState){
	Util.onActivityCreateSetTheme(this);
	super.onCreate(savedInstanceState);
	setContentView(R.layout.startup_helper);
	button = (Button) findViewById(R.id.close_helper);
	button.setOnClickListener(new View.OnClickListener ()
    {

        @Override
        public void onClick(View v) { 
           finish();
        }});
}

}
