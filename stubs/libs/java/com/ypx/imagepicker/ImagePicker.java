// Stand-in for the YImagePicker library, written for this project; only the members the app calls.
// There is no camera or gallery here, so this is a plain stand-in: it shows no picker and does no
// cropping. A pick hands back the image file given to setImageFile (a test or run provides it),
// or else the newest image in the app's files dir, as an ImageItem whose getCropUrl() is that
// file's absolute path.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

public class ImagePicker {

    private static File imageFile;

    /**
     * Not in the library: the file every pick hands back from now on; null goes back to the newest
     * image in the app's files dir.
     */
    public static void setImageFile(File file) {
        imageFile = file;
    }

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder();
    }

    /** "Takes" a photo: hands back the image as a pick does. */
    public static void takePhotoAndCrop(Activity activity, IPickerPresenter presenter, CropConfig config,
                                        OnImagePickCompleteListener listener) {
        deliver(activity, MimeType.ofImage(), listener);
    }

    /**
     * Not in the library: hands back the image, calling the listener on the main thread as the
     * library does once its screen closes. With no image to hand back nothing is called, as when
     * the user cancels.
     */
    public static void deliver(Context context, Set<MimeType> types, OnImagePickCompleteListener listener) {
        File file = imageFile != null ? imageFile : newestImage(context.getFilesDir(), types);
        if (file == null || !file.isFile()) {
            Log.w("ImagePicker", "no image to hand back");
            return;
        }
        final ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(file.getAbsolutePath()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onImagePickComplete(items);
            }
        });
    }

    /** The most recently changed file of an allowed image type directly in dir, or null. */
    private static File newestImage(File dir, Set<MimeType> types) {
        File newest = null;
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        for (File f : files) {
            MimeType type = MimeType.of(f.getName());
            if (f.isFile() && type != null && types.contains(type)
                    && (newest == null || f.lastModified() > newest.lastModified())) {
                newest = f;
            }
        }
        return newest;
    }
}
