package com.mivonor.pacific_qmxz;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
