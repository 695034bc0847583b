// Stand-in for the ConvenientBanner library, written for this project; only the members the app calls.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Supplies the page layout and the holder that fills it.
 */
public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
