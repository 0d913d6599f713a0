/*
 * Clickable text span that, when tapped, performs an accessibility action on a node and passes the
 * span's id in the action arguments.
 */
package app.span;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ClickSpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityNodeInfoCompat host;
    public final int actionId;

    public ClickSpan(int spanId, AccessibilityNodeInfoCompat host, int actionId) {
        this.spanId = spanId;
        this.host = host;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The id travels under this fixed bundle key, so the action's receiver can tell which
        // clickable span was activated.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.performAction(this.actionId, bundle);
    }
}
