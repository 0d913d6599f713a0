/*
 * Builder for RequestInfo messages that starts from the default instance. Each setter checks the
 * isBuilt state before writing its field into the instance.
 */
package ads;

public final class RequestInfoBuilder extends ProtoBuilder<RequestInfo, RequestInfoBuilder> implements ProtoMessageOrBuilder {
    public RequestInfoBuilder() {
        super(RequestInfo.getDefaultInstance());
    }

    public RequestInfoBuilder(RequestInfoMarker marker) {
        super(RequestInfo.getDefaultInstance());
    }

    public final RequestInfoBuilder setFormat(int format) {
        // After a build, copyOnWrite runs before the next write, and clearing isBuilt makes it run
        // at most once until the next build.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        RequestInfo.writeFormat((RequestInfo) instance, format);
        return this;
    }

    public final RequestInfoBuilder setContent(String content) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        RequestInfo.writeContent((RequestInfo) instance, content);
        return this;
    }
}
