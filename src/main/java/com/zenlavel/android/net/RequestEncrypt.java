/*
 * Rewrites each outgoing OkHttp request. It merges the global user params with the request's own
 * params and passes the merged map through the injected map encryptor. It then adds client, token,
 * province and user headers before converting back to an OkHttp request.
 */
package com.zenlavel.android.net;

import com.zenlavel.android.common.MoreObjects;
import com.zenlavel.android.common.Preconditions;
import com.zenlavel.android.core.ClientInfo;
import com.zenlavel.android.core.GlobalUser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class RequestEncrypt implements Encrypt<okhttp3.Request, okhttp3.Request> {
    private Encrypt<Map<String, String>, Map<String, String>> encryptor;

    public RequestEncrypt(Encrypt<Map<String, String>, Map<String, String>> encryptor) {
        Preconditions.checkNotNull(encryptor);
        this.encryptor = encryptor;
    }

    private void addCommonHeaders(Request.Builder builder) {
        ClientInfo clientInfo = ClientInfo.getInstance();
        GlobalUser user = GlobalUser.sharedInstance();
        // Each value falls back to "" when null, so these three headers are set on every request.
        builder.header("clientInfo", MoreObjects.firstNonNull(clientInfo.toString(), ""));
        builder.header("userToken", MoreObjects.firstNonNull(user.getToken(), ""));
        builder.header("provinceId", MoreObjects.firstNonNull(user.getProvinceId(), ""));
    }

    private void addUserHeaders(Request.Builder builder) {
        Map<String, String> headers = Venus.getUserHeaders();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public okhttp3.Request encrypt(okhttp3.Request request) throws IOException {
        // The OkHttp request is wrapped in the package's Request so its params can be read and
        // replaced; it is converted back at the end.
        Request req = new Request.Builder(request).build();
        Request.Builder newBuilder = req.newBuilder();
        Map<String, String> params = req.params();
        Map<String, String> userParams = Venus.getUserParams();
        // User params are copied first and request params put over them, so a request param wins
        // on a key clash, e.g. user {a=1, b=2} plus request {a=9} gives {a=9, b=2}.
        Map<String, String> map = new HashMap<>(userParams);
        map.putAll(params);
        Map<String, String> paramsMap = encryptor.encrypt(map);
        newBuilder.setParams(paramsMap);
        // User headers are applied after the common ones.
        addCommonHeaders(newBuilder);
        addUserHeaders(newBuilder);
        return newBuilder.build().toOkhttpRequest();
    }
}
