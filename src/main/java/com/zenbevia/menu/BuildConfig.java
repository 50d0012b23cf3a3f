package com.zenbevia.menu;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
