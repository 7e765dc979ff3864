package d.a.a;

/**
 * Stand-in for Luban's CompressionPredicate (top.zibin.luban, not served; the app calls it under
 * the shortened name d.a.a.b_2): a(path) says whether a file is compressed.
 */
public interface b_2 {
    boolean a(String path);
}
