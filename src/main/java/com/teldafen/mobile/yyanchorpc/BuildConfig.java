package com.teldafen.mobile.yyanchorpc;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.teldafen.mobile.yyanchorpc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3702;
  public static final String VERSION_NAME = "5.0.1-SNAPSHOT";
  public static final int BUILD_NUMBER = 3702;
  public static final String BUILD_OBJ = "anchoroppo_1_feature";
  public static final int SVN_REVISION = 1;
}
