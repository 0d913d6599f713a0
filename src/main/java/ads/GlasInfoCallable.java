/*
 * Callable that builds a ClientInfo for the stored context, passing "GLAS" as the second argument
 * when isIdentifier is true and an empty string otherwise, with null as the third argument.
 */
package ads;

import android.content.Context;

import java.util.concurrent.Callable;

public final class GlasInfoCallable implements Callable {
    public final Context context;
    public final boolean isIdentifier;

    public GlasInfoCallable(Context context, boolean isIdentifier) {
        this.context = context;
        this.isIdentifier = isIdentifier;
    }

    @Override
    public final Object call() {
        return new ClientInfo(this.context, this.isIdentifier ? "GLAS" : "", null);
    }
}
