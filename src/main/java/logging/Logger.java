/*
 * Sets out a message logger with one method per level and a variant that takes an exception.
 * forClass and forTag give scoped loggers, and isLevelEnabled lets callers skip building messages.
 */
package logging;

/**
 * 简单的日志接口
 */
public interface Logger {


    public void error(String message);

    public void warn(String message);


    public void info(String message);

    public void debug(String message);

    public void trace(String message);


    /**
     * 写入错误日志和异常
     */
    public void errorWithCause(String message, Exception e);

    public Logger forClass(Class<?> cls);

    public Logger forTag(String tag);

    /**
     * 当前log级别是否可用
     *
     * @param level 需要判定的log级别
     * @return bool, 标识是否可用
     */
    public boolean isLevelEnabled(LogLevel level);
}
