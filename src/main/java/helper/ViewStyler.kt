package helper

import android.widget.TextView
import config.RemoteConfigManager

/**
 * Text style of the tips dialogs' message: languages whose texts run long get the small font, as
 * on the subscription screens.
 */
object ViewStyler {
    fun style(textView: TextView?) {
        if (textView != null && RemoteConfigManager.getInstance().isSmallFontEnabled()) {
            textView.textSize = 12f
        }
    }
}
