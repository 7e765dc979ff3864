package top.zibin.luban;

/**
 * Stand-in for Luban's CompressionPredicate (top.zibin.luban, not served): apply(path) says
 * whether a file is compressed.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
