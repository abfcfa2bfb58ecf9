package com.norlelio.racing.carspeed;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
