// Stand-in for the ConvenientBanner library, written for this project; only the members the app calls.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    /** position is the 0-based position in the data list. */
    void onItemClick(int position);
}
