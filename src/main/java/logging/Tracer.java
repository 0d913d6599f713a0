/*
 * forClass gives the tracer a class should use, and an implementation may return itself.
 */
package logging;

/**
 * 计数接口, 在开始和结束时各记一次
 */
public interface Tracer {

    Tracer forClass(Class<?> cls);

    void onStart(long sTime);

    void onFinish(long sTime);
}
