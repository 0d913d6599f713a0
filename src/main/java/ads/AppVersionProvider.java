/*
 * Returns the version string from AppInfo after passing it through Checks.requireNonNull; the
 * constructor ignores its config.
 */
package ads;

public final class AppVersionProvider implements VersionSupplier {
  public AppVersionProvider(RequestConfig config) {}

  @Override
  public final Object get() {
    String packageInfo = AppInfo.getVersion();
    Checks.requireNonNull(packageInfo);
    return packageInfo;
  }
}
