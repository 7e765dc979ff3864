/*
 * Holds a request's outcome as either a body string or a RequestError, built from an OkHttp
 * response or from a throwable. Reading the OkHttp body consumes it, so the text is kept in data
 * and a fresh copy in originBody for toOkhttpResponse. The nested Builder creates or edits a
 * Response by assembling a synthetic OkHttp response and feeding it back through the same
 * constructor, so both paths apply the same success rules.
 */
package com.zenlavel.android.net;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

public class Response {
    /**
     * A body rebuilt from data, since the original body can be read only once.
     */
    private ResponseBody originBody;
    private String data;
    private Request request;

    /**
     * Null exactly when the response counts as a success.
     */
    private RequestError underlineError;
    private okhttp3.Response underlineResponse;

    protected Response(Request request, okhttp3.Response response) {
        this.request = request;
        underlineResponse = response;
        if (response == null) {
            underlineError = new RequestError(request, "response is null");
        } else {
            // Any status other than 200 is a failure, even other 2xx codes, e.g. 204 becomes an
            // HttpCodeError with code 204.
            if (response.code() != 200) {
                underlineError = new RequestError(request, new HttpCodeError(response.code(), "http code not 200"));
            } else if (response.body() != null) {
                try {
                    // string() reads the whole body and uses it up, hence the copy made on the
                    // next line.
                    data = response.body().string();
                    originBody = ResponseBody.create(response.body().contentType(), data);
                } catch (IOException e) {
                    underlineError = new RequestError(request, e);
                }
            } else {
                underlineError = new RequestError(request, "response bode is null");
            }
        }
    }

    /**
     * Failure-only constructor: an existing RequestError is kept as is, other throwables are
     * wrapped with a code from their type, and null becomes a COMMON_ERROR.
     */
    protected Response(Request request, Throwable error) {
        this.request = request;
        if (error instanceof RequestError) {
            underlineError = (RequestError) error;
        } else if (error != null) {
            underlineError = new RequestError(request, error);
        } else {
            underlineError = new RequestError(request, "data is null");
        }
    }

    private MediaType mediaType() {
        return underlineResponse != null ? underlineResponse.body().contentType() : null;
    }

    public String data() {
        return data;
    }

    public RequestError error() {
        return underlineError;
    }

    public Map<String, List<String>> headers() {

        // Responses built from a throwable have no OkHttp response, so they report an empty header
        // map.
        return underlineResponse != null ? underlineResponse.headers().toMultimap() : new HashMap<>();
    }

    public int httpCode() {
        RequestError error = error();
        // No error means 200; otherwise the error decides, e.g. a ServiceError with a non-empty
        // code yields 200 and a plain COMMON_ERROR yields 0.
        return error != null ? error.httpCode() : 200;
    }

    public boolean isSuccess() {
        return this.underlineError == null;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public Request request() {
        return this.request;
    }

    public String serviceCode() {
        RequestError error = error();
        // "0" is the business code reported for a success.
        return error != null ? error.serviceCode() : "0";
    }

    protected okhttp3.Response toOkhttpResponse() {
        if (underlineResponse == null) {
            return null;
        }
        // Swaps in originBody because the body of underlineResponse has already been consumed.
        return underlineResponse.newBuilder().body(originBody).build();
    }

    public static class Builder {

        private MediaType mediaType;
        private String data;
        private Map<String, List<String>> headers;
        private Throwable error;
        private int httpCode;
        private Request request;

        /**
         * The defaults give a successful 200 JSON response with an empty body, e.g. new
         * Builder(req).build() succeeds with data "".
         */
        public Builder(Request request) {
            mediaType = MediaType.parse("text/json");
            data = "";
            httpCode = 200;
            headers = new HashMap<>();
            this.request = request;
        }

        /**
         * Copies an existing Response so it can be edited; a failed one carries its error over, so
         * build() returns a failure again.
         */
        protected Builder(Response response) {
            mediaType = response.mediaType();
            data = response.data();
            httpCode = response.httpCode();
            error = response.error();
            headers = response.headers() == null ? new HashMap<>() : response.headers();
            request = response.request();
        }

        public Response build() {
            // A null data gives no body, which the 200 path in the constructor turns into a
            // COMMON_ERROR Response.
            ResponseBody responseBody = data != null ? ResponseBody.create(mediaType, data) : null;
            Headers.Builder builder = new Headers.Builder();
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry == null) {
                    continue;
                }
                for (String v : entry.getValue()) {
                    builder.add(entry.getKey(), v);
                }
            }
            // A set error wins over data, headers and code, which are then dropped.
            if (error != null) {
                return new Response(request, error);
            }
            // okhttp's builder needs a request, protocol and message besides the code; any
            // throwable it still gives is returned as a failed Response instead of being thrown.
            try {
                okhttp3.Response response = new okhttp3.Response.Builder()
                        .request(new okhttp3.Request.Builder().url(request.url()).build())
                        .protocol(Protocol.HTTP_1_1)
                        .message("")
                        .code(httpCode)
                        .headers(builder.build())
                        .body(responseBody)
                        .build();
                // Re-running the constructor applies the status check, so httpCode(500) yields a
                // failed Response whose httpCode() is 500.
                return new Response(request, response);
            } catch (Throwable t) {
                return new Response(request, t);
            }
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public Builder error(Throwable error) {
            this.error = error;
            return this;
        }

        public Builder header(String name, String value) {
            // Replaces any earlier values for the name with this single value.
            headers.put(name, Collections.singletonList(value));
            return this;
        }

        public Builder httpCode(int httpCode) {
            this.httpCode = httpCode;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                header(header.getKey(), header.getValue());
            }

            return this;
        }
    }
}
