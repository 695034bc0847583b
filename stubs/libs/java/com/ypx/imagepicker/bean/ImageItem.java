// Stand-in for the YImagePicker library, written for this project; only the members the app calls.
package com.ypx.imagepicker.bean;

import java.io.Serializable;

/** One picked image. */
public class ImageItem implements Serializable {

    private final String cropUrl;

    public ImageItem(String cropUrl) {
        this.cropUrl = cropUrl;
    }

    /** Absolute path of the image file handed back. */
    public String getCropUrl() {
        return cropUrl;
    }
}
