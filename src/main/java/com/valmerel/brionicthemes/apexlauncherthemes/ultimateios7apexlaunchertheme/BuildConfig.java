package com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
