/*
 * On each get, casts the holder provider to StateHolderProvider and wraps its StateHolder in a new
 * StateHolderWrapper.
 */
package ads;

public final class ConfigProvider2 implements ProviderFactory {
  public final ValueProvider<StateHolder> holderProvider;

  public ConfigProvider2(ValueProvider<StateHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public final Object get() {
    StateHolder holder = ((StateHolderProvider) this.holderProvider).get();
    return new StateHolderWrapper(holder);
  }
}
