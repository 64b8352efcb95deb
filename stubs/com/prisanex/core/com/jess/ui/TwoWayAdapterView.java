/*
 * Stand-in for the two-way grid library's adapter view, which no package registry serves: only
 * the click listener that the app uses. TwoWayGridView implements it.
 */
package com.prisanex.core.com.jess.ui;

import android.view.View;
import android.widget.Adapter;

public interface TwoWayAdapterView<T extends Adapter> {
    interface OnItemClickListener {
        void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id);
    }
}
