/*
 * The static forClass delegates to instance.tracer, which is an AgplTracer unless that field is
 * reassigned.
 */
package logging;

public class TracerFactory {
    public static TracerFactory instance = new TracerFactory();

    public static Tracer forClass(Class<?> cls) {
        return instance.tracer.forClass(cls);
    }

    public Tracer tracer;

    public TracerFactory() {
        tracer = new AgplTracer();
    }
}
