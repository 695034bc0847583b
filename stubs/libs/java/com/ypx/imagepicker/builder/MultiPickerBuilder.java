// Stand-in for the YImagePicker library, written for this project; only the members the app calls.
package com.ypx.imagepicker.builder;

import android.app.Activity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * Pick settings. Only the file types matter here (they choose which files count as images); the
 * rest concern the picker screen and the crop, which this stand-in does not have, and are accepted
 * as they are.
 */
public class MultiPickerBuilder {

    private final Set<MimeType> types = MimeType.ofImage();

    public MultiPickerBuilder setMaxCount(int count) {
        return this;
    }

    public MultiPickerBuilder setColumnCount(int count) {
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        types.clear();
        types.addAll(mimeTypes);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... mimeTypes) {
        types.removeAll(Arrays.asList(mimeTypes));
        return this;
    }

    public MultiPickerBuilder showCamera(boolean show) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean single) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean single) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean auto) {
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setSelectMode(int mode) {
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        return this;
    }

    public MultiPickerBuilder setMinVideoDuration(long duration) {
        return this;
    }

    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> list) {
        return this;
    }

    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> list) {
        return this;
    }

    public MultiPickerBuilder setSingleCropCutNeedTop(boolean needTop) {
        return this;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean inDcim) {
        return this;
    }

    public MultiPickerBuilder cropRectMinMargin(int margin) {
        return this;
    }

    public MultiPickerBuilder cropStyle(int style) {
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        return this;
    }

    /** Picks one image of the allowed types (see ImagePicker) and hands it back. */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.deliver(activity, EnumSet.copyOf(types), listener);
    }
}
