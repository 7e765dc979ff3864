/*
 * MD5 hex digest of a string via EncryptUtils, plus a 16-character short form.
 */
package com.obvavel.util;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * MD5 摘要（32 位十六进制），以及取其中间 16 位的短摘要。
 */
public class Md5Util {

    public static String md5(String text) {
        return EncryptUtils.encryptMD5ToString(text);
    }

    public static String md5Short(String text) {
        String md5 = md5(text);
        // Takes characters 8 to 23 of the 32-character digest; a result shorter than 24 characters
        // is returned whole.
        return md5.length() < 24 ? md5 : md5.substring(8, 24);
    }
}
