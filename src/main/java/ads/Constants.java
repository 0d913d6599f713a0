/*
 * Final class with no fields or methods, so it holds no values and has only its default
 * constructor.
 */
package ads;

public final class Constants {}
