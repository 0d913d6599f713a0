package logging;

/**
 * 日志级别
 */
public enum LogLevel {
    /**
     * 错误信息
     */
    ERROR,
    /**
     * 警告信息
     */
    WARN,
    /**
     * 提示信息, 以提示程序进度
     */
    INFO,
    /**
     * 调试信息, 以确认程序正确性
     */
    DEBUG,
    /**
     * 跟踪信息, 以进行流程跟踪
     */
    TRACE;
}
