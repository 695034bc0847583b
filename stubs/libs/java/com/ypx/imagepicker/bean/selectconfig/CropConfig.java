// Stand-in for the YImagePicker library, written for this project; only the members the app calls.
package com.ypx.imagepicker.bean.selectconfig;

/** Crop settings. This stand-in does not crop, so they are accepted and not used. */
public class CropConfig {

    public void setCropRatio(int x, int y) {
    }

    public void setCropRectMargin(int margin) {
    }

    public void setCircle(boolean circle) {
    }

    public void setCropStyle(int style) {
    }

    public void setCropGapBackgroundColor(int color) {
    }
}
