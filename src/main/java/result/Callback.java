/*
 * A no-argument action; the permission helpers wrap Kotlin lambdas in it.
 */
package result;

public interface Callback {
    void invoke();
}
