package sync;

/**
 * Lock class for building the common.Config singleton.
 */
public final class ConfigLock {
}
