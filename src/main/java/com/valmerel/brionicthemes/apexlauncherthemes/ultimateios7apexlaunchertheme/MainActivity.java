/*
 * Hosts the app's main screen: a tabbed ViewPager of five fragments, plus an options menu that
 * opens the other screens, hides the launcher icon or exits. onCreate reads the "theme" flag from
 * the THEMES preferences before any view is built, applies the matching style and records 0 or 1
 * in Util.sTheme. The Settings screen's theme buttons write the same flag. On a first launch only,
 * onCreate also opens the startup helper and clears the "firstrun" flag, so later launches skip
 * the helper.
 */
package com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.activities.About;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.activities.ActivityDump;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.activities.ChangeLog;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.activities.Settings;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.activities.StartupHelper;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.fragment.ContactFragment;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.fragment.ExtrasFragment;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.fragment.HelpFragment;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.fragment.LauncherFragment;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.fragment.SupportFragment;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.util.Util;

public class MainActivity extends SherlockFragmentActivity {
    /**
     * Owns the mapping from tabs to pages; it is created in onCreate and given one tab per
     * fragment class.
     */
    private TabsAdapter mTabsAdapter;
    private ViewPager mViewPager;
	
	
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	getSupportMenuInflater().inflate(R.menu.main_menu, menu);
    return true;	
}
	
@Override
public boolean onOptionsItemSelected(MenuItem item){
    // Each handled item breaks to the shared return true. Any other item goes to the superclass so
    // it can handle items it owns.
    switch(item.getItemId()){
    	
    	case R.id.settings:
			startActivity(new Intent(MainActivity.this, Settings.class));
			break;
			
        case R.id.about:
            startActivity(new Intent(MainActivity.this, About.class));
        break;
	    	
    	case R.id.request_icons:
    		startActivity(new Intent(MainActivity.this, ActivityDump.class));
    		break;
    		
    	case R.id.changelog:
			startActivity(new Intent(MainActivity.this, ChangeLog.class));
            break;
    	
    	case R.id.hide_app:		    		
            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(R.string.hideicon);
            alert.setMessage(R.string.hideiconinfo);  
            alert.setIcon(R.drawable.theme_icon2);  
                 
            alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                             
                public void onClick(DialogInterface dialog, int id)
                 {
                	// The name is built from the package name plus ".MainActivity", so it only
                	// refers to this activity when the application package equals this class's
                	// Java package. DONT_KILL_APP removes the launcher entry while the running
                	// process keeps going.
                	ComponentName componentToDisable = new ComponentName(getPackageName(), getPackageName()+".MainActivity");
                	getPackageManager().setComponentEnabledSetting(componentToDisable,
                	        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                	        PackageManager.DONT_KILL_APP);
                	Toast.makeText(MainActivity.this, getString(R.string.hideiconconfirm), Toast.LENGTH_LONG).show();  
                } 
                  }); 
			
             alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {  
                             
                // Nothing to do here: pressing an AlertDialog button dismisses the dialog by
                // itself.
                public void onClick(DialogInterface dialog,int id) 
			     { 
			      
			     } 
			     });
             alert.show();
			    
			break;
            case R.id.exit:
			 finish();
			 break;
			 

			default:
				return super.onOptionsItemSelected(item);
	            
     }
    return true;
  }
    

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// setTheme must run before super.onCreate and setContentView so the chosen style is in
    	// place when the window and views are created.
    	boolean theme;
        theme = getSharedPreferences("THEMES", MODE_PRIVATE).getBoolean("theme", true);
        // A missing flag reads as true, so a fresh install gets AppTheme and Util.sTheme 0. A
        // stored false selects AppTheme_Light and 1.
        if (theme) {
            setTheme(R.style.AppTheme);
            Util.sTheme = 0;
    	} else {
            setTheme(R.style.AppTheme_Light);
                Util.sTheme = 1;
    	}
    	super.onCreate(savedInstanceState);
        // The pager is built in code rather than inflated, so it needs an id set here; views
        // without an id cannot save and restore their state.
        mViewPager = new ViewPager(this);
        mViewPager.setId(R.id.pager);
        setContentView(mViewPager);
        final ActionBar bar = getSupportActionBar();
        bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        mTabsAdapter = new TabsAdapter(this, mViewPager);

        // Tabs are added in this order, so page 0 is Launchers and page 4 is Help.
        mTabsAdapter.addTab(bar.newTab().setText("Launchers"),
                LauncherFragment.class, null);
        mTabsAdapter.addTab(bar.newTab().setText("Extras"),
                ExtrasFragment.class, null);
        mTabsAdapter.addTab(bar.newTab().setText("Support"),
                SupportFragment.class, null);
        mTabsAdapter.addTab(bar.newTab().setText("Contact"),
                ContactFragment.class, null);
        mTabsAdapter.addTab(bar.newTab().setText("Help"),
                HelpFragment.class, null);
        
        // A missing flag reads as true, so a fresh install opens the helper once. commit() writes
        // false synchronously before onCreate returns.
        boolean firstrun = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("firstrun", true);       
    	if (firstrun){
    	startActivity(new Intent(MainActivity.this, StartupHelper.class));
        getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("firstrun", false).commit();                                                
    	} 
        
    }
    
    @Override
	public void onResume(){
		super.onResume();
    	boolean theme;
        theme = getSharedPreferences("THEMES", MODE_PRIVATE).getBoolean("theme", true);
        // Reapplies the same flag-to-style mapping on every resume but leaves Util.sTheme
        // unchanged.
        if (theme) {
            setTheme(R.style.AppTheme);
    	} else {
            setTheme(R.style.AppTheme_Light);
    	}
	}

}
