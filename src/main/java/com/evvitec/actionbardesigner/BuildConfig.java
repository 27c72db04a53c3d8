package com.evvitec.actionbardesigner;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
