package com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.activities;

import android.app.Activity;
import android.os.Bundle;

import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.R;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.util.Util;

/**
 * Static about screen. The theme is set before super.onCreate so it takes effect on inflation.
 */
public class About extends Activity {
@Override
public void onCreate(Bundle savedInstanceState){
	Util.onActivityCreateSetTheme(this);
	super.onCreate(savedInstanceState);
	setContentView(R.layout.about);
	}
}
