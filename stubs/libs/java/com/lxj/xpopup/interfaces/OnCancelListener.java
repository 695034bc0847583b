// Stand-in for the XPopup library, written for this project; only the members the app calls.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {

    void onCancel();
}
