/*
 * Stand-in for the two-way grid library's grid view, which no package registry serves: the
 * framework's GridView, which shows the adapter's items in columns and scrolls vertically only,
 * taking the library's click listener.
 */
package com.prisanex.core.com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

public class TwoWayGridView extends GridView implements TwoWayAdapterView<ListAdapter> {
    public TwoWayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rows only count when the grid scrolls sideways, which this stand-in does not. */
    public void setNumRows(int numRows) {
    }

    public void setOnItemClickListener(final TwoWayAdapterView.OnItemClickListener listener) {
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(TwoWayGridView.this, view, position, id);
            }
        });
    }
}
