package com.obvirel.zusanjiao.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

/**
 * The system gallery and crop screens for the avatar. Results come back to the activity's
 * onActivityResult: the picked image under 1001, the cropped bitmap under 1002.
 */
public class PhotoUtils {

    private static final int PICK_PHOTO = 1001;
    private static final int CROP_PHOTO = 1002;

    public static void pickPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, PICK_PHOTO);
    }

    /**
     * The file path behind uri: a file: uri's own path, else the media store's DATA column (null
     * when the store does not know it).
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Opens the system crop on the image at path, cut to outputX:outputY, returned as a bitmap. */
    public static void cropImageUri(Activity activity, String path, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", outputX);
        intent.putExtra("aspectY", outputY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, CROP_PHOTO);
    }

    /** The cropped bitmap of a crop result, or null when it carries none. */
    public static Bitmap getImage(Intent data) {
        Bundle extras = data.getExtras();
        return extras == null ? null : (Bitmap) extras.getParcelable("data");
    }
}
