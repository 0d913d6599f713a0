/*
 * Single-method interface for any object that can supply an AdConfig.
 */
package ads;

public interface ConfigHolder {
    AdConfig getConfig();
}
