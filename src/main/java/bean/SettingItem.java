package bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of the settings list: icon, title, the activity the row opens (null for none), the
 * analytics event logged on tap (empty for none), and whether it closes a group (no divider).
 */
public final class SettingItem {
    private final int icon;
    private final int title;
    private final Class<?> target;
    private final String event;
    private final boolean isLast;

    public SettingItem(int icon, int title, Class<?> target, String event, boolean isLast) {
        this.icon = icon;
        this.title = title;
        this.target = target;
        this.event = event;
        this.isLast = isLast;
    }

    /** Default-argument form: bit 4 of mask gives isLast its default, false. */
    public SettingItem(int icon, int title, Class<?> target, String event, boolean isLast, int mask, DefaultConstructorMarker marker) {
        this(icon, title, target, event, (mask & 16) != 0 ? false : isLast);
    }

    public final int getIcon() {
        return icon;
    }

    public final int getTitle() {
        return title;
    }

    public final Class<?> getTarget() {
        return target;
    }

    public final String getEvent() {
        return event;
    }

    public final boolean isLast() {
        return isLast;
    }
}
