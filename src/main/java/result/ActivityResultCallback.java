package result;

/**
 * An activity's result: its result code and its data intent (null when it set none).
 */
public interface ActivityResultCallback<C, D> {
    void onResult(C resultCode, D data);
}
