/*
 * Declares one source of a ConfigValue, read through getConfig.
 */
package ads;

public interface ConfigProvider {
  ConfigValue getConfig();
}
