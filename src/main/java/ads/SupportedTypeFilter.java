/*
 * Accepts only types 1 and 2, and INSTANCE is a shared, field-free filter.
 */
package ads;

public final class SupportedTypeFilter implements TypeFilter {
  public static final TypeFilter INSTANCE = new SupportedTypeFilter();

  @Override
  public final boolean accepts(int type) {
    return type == 1 || type == 2;
  }
}
