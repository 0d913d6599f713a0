package app.db;

import coroutine.Interceptor;
import coroutine.TaskContext;

import runtime.Checks;
import runtime.ConstructorMarker;

/**
 * Context element carrying an Interceptor under the single shared KEY. Each overridable operation
 * checks its argument by name, then defers to the default element behaviour.
 */
public final class ContextElement implements TaskContext.Element {
    public static final Key KEY = new Key(null);
    public Interceptor value;

    public static final class Key implements TaskContext.Key<ContextElement> {
        /**
         * Extra constructor that only forwards to the no-argument one.
         */
        public /* synthetic */ Key(ConstructorMarker marker) {
            this();
        }

        public Key() {
        }
    }

    public final Interceptor getValue() {
        return this.value;
    }

    public <R> R fold(R initial, functions.BinaryFunction<? super R, ? super TaskContext.Element, ? extends R> operation) {
        Checks.checkParameter(operation, "operation");
        return TaskContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    public <E extends TaskContext.Element> E get(TaskContext.Key<E> key) {
        Checks.checkParameter(key, "key");
        return TaskContext.Element.DefaultImpls.get(this, key);
    }

    @Override // coroutine.TaskContext.Element
    public TaskContext.Key<ContextElement> getKey() {
        return KEY;
    }

    public TaskContext minusKey(TaskContext.Key<?> key) {
        Checks.checkParameter(key, "key");
        return TaskContext.Element.DefaultImpls.minusKey(this, key);
    }

    public TaskContext plus(TaskContext context) {
        Checks.checkParameter(context, "context");
        return TaskContext.Element.DefaultImpls.plus(this, context);
    }
}
