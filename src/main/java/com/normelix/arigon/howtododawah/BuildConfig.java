package com.normelix.arigon.howtododawah;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
