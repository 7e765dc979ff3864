/*
 * Connects an upload view to UploadPicModel. uploadFile starts the request and tracks its
 * subscription. The model then calls back into this presenter, which decides between success and
 * failure and forwards the outcome to the view.
 */
package com.obvavel.network.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.obvavel.network.listener.ApiCallback;
import com.obvavel.network.model.UploadPicModel;
import com.obvavel.network.callback.UploadPicView;
import com.obvavel.network.data.UploadPicBean;

import java.io.File;

/**
 * 上传图片
 *
 */
public class UploadPicPresenter extends BaseTaskPresenter<UploadPicView, UploadPicModel> implements ApiCallback.UploadPicCallback {
    public UploadPicPresenter(UploadPicView view, Context context) {
        super(view, context);
        // Passing this makes the presenter the model's callback.
        model = new UploadPicModel(this);
    }

    private boolean isUploadSuccess(UploadPicBean uploadPicBean) {
        // Success needs a non-empty full url and a result that parses as true, ignoring case. A
        // missing result defaults to "false".
        return !TextUtils.isEmpty(uploadPicBean.getUrl()) && Boolean.parseBoolean(uploadPicBean.getResult());
    }

    @Override
    public void onUploadPicLoaded(UploadPicBean data) {
        if (data != null) {
            if (isUploadSuccess(data)) {
                // After release these callbacks are not reached, because release clears the
                // model's reference to this presenter.
                view.uploadPicSuccess(data);
            } else {
                view.uploadPicFail(data.getMsg());
            }
        } else {
            view.uploadPicFail("上传图片接口出错");
        }
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is discarded and the view receives a fixed message.
        view.uploadPicFail("上传图片接口出错");
    }

    public void uploadFile(File file) {
        addSubscription(model.uploadFile(file));
    }
}
