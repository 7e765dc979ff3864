/*
 * Static entry point of the network layer. init builds one Dagger component from the given URL,
 * interceptors and timeouts, and that component injects the Retrofit instance used by create and
 * getGson. Global headers and params are kept as static maps plus optional providers. Each getter
 * merges both into a new map, which RequestEncrypt adds to every request.
 */
package com.zenlavel.android.net;

import android.content.Context;

import com.zenlavel.android.core.ClientInfo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public final class Venus {

    /**
     * Set by init and replaced on every later init; null until then.
     */
    private static Venus sINSTANCE;
    /**
     * 公共头参数
     */
    private static Map<String, String> sUserHeaders;
    /**
     * 公共头参数，动态获取
     */
    private static ParamsProvider sUserHeadersProvider;
    /**
     * 公共参数
     */
    private static Map<String, String> sUserParams;
    /**
     * 公共参数，动态获取
     */
    private static ParamsProvider sUserParamsProvider;
    private static Tips sTips;
    private VenusComponent component;
    /**
     * Filled by component.inject in the constructor.
     */
    Retrofit retrofit;

    public Venus(Context context, String baseUrl, List<RequestInterceptor> requestInterceptors, List<ResponseInterceptor> responseInterceptors, int connectTimeout, int readTimeout) {
        this.component = DaggerVenusComponent.builder()
                .venusModule(new VenusModule(context, baseUrl, requestInterceptors, responseInterceptors, connectTimeout, readTimeout))
                .build();
        this.component.inject(this);
    }

    public static <T> T create(Class<T> service) {
        // Requires a prior init; otherwise sINSTANCE is null and this throws NullPointerException.
        return sINSTANCE.retrofit.create(service);
    }

    public static Gson getGson() {
        return sINSTANCE.component.gson();
    }

    public static Tips getTips() {
        return sTips;
    }

    public static void setTips(Tips tips) {
        Venus.sTips = tips;
    }

    public static Map<String, String> getUserHeaders() {
        // Static entries go in first and provider entries over them, e.g. static {a=1} and
        // provider {a=2, b=3} merge to {a=2, b=3}; a null provider result is skipped.
        Map<String, String> newUserHeaders = new HashMap<>();

        if (sUserHeaders != null) {
            newUserHeaders.putAll(sUserHeaders);
        }

        if (sUserHeadersProvider != null) {
            Map<String, String> headers = sUserHeadersProvider.provide();
            if (headers != null) {
                newUserHeaders.putAll(headers);
            }
        }

        // A new map on every call, so changes by the caller do not reach the static map.
        return newUserHeaders;
    }

    public static Map<String, String> getUserParams() {
        // Same merge as for headers, with provider values winning over values set by setUserParam.
        Map<String, String> newUserParams = new HashMap<>();

        if (sUserParams != null) {
            newUserParams.putAll(sUserParams);
        }

        if (sUserParamsProvider != null) {
            Map<String, String> params = sUserParamsProvider.provide();
            if (params != null) {
                newUserParams.putAll(params);
            }
        }

        return newUserParams;
    }

    public synchronized static void init(Context context, String baseUrl,String traderName, List<RequestInterceptor> requestInterceptors, List<ResponseInterceptor> responseInterceptors) {
        ClientInfo.getInstance().initWithContext(context.getApplicationContext());
        ClientInfo.getInstance().setTraderName(traderName);
        // Uses a default 10-second connect and 30-second read timeout; the context is reduced to
        // the application context first.
        sINSTANCE = new Venus(context.getApplicationContext(), baseUrl, requestInterceptors, responseInterceptors, 10, 30);
    }

    public synchronized static void init(Context context, String baseUrl,String traderName, List<RequestInterceptor> requestInterceptors, List<ResponseInterceptor> responseInterceptors, int connectTimeout, int readTimeout) {
        ClientInfo.getInstance().initWithContext(context.getApplicationContext());
        ClientInfo.getInstance().setTraderName(traderName);
        sINSTANCE = new Venus(context.getApplicationContext(), baseUrl, requestInterceptors, responseInterceptors, connectTimeout, readTimeout);
    }

    /**
     * Only params are cleared; headers and their provider are left as they are.
     */
    protected static void removeAllUserParams() {
        sUserParams = null;
        sUserParamsProvider = null;
    }

    public static void setUserHeader(String name, String value) {
        if (sUserHeaders == null) {
            sUserHeaders = new HashMap<>();
        }
        // Null names and values are stored as "", so no entry holds null.
        sUserHeaders.put(name == null ? "" : name, value == null ? "" : value);
    }

    public static void setUserHeadersProvider(ParamsProvider provider) {
        sUserHeadersProvider = provider;
    }

    public static void setUserParam(String name, String value) {
        if (sUserParams == null) {
            sUserParams = new HashMap<>();
        }

        sUserParams.put(name == null ? "" : name, value == null ? "" : value);
    }

    public static void setUserParamsProvider(ParamsProvider provider) {
        sUserParamsProvider = provider;
    }
}
