package com.lorbenix.dushishashou;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
