package ads;

import android.widget.RelativeLayout;

/**
 * A screen that holds a banner: the layout the banner view is added to, or null when it has none.
 */
public interface BannerHost {
    RelativeLayout getBannerLayout();
}
