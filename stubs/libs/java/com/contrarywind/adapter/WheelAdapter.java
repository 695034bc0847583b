// Stand-in for the Android-PickerView wheelview library, written for this project; only the members the app calls.
package com.contrarywind.adapter;

/**
 * The items of a WheelView; each is drawn with toString().
 */
public interface WheelAdapter {

    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object o);
}
