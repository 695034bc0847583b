// Stand-in for the Android-PickerView wheelview library, written for this project; only the members the app calls.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    /** Called once the wheel has settled on a row. */
    void onItemSelected(int index);
}
