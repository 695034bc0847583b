// Stand-in for the Luban library, written for this project; only the members the app calls.
package top.zibin.luban;

import java.io.File;

/**
 * Called on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
