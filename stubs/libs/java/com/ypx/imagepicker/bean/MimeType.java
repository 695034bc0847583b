// Stand-in for the YImagePicker library, written for this project; only the members the app calls.
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/** Image file types, told apart by file name extension. */
public enum MimeType {
    JPEG("jpg", "jpeg"),
    PNG("png"),
    GIF("gif"),
    BMP("bmp"),
    WEBP("webp");

    private final String[] extensions;

    MimeType(String... extensions) {
        this.extensions = extensions;
    }

    /** Every image type, as a set the caller may change. */
    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }

    /** The type of a file name, or null when it is not an image. */
    public static MimeType of(String fileName) {
        String name = fileName.toLowerCase(Locale.ROOT);
        for (MimeType type : values()) {
            for (String extension : type.extensions) {
                if (name.endsWith("." + extension)) {
                    return type;
                }
            }
        }
        return null;
    }
}
