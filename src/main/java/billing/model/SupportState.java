/*
 * Outcomes of a billing support check: error, not supported, or fail.
 */
package billing.model;

public enum SupportState {
    ERROR,
    NOT_SUPPORTED,
    FAIL
}
