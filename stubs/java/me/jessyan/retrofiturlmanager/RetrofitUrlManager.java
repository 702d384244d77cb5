// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager); not the real library. Only the
// global domain: when one is set, every request moves onto it.
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private volatile HttpUrl globalDomain;
    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void setGlobalDomain(String url) {
        globalDomain = HttpUrl.get(url);
    }

    /**
     * The domain's scheme, host and port, and its path in front of the request's path; query and
     * fragment stay.
     */
    private Request processRequest(Request request) {
        HttpUrl domain = globalDomain;
        if (domain == null) return request;
        String domainPath = domain.encodedPath();
        if (domainPath.endsWith("/")) domainPath = domainPath.substring(0, domainPath.length() - 1);
        HttpUrl url = request.url().newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .encodedPath(domainPath + request.url().encodedPath())
                .build();
        return request.newBuilder().url(url).build();
    }
}
