package image.compress.core;

import java.io.File;

/**
 * Stand-in for image.compress.core (not served): the compressor's callbacks, called on the main
 * thread.
 */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
