package toast

import android.content.Context
import callback.ToastCallback

/**
 * Short messages for the user. init (App.onCreate) hands in the callback that shows them; before
 * that, and for empty texts, nothing is shown.
 */
object ToastUtils {
    private var callback: ToastCallback? = null

    @JvmStatic
    fun init(context: Context, callback: ToastCallback) {
        this.callback = callback
    }

    /** Where the next toasts appear (Gravity flags and offsets in px). */
    @JvmStatic
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        callback?.setGravity(gravity, xOffset, yOffset)
    }

    @JvmStatic
    fun show(resId: Int) {
        val cb = callback ?: return
        cb.show(cb.getString(resId))
    }

    @JvmStatic
    fun show(text: String?) {
        if (text.isNullOrEmpty()) return
        callback?.show(text)
    }

    @JvmStatic
    fun showToast(resId: Int) = show(resId)

    @JvmStatic
    fun showToast(text: String?) = show(text)

    @JvmStatic
    fun showMessage(resId: Int) = show(resId)

    @JvmStatic
    fun showMessage(text: String?) = show(text)

    @JvmStatic
    fun showText(text: String?) = show(text)

    @JvmStatic
    fun showRes(resId: Int) = show(resId)

    @JvmStatic
    fun showShort(resId: Int) = show(resId)
}
