package com.selbeza.songtoword;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
