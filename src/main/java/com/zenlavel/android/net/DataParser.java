package com.zenlavel.android.net;

/**
 * Turns S into R; a failure surfaces only as a DataParserException.
 */
public interface DataParser<R, S> {
    R parse(S src) throws DataParserException;
}
