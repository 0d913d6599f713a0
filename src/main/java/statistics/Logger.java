/*
 * Static Android logger gated by one enabled switch that is off by default. info, debug and error
 * write to Logcat under TAG, and each line is prefixed by callerPrefix when showCaller is on. The
 * prefix gives the thread name and id plus the reported frame's class, method, file and line.
 */
package statistics;

import android.util.Log;

public final class Logger {
    /**
     * 输出日志开关
     */
    public static boolean enabled = false;
    /**
     * 显示调用者信息开关
     */
    public static boolean showCaller = true;
    /**
     * 日志tag
     */
    public static String TAG = "EnjoyStatistics";

    public static void info(final String msg) {
        if (enabled) {
            Log.i(TAG, callerPrefix() + msg);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(final boolean status) {
        enabled = status;
    }

    public static String callerPrefix() {
        if (showCaller) {
            // The frame is taken at a fixed depth from the top of the stack, so what it names
            // depends on how many calls sit between getStackTrace and the logged code. Calling
            // callerPrefix by another route shifts which frame is shown.
            final StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
            final String threadName = Thread.currentThread().getName();
            final String fileName = caller.getFileName();
            final String className = stripPackage(caller.getClassName());
            final String methodName = caller.getMethodName();
            final String lineNumber = String.valueOf(caller.getLineNumber());

            final long threadId = Thread.currentThread().getId();
            final StringBuilder builder = new StringBuilder();
            builder.append("thread：");
            builder.append(threadName);
            builder.append(" [");
            builder.append(threadId);
            builder.append("]");
            builder.append("  ");
            builder.append(className);
            builder.append(".");
            builder.append(methodName);
            builder.append(" (");
            builder.append(fileName).append(":").append(lineNumber);
            builder.append(")");
            builder.append("  ");
            return builder.toString();
        } else {
            return "";
        }
    }

    public static void debug(final String msg) {
        if (enabled) {
            Log.d(TAG, callerPrefix() + msg);
        }
    }

    public static void error(final String msg) {
        if (enabled) {
            // Error lines add a " ：" separator between the prefix and the message.
            Log.e(TAG, callerPrefix() + " ：" + msg);
        }
    }

    public static String stripPackage(final String caller) {
        // Keeps only the part after the last dot, so "statistics.LocalStore" becomes "LocalStore",
        // and a name without dots is returned as is.
        final int index = caller.lastIndexOf('.');
        if (index >= 0) {
            return caller.substring(index + 1, caller.length());
        }
        return caller;
    }

}
