/*
 * Callback for a tapped position, optionally with a sub-position inside it.
 */
package com.obvirel.zusanjiao.listener;

public interface OnclickListener {
    void onclick(int position);
    void onclick(int position,int positionSub);
}
