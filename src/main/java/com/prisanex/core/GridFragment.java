/*
 * Shows items in a two-way grid inside a fragment: onCreateView inflates the layout and keeps the
 * grid, then setData wraps a list in an Adapter and passes it to setAdapter, which connects it to
 * that grid. setData and setAdapter need onCreateView to have built the view first, because they
 * use the grid it stores.
 */
package com.prisanex.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.actionbarsherlock.app.SherlockFragment;
import com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme.R;
import com.prisanex.core.com.jess.ui.TwoWayAdapterView;
import com.prisanex.core.com.jess.ui.TwoWayGridView;

import java.util.ArrayList;

public abstract class GridFragment extends SherlockFragment implements AdapterView.OnItemLongClickListener, Adapter.OnGetViewListener,
        TwoWayAdapterView.OnItemClickListener {

    private View mView;
    private TwoWayGridView mGridView;
    private Adapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // With no parent container, no view is inflated, so mView and mGridView stay null.
        if (container == null) {
            return null;
        }

        mView = inflater.inflate(R.layout.fragment_grid, container, false);
        mGridView = (TwoWayGridView) mView.findViewById(R.id.grid);

        return mView;
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;

        mGridView.setAdapter(mAdapter);
        // The one column_count integer sets both the column count and the row count.
        mGridView.setNumColumns(getResources().getInteger(R.integer.column_count));
        mGridView.setNumRows(getResources().getInteger(R.integer.column_count));
        // Item clicks are sent back to this fragment, and long clicks are turned off.
        mGridView.setOnItemClickListener(this);
        mGridView.setLongClickable(false);
        mGridView.setClickable(true);
    }

    public void setData(ArrayList<?> data) {
        // The fragment passes itself as the Adapter's OnGetViewListener.
        setAdapter(new Adapter(this, getActivity(), data));
    }
}
