package com.solvetec.songking.overseas.an;

public final class BuildConfig {
   public static final String APPLICATION_ID = "com.solvetec.songking.overseas.an";
   public static final String BUILD_TYPE = "release";
   public static final boolean DEBUG = false;
   public static final String VERSION_NAME = "1.1";
   public static final int VERSION_CODE = 9;
}
