/*
 * Binds share-count and SIM-status calls to the native "game" library, loaded on class
 * initialization.
 */
package com.selbeza.songtoword;

public class NativeLib {

    public static native void SetShareCount(int shareCount);
    public static native int GetShareCount();
    public static native void SetSimCardStatus(int status);
    static {
        System.loadLibrary("game");
    }
}
