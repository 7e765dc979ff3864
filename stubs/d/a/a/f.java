package d.a.a;

import java.io.File;

/**
 * Stand-in for Luban's OnCompressListener (top.zibin.luban, not served; shortened name d.a.a.f):
 * a() on start, a(File) with the result, a(Throwable) on failure, all on the main thread.
 */
public interface f {
    void a();

    void a(File file);

    void a(Throwable e);
}
