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

    private int gravity, xOffset, yOffset;

    private boolean hasGravity;

    public ToastCallback(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        hasGravity = true;
    }

    public void show(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeToast(text).show();
        } else {
            mainHandler.post(() -> makeToast(text).show());
        }
    }

    private Toast makeToast(CharSequence text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (hasGravity) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        return toast;
    }
}
