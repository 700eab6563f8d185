package tim.com.libnetwork;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "tim.com.libnetwork";
  public static final String BUILD_TYPE = "debug";
}
