/*
 * Receives the result of an image upload, either the parsed reply or a failure message.
 */
package com.obvavel.network.callback;

import com.obvavel.network.data.UploadPicBean;

public interface UploadPicView extends BaseView {
    void uploadPicSuccess(UploadPicBean data);
    void uploadPicFail(String msg);
}
