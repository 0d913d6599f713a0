/*
 * Drops every message and reports every level as disabled, so callers that check isLevelEnabled
 * first never build their messages.
 */
package logging;

public final class NoOpLogger implements Logger {
    public NoOpLogger() {
    }

    @Override
    public void error(String message) {
    }

    @Override
    public void warn(String message) {
    }

    @Override
    public void info(String message) {
    }

    @Override
    public void debug(String message) {
    }

    @Override
    public void trace(String message) {
    }


    @Override
    public void errorWithCause(String message, Exception e) {
    }

    /**
     * Returns itself, so a logger scoped by class or by tag also does nothing and needs no new
     * object.
     */
    @Override
    public Logger forClass(Class<?> cls) {
        return this;
    }

    @Override
    public Logger forTag(String tag) {
        return this;
    }

    @Override
    public boolean isLevelEnabled(LogLevel level) {
        return false;
    }
}
