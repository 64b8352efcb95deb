/*
 * Backs a list or grid with a caller's list of items and leaves each cell's view to the listener,
 * so callers write only the view-building code. Counts and items come from the list, each item's
 * id is its position, and the context argument is not kept.
 */
package com.prisanex.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/** A list adapter over the given items; each item's view comes from the listener. */
public class Adapter extends BaseAdapter {
    public interface OnGetViewListener {
        View getView(int position, View convertView, ViewGroup parent);
    }

    private final OnGetViewListener mListener;
    /**
     * Kept by reference, so getCount and getItem see later changes to the caller's list on their
     * next call.
     */
    private final ArrayList<?> mData;

    public Adapter(OnGetViewListener listener, Context context, ArrayList<?> data) {
        mListener = listener;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mListener.getView(position, convertView, parent);
    }
}
