package u3;

/**
 * Toasts shown after a restore of the subscription state, in debuggable builds only.
 */
public final class RestoreMessages {
    public static final String failed = "恢复订阅失败";
    public static final String succeeded = "恢复订阅成功";

    private RestoreMessages() {
    }
}
