package d.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the Luban image compressor (top.zibin.luban.Luban, not served; the app calls it
 * under the shortened name d.a.a.e): e.a(context).a(file).a(ignoreKb).a(filter).a(listener).a()
 * scales the picture down and writes it as JPEG with Bitmap.compress on a worker thread. A file
 * not above ignoreKb kilobytes, or one the filter turns down, is handed back as it is.
 */
public class e {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    /** The builder (Luban.Builder). */
    public static class a_2 {
        private final Context context;
        private File file;
        private int ignoreKb = 100;
        private b_2 filter;
        private f listener;

        a_2(Context context) {
            this.context = context;
        }

        /** load */
        public a_2 a(File file) {
            this.file = file;
            return this;
        }

        /** ignoreBy */
        public a_2 a(int ignoreKb) {
            this.ignoreKb = ignoreKb;
            return this;
        }

        /** filter */
        public a_2 a(b_2 filter) {
            this.filter = filter;
            return this;
        }

        /** setCompressListener */
        public a_2 a(f listener) {
            this.listener = listener;
            return this;
        }

        /** launch */
        public void a() {
            final Handler main = new Handler(Looper.getMainLooper());
            if (listener != null) {
                listener.a();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress();
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.a(result);
                                }
                            }
                        });
                    } catch (final Throwable t) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.a(t);
                                }
                            }
                        });
                    }
                }
            }).start();
        }

        private File compress() throws IOException {
            String path = file.getAbsolutePath();
            if ((filter != null && !filter.a(path)) || file.length() <= ignoreKb * 1024L) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            File out = new File(context.getCacheDir(), "luban_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                stream.close();
                bitmap.recycle();
            }
            return out;
        }
    }
}
