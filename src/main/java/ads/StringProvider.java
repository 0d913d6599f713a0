/*
 * Factory that returns the source's current value on each get call, and rejects a null value
 * through checkNotNull.
 */
package ads;

public final class StringProvider implements InstanceFactory {
    public final StringSource source;

    public StringProvider(StringSource token) {
        this.source = token;
    }

    @Override
    public final Object get() {
        String token = source.value();
        Checks.checkNotNull(token);
        return token;
    }
}
