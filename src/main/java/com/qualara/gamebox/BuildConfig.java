package com.qualara.gamebox;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.rznewgames2020";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 401;
    public static final String VERSION_NAME = "4.0.1";
}
