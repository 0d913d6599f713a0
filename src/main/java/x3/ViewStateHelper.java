package x3;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Look of a selectable option's label beyond its selector colours: the selected label is bold.
 */
public final class ViewStateHelper {
    private ViewStateHelper() {
    }

    public static void setSelectedState(TextView text, boolean selected) {
        text.setTypeface(Typeface.create(text.getTypeface(), selected ? Typeface.BOLD : Typeface.NORMAL));
    }
}
