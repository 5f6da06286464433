package dalmenix.com.framework.modules.http;

/**
 * Implementations see only the facade, so they can add headers and path or query parameters to
 * each request but cannot replace the request itself.
 */
public interface GHRequestInterceptor {
    /** A {@link GHRequestInterceptor} which does no modification of requests. */
    GHRequestInterceptor NONE = new GHRequestInterceptor() {
        @Override
        public void intercept(RequestFacade request) {
        }
    };

    /**
     * Called for every request. Add data using methods on the supplied {@link RequestFacade}.
     */
    void intercept(RequestFacade request);

    /**
     * Gives client the ability to dynamically modify the request.
     *
     * @see GHRequestInterceptor#intercept(GHRequestInterceptor.RequestFacade)
     */
    interface RequestFacade {
        void addHeader(String name, String value);

        void addPathParam(String name, String value);

        void addEncodePathParam(String name, String value);

        void addQueryParam(String name, String value);

        void addEncodeQueryParam(String name, String value);

    }
}
