/*
 * Implements a coroutine-context element that carries a ContinuationInterceptor under its own
 * singleton Key. fold, get, minusKey and plus each null-check their argument and then forward to
 * the Kotlin default element implementations, so the element behaves like any single-entry
 * context.
 */
package app.db;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContextElement implements CoroutineContext.Element {
    /**
     * All instances share this one key, so a context holds at most one ContextElement, and adding
     * another replaces the earlier one.
     */
    public static final Key KEY = new Key(null);
    public ContinuationInterceptor value;

    public static final class Key implements CoroutineContext.Key<ContextElement> {
        /**
         * This synthetic overload exists only for the static KEY initialiser and simply delegates
         * to the no-argument constructor.
         */
        public /* synthetic */ Key(DefaultConstructorMarker marker) {
            this();
        }

        public Key() {
        }
    }

    public final ContinuationInterceptor getValue() {
        return this.value;
    }

    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public CoroutineContext.Key<ContextElement> getKey() {
        return KEY;
    }

    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
