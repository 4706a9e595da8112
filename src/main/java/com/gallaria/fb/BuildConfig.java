package com.gallaria.fb;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
