package billing.model;

/**
 * A result carried through LiveData: success, and the data (null on failure).
 */
public class Resource<T> {
    public boolean success;
    public T data;

    public Resource(boolean success, T data) {
        this.success = success;
        this.data = data;
    }
}
