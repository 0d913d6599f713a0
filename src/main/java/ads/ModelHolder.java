/*
 * Mutable pair of a FormatInfo and a SampleDescription, both null until assigned.
 */
package ads;

public final class ModelHolder {
    public FormatInfo first;
    public SampleDescription second;
}
