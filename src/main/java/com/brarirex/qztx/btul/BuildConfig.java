package com.brarirex.qztx.btul;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
}
