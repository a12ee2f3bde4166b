package com.torsarex.app.ui.widgets.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 *
 * Wheel view Adapter interface
 */
public interface WheelViewAdapter {
	/**
	 * Get the count of items
	 * @return The count of items
	 */
    int getItemsCount();
    
    /**
     * Get the Item
     * @param index the item index
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return a wheel item view
     */
    View getItem(int index, View convertView, ViewGroup parent);
    
    /**
     * Get the empty item, if the user scrolls over the bounds
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return an empty wheel item view, or the view passed in convertView
     */
    View getEmptyItem(View convertView, ViewGroup parent);
    
    /**
     * Register a observer to listen on Data Changing
     * @param observer the observer
     */
    void registerDataSetObserver(DataSetObserver observer);
    
    /**
     * Unregister the listening observer
     * @param observer the registered observer
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
