/*
 * Lists the launchers this theme targets in a grid. On a tap, it hands the chosen launcher an
 * apply-theme intent that carries this app's package name. onViewCreated fills two parallel lists,
 * names for display and intents for sending, and passes the names to setData. getView shows the
 * name at a position, and onItemClick sends the intent at the same position.
 */
package com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.prisanex.core.GridFragment;
import com.prisanex.core.com.jess.ui.TwoWayAdapterView;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.R;

import java.util.ArrayList;

/**
 * The launchers this theme applies to. A tap sends that launcher's public apply-theme intent, or
 * says that the launcher is not installed when nothing handles it.
 */
public class LauncherFragment extends GridFragment {
    private final ArrayList<String> mNames = new ArrayList<String>();
    private final ArrayList<Intent> mIntents = new ArrayList<Intent>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String pkg = getActivity().getPackageName();
        // Cleared first because the view can be created again for the same fragment instance, and
        // re-adding would double every entry.
        mNames.clear();
        mIntents.clear();
        addLauncher("Apex", new Intent("com.anddoes.launcher.SET_THEME")
                .putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", pkg));
        // Unlike the first and third entries, this intent names its target package, so only that
        // app can receive it.
        addLauncher("Nova", new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME")
                .setPackage("com.teslacoilsw.launcher")
                .putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO")
                .putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", pkg));
        addLauncher("ADW", new Intent("org.adw.launcher.SET_THEME")
                .putExtra("org.adw.launcher.theme.NAME", pkg));
        setData(mNames);
    }

    private void addLauncher(String name, Intent apply) {
        mNames.add(name);
        mIntents.add(apply);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled cell when one is given and otherwise inflates the platform's
        // one-line text layout; the cast relies on that layout's root being a TextView.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater
                .from(getActivity()).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(mNames.get(position));
        return view;
    }

    @Override
    public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {
        Intent apply = mIntents.get(position);
        // Checked first because startActivity throws when no activity handles the intent; an empty
        // result means the launcher is not installed.
        if (getActivity().getPackageManager().queryIntentActivities(apply, 0).isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.launcher_missing, mNames.get(position)),
                    Toast.LENGTH_SHORT).show();
        } else {
            startActivity(apply);
        }
    }

    /** The grid is set not long-clickable, so this is never called. */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }
}
