/*
 * Creates one SharedService when the class loads and returns that instance from every get().
 */
package ads;

public final class SharedInstanceHolder {
  public static final SharedService INSTANCE = new SharedService();

  public static SharedService get() {
    return INSTANCE;
  }
}
