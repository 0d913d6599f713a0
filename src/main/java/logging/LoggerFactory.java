/*
 * The static forClass and forTag delegate to instance.logger, which starts as a NoOpLogger, so
 * assigning a new logger changes what later calls return.
 */
package logging;

public class LoggerFactory {

    public static LoggerFactory instance = new LoggerFactory();

    public static Logger forClass(Class<?> cls) {
        return instance.logger.forClass(cls);
    }

    public static Logger forTag(String tag) {
        return instance.logger.forTag(tag);
    }

    public Logger logger;

    public LoggerFactory() {
        logger = new NoOpLogger();
    }

}
