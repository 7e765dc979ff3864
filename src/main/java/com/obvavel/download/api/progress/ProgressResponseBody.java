/*
 * Wraps a response body so that every read from its source reports cumulative progress to a
 * listener, while the content type and length come from the wrapped body.
 */
package com.obvavel.download.api.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private com.obvavel.download.api.progress.ProgressListener progressListener;
    private ResponseBody responseBody;
    /**
     * Created on the first source() call and cached, so all reads share one counter.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, com.obvavel.download.api.progress.ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // End of stream (-1) adds nothing, so the listener gets the same total once more
                // with done true. For example, reads of 8192 and 4096 bytes followed by -1 report
                // 8192, 12288 and then 12288 with done set. The total is contentLength(), which
                // OkHttp gives as -1 when unknown.
                long bytesRead = super.read(sink, byteCount);

                totalRead += bytesRead != -1 ? bytesRead : 0;
                if (progressListener != null) {
                    progressListener.onProgress(totalRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };

    }


}
