/*
 * Holds a mutable version number, initially 1, for the provider package.
 */
package com.obvavel.provider;

public class ProviderConstants {

    public static int version = 1;

}
