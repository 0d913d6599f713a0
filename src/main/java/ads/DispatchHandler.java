/*
 * Handler on a given Looper whose final dispatchMessage routes every message through the public
 * __dispatchMessage to the base Handler dispatch.
 */
package ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class DispatchHandler extends Handler {
	public DispatchHandler(Looper paramLooper) {
		super(paramLooper);
	}

	public void __dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
	}

	@Override
	public final void dispatchMessage(Message msg) {
		this.__dispatchMessage(msg);
	}
}
