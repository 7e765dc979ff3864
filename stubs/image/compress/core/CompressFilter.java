package image.compress.core;

/**
 * Stand-in for image.compress.core (not served): decides whether a file gets compressed; a file
 * it refuses is handed on as it is.
 */
public interface CompressFilter {
    boolean apply(String path);
}
