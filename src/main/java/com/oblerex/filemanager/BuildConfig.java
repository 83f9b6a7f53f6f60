package com.oblerex.filemanager;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
