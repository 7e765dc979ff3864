/*
 * Wraps request failures in one IOException that records the request and a category code taken
 * from the cause type. Accessors read the HTTP status, business return code and tip from the
 * cause, defaulting to 0, 200 or "" when the cause is not of the matching kind.
 */
package com.zenlavel.android.net;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RequestError extends IOException {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * 业务逻辑异常，appServer内部
     */
    public static final int SERVICE_ERROR = 8;
    /**
     * 网络不可用
     */
    public static final int NETWORK_NOT_AVAILABLE_ERROR = 2;
    /**
     * 未知异常
     */
    public static final int COMMON_ERROR = 1;
    /**
     * 正常http交互时的异常
     */
    public static final int HTTP_CODE_ERROR = 4;
    private final int code;
    private final Request request;

    public RequestError(Request request, String message) {
        super(message);
        // A message-only error has no cause to inspect, so it is always COMMON_ERROR.
        this.code = COMMON_ERROR;
        this.request = request;
    }

    public RequestError(Request request, Throwable cause) {
        super(cause);
        int code;
        // The cause type picks the code; any other cause, including null, falls back to
        // COMMON_ERROR.
        if (cause instanceof ServiceError) {
            code = SERVICE_ERROR;
        } else if (cause instanceof HttpCodeError) {
            code = HTTP_CODE_ERROR;
        } else if (cause instanceof NetworkNotAvailableError) {
            code = NETWORK_NOT_AVAILABLE_ERROR;
        } else {
            code = COMMON_ERROR;
        }
        this.code = code;
        this.request = request;
    }

    /**
     * 错误代码
     *
     * @return code
     */
    public int code() {
        return code;
    }

    @Override
    public String getMessage() {
        // Builds multi-line text joining code, service code, HTTP code, base message and the
        // request, with the request part left empty when there is none.
        String request = request() != null ? request().toString() : "";
        return "code: " + code()
                + "\nserviceCode: " + serviceCode()
                + "\nhttpCode: " + httpCode()
                + "\nmessage: " + super.getMessage()
                + "\n" + request;
    }

    /**
     * http code
     *
     * @return http code
     */
    public int httpCode() {
        // An HttpCodeError cause gives its own status, a non-empty business code means the server
        // answered 200, and anything else gives 0, e.g. a timeout cause yields 0.
        if (getCause() instanceof HttpCodeError) {
            return ((HttpCodeError) getCause()).getCode();
        } else if (!serviceCode().isEmpty()) {
            // 业务返回错误码时，http code是200，其余情况是0
            return 200;
        }
        return 0;
    }

    public boolean isNetworkNotAvailableError() {
        return getCause() instanceof NetworkNotAvailableError;
    }

    /**
     * 请求
     *
     * @return request
     */
    public Request request() {
        return request;
    }

    public String serviceCode() {
        if (getCause() instanceof ServiceError) {
            // Empty unless the cause is a ServiceError, in which case its response's return code
            // is used.
            return ((ServiceError) getCause()).getResponse().getRtnCode();
        }
        return "";
    }

    public String serviceTips() {
        String msg = getCause() instanceof ServiceError ? ((ServiceError) getCause()).getResponse().getRtnTip() : "";
        // A null tip from the response also becomes "".
        return msg != null ? msg : "";
    }
}
