/*
 * Lets the user pick a dark or light theme and a standard or category icon picker. Each radio
 * button has two listeners. A click writes the real choice (THEMES "theme", PICKER "iconpicker").
 * A checked-change writes that button's own checked state into a separate preference file under
 * "booleanValue". onStart and onResume read those four files back and set each button, so the
 * buttons show the last saved state when the screen is rebuilt. Back goes to the app's launch
 * activity rather than just closing.
 */
package com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.R;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.util.Util;

public class Settings extends Activity implements View.OnClickListener {
	
    /**
     * Each of these four holds the boolean returned by commit(), meaning whether the write
     * succeeded, not whether the button is checked. The listeners write them; nothing here reads
     * them.
     */
    boolean ThemeLight;
    boolean ThemeDark;
    boolean IconPickerCat;
    boolean IconPickerStd;
	RadioButton rbThemeLight;
	RadioButton rbThemeDark;
	RadioButton rbIconPickerCat;
	RadioButton rbIconPickerStd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
		Util.onActivityCreateSetTheme(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.settings);

    findViewById(R.id.theme_dark).setOnClickListener(this);
    findViewById(R.id.theme_light).setOnClickListener(this);
    findViewById(R.id.iconpicker_cat).setOnClickListener(this);
    findViewById(R.id.iconpicker_std).setOnClickListener(this);
    
    // One editor per file is taken once and reused by its listener for every later commit.
    final SharedPreferences.Editor themeDarkEditor = getSharedPreferences("rbThemeDark", MODE_PRIVATE).edit();   
    final SharedPreferences.Editor themeLightEditor = getSharedPreferences("rbThemeLight", MODE_PRIVATE).edit();
    final SharedPreferences.Editor iconPickerCatEditor = getSharedPreferences("rbIconPickerCat", MODE_PRIVATE).edit();
    final SharedPreferences.Editor iconPickerStdEditor = getSharedPreferences("rbIconPickerStd", MODE_PRIVATE).edit();
    
    rbThemeDark = (RadioButton)findViewById(R.id.theme_dark);   
    rbThemeLight = (RadioButton)findViewById(R.id.theme_light);
    rbIconPickerCat = (RadioButton)findViewById(R.id.iconpicker_cat);
    rbIconPickerStd = (RadioButton)findViewById(R.id.iconpicker_std);
    
    // This fires only when the checked state actually changes, including changes made by
    // setChecked in onStart and onResume, which then write back the value just read.
    rbThemeLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {     
        ThemeLight = themeLightEditor.putBoolean("booleanValue", isChecked).commit();
        }
    });
    
    rbThemeDark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {     
        ThemeDark = themeDarkEditor.putBoolean("booleanValue", isChecked).commit();
        }
    });
    
    rbIconPickerCat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {     
        IconPickerCat = iconPickerCatEditor.putBoolean("booleanValue", isChecked).commit();
        }
    });
    
    rbIconPickerStd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {     
        IconPickerStd = iconPickerStdEditor.putBoolean("booleanValue", isChecked).commit();
        }
    });
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // theme true goes with changeToTheme(this, 0), matching MainActivity's mapping of true to
        // AppTheme and Util.sTheme 0; false goes with 1 and the light style.
        case R.id.theme_dark: {
        Util.changeToTheme(this, 0);
        getSharedPreferences("THEMES", MODE_PRIVATE).edit().putBoolean("theme", true).commit();  
        } break;
        case R.id.theme_light: {
        Util.changeToTheme(this, 1); 
        getSharedPreferences("THEMES", MODE_PRIVATE).edit().putBoolean("theme", false).commit();
        } break;
        // iconpicker true stands for the standard picker, false for the category picker.
        case R.id.iconpicker_std: {
        getSharedPreferences("PICKER", MODE_PRIVATE).edit().putBoolean("iconpicker", true).commit();
		} break;
        case R.id.iconpicker_cat: {
        getSharedPreferences("PICKER", MODE_PRIVATE).edit().putBoolean("iconpicker", false).commit();
	}     
         break;
         
         }
    }
     
    @Override
    public void onResume(){
    	super.onResume();
		// Every file defaults to true, so until a button's state has changed, all four buttons are
		// set checked.
		boolean ThemeLight = getSharedPreferences("rbThemeLight", MODE_PRIVATE).getBoolean("booleanValue", true);
		if(ThemeLight)
		rbThemeLight.setChecked(true);
		else
		rbThemeLight.setChecked(false);
			
		boolean ThemeDark = getSharedPreferences("rbThemeDark", MODE_PRIVATE).getBoolean("booleanValue", true);
		if(ThemeDark)
		rbThemeDark.setChecked(true);
		else
		rbThemeDark.setChecked(false);
		
		boolean IconPickerCat = getSharedPreferences("rbIconPickerCat", MODE_PRIVATE).getBoolean("booleanValue", true);
		if(IconPickerCat)
		rbIconPickerCat.setChecked(true);
		else
		rbIconPickerCat.setChecked(false);
			
		boolean IconPickerStd = getSharedPreferences("rbIconPickerStd", MODE_PRIVATE).getBoolean("booleanValue", true);
		if(IconPickerStd)
		rbIconPickerStd.setChecked(true);
		else
		rbIconPickerStd.setChecked(false);
    }
	    
    @Override
    public void onStart() {
        super.onStart();
        // Same restore as onResume. onStart runs just before onResume, so on each start the stored
        // values are applied twice.
        boolean ThemeLight = getSharedPreferences("rbThemeLight", MODE_PRIVATE).getBoolean("booleanValue", true);
        if(ThemeLight)
    	rbThemeLight.setChecked(true);
        else
    	rbThemeLight.setChecked(false);
    		
        boolean ThemeDark = getSharedPreferences("rbThemeDark", MODE_PRIVATE).getBoolean("booleanValue", true);
        if(ThemeDark)
    	rbThemeDark.setChecked(true);
        else
    	rbThemeDark.setChecked(false);
    	
		boolean IconPickerCat = getSharedPreferences("rbIconPickerCat", MODE_PRIVATE).getBoolean("booleanValue", true);
		if(IconPickerCat)
		rbIconPickerCat.setChecked(true);
		else
		rbIconPickerCat.setChecked(false);
			
		boolean IconPickerStd = getSharedPreferences("rbIconPickerStd", MODE_PRIVATE).getBoolean("booleanValue", true);
		if(IconPickerStd)
		rbIconPickerStd.setChecked(true);
		else
		rbIconPickerStd.setChecked(false);
    }
    
    /**
     * Back relaunches the app's launch intent with CLEAR_TOP, which clears activities above an
     * existing instance so the home screen is shown again. With the launcher entry hidden there
     * is no launch intent, and Back just finishes this screen.
     */
    @Override
    public void onBackPressed() {
    	Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
    	if (i == null) {
    		super.onBackPressed();
    		return;
    	}
    	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivity(i);
    }
}
