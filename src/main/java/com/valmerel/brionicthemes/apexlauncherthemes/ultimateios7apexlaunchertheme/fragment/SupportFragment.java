/*
 * Inflates the support layout as this page's view without attaching it, leaving that to the
 * fragment manager; it holds no fields and reads no arguments.
 */
package com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.R;

/** The Support tab's page. */
public class SupportFragment extends SherlockFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.support, container, false);
    }
}
