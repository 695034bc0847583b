package com.obvirel.zusanjiao.util;

import android.content.Context;

import id.zelory.compressor.Compressor;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses images before an upload (Compressor's defaults: JPEG at most 612 x 816, quality 80,
 * written under the cache dir's "images"). The work runs off the UI thread; the listener hears on
 * the UI thread.
 */
public class ImageCompress {

    public static void compressImage(final List<String> paths, final Context context, final OnImageCompressListener listener) {
        Observable.<List<File>>create(emitter -> {
            Compressor compressor = new Compressor(context);
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                files.add(compressor.compressToFile(new File(path)));
            }
            emitter.onNext(files);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, listener::onError);
    }

    public interface OnImageCompressListener {
        /** The compressed files, in the order of the paths. */
        void onSuccess(List<File> files);

        void onError(Throwable e);
    }
}
