package callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows the texts ToastUtils hands it as short toasts, always on the main thread, so callers on a
 * worker thread can show a message too.
 */
public class ToastCallback {

    private final Context context;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ToastCallback(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public void show(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }
}
