// Stand-in for the ConvenientBanner library, written for this project; only the members the app calls.
package com.bigkoo.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnPageChangeListener {

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    /** index is the 0-based position in the data list. */
    void onPageSelected(int index);
}
