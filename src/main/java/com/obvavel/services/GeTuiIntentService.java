/*
 * Turns Getui push callbacks into app actions. A transparent payload of the form
 * key=value&key=value is split into pairs and copied into a MessageEvent. The client id is saved
 * to shared preferences and reported when empty, while the online-state and notification callbacks
 * only log. For each payload, parseEncodeFlag sets the shared encoded field before any decodeValue
 * call, so values are URL-decoded only when that same payload contains encodeFlag=true.
 */
package com.obvavel.services;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zenlavel.android.common.Strings;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.obvavel.MainApplication;
import com.obvavel.bean.MessageEvent;
import com.obvavel.log.LogReporter;
import com.obvavel.network.json.BaseParams;
import com.obvavel.util.NotificationHelper;
import com.obvavel.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives Getui transparent messages and the client id. Only payloads whose first key is
 * remindType are handled. They become a MessageEvent that is posted to the open activities when
 * a signed-in home (WebViewActivity or HomeActivity) is open in the foreground, and shown as a
 * notification otherwise.
 */
public class GeTuiIntentService extends GTIntentService {

    /**
     * Per-message state written by parseEncodeFlag and read by decodeValue; each new payload
     * overwrites it.
     */
    private boolean encoded;

    private void showNotification(Context context, MessageEvent event) {
        new NotificationHelper(context, event.getTaskId(), event.getMessageId()).handleMessageEvent(event);
    }

    private void postEvent(MessageEvent event) {
        EventBus.getDefault().post(event);
    }

    private void parseEncodeFlag(String string) {
        // Plain substring test over the whole payload, not a parsed key, and case-sensitive:
        // "remindType=1&encodeFlag=true" sets true, "encodeFlag=TRUE" does not.
        encoded = string.trim().contains("encodeFlag=true");
    }

    private String decodeValue(String string) {
        try {
            // For example "a+b%21" becomes "a b!" when encoded is true. On an encoding error the
            // input is returned unchanged.
            return encoded ? URLDecoder.decode(string, "utf-8") : string;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return string;
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        byte[] payload = msg.getPayload();
        if (payload == null) {
            LogUtils.dTag("GTIntentService", "onReceiveMessageData -> payload == null ");
        } else {

            try {
                // Uses the platform default charset to turn the bytes into text.
                String str = new String(payload);

                // Must run before the decodeValue calls below, which depend on the flag it sets.
                parseEncodeFlag(str);
                LogUtils.dTag("GTIntentService", "onReceiveMessageData -> " + str);
                String[] tr = str.split("&");

                // Takes the key of the first pair, decoded, so an encoded first key still matches.
                // An empty payload yields the key "", which is dropped.
                String trR = decodeValue(tr[0].split("=")[0]);
                if (!StringUtils.isEmpty(trR))
                    trR = trR.trim();
                if ("remindType".equals(trR)) {
                    MessageEvent messageEvent = new MessageEvent();
                    for (int i = 0; i < tr.length; i++) {
                        String[] tr_ = tr[i].split("=");
                        // Only pairs that split into exactly two parts are kept: "title=" gives
                        // one part and "a=b=c" gives three, so both are skipped.
                        if (tr_ == null || tr_.length != 2)
                            continue;
                        // Keys here are trimmed but not decoded. A repeated key overwrites the
                        // earlier value through its setter.
                        String key = tr_[0];
                        if (!StringUtils.isEmpty(key))
                            key = key.trim();
                        if ("title".equals(key)) {
                            messageEvent.setTitle(decodeValue(tr_[1]));
                        } else if ("content".equals(key)) {
                            messageEvent.setContent(decodeValue(tr_[1]));
                        } else if ("condition".equals(key)) {
                            messageEvent.setCondition(decodeValue(tr_[1]));
                        } else if ("remindType".equals(key)) {
                            messageEvent.setRemindType(decodeValue(tr_[1]));
                        } else if ("encodeFlag".equals(key)) {
                            messageEvent.setEncodeflag(decodeValue(tr_[1]));
                        }
                    }
                    // The Getui ids travel with the event, and showNotification passes them to
                    // NotificationHelper.
                    messageEvent.setMessageId(messageId);
                    messageEvent.setTaskId(taskId);
                    // The event is only posted when a home (WebViewActivity or HomeActivity) exists,
                    // because posting with no receiver would lose it. Every other case falls through
                    // to a notification.
                    if (MainApplication.getInstance().isInForeground()) {
                        if (MainApplication.getInstance().findHomeActivity() != null) {
                            LogUtils.dTag("GTIntentService", "前台信息处理");
                            postEvent(messageEvent);
                            return;
                        }
                        LogUtils.dTag("GTIntentService", "homeActivity == null"+"后台信息处理");
                    } else {
                        LogUtils.dTag("GTIntentService", "后台信息处理");
                    }
                    // Reached both when the app is in the background and when no home activity was
                    // found.
                    showNotification(context, messageEvent);
                }

            } catch (Exception e) {
                // Any parse or handling failure is logged and the message is dropped.
                e.printStackTrace();
                LogUtils.dTag("GTIntentService", "个推透传信息处理异常:" + e.getMessage());
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        String str = "接收到的onReceiveClientId:" + clientId;
        LogUtils.dTag("GTIntentService", str);
        // Stored before the empty check, so an empty id also replaces the saved value.
        SPUtils.getInstance().put("getui_client_id", clientId);
        if (Strings.isNullOrEmpty(clientId)) {
            String methodName = "未获取到个推clientId";
            String className = getClass().getName();
            // The method label serves both as the reported method name and as the JSON params
            // body.
            LogReporter.reportLog("BDTE00002", "error", "", className, methodName,
                    new Gson().toJson(BaseParams.withName(methodName)));
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        LogUtils.dTag("GTIntentService", "onReceiveOnlineState -> " + (b ? "online" : "offline"));
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        String str = "onNotificationMessageArrived -> appid = " + gtNotificationMessage.getAppid() + "\ntaskid = " + gtNotificationMessage.getTaskId() + "\nmessageid = " + gtNotificationMessage.getMessageId() + "\npkg = " + gtNotificationMessage.getPkgName() + "\ncid = " + gtNotificationMessage.getClientId() + "\ntitle = " + gtNotificationMessage.getTitle() + "\ncontent = " + gtNotificationMessage.getContent();
        LogUtils.dTag("GTIntentService", str);
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        String str = "onNotificationMessageClicked -> appid = " + gtNotificationMessage.getAppid() + "\ntaskid = " + gtNotificationMessage.getTaskId() + "\nmessageid = " + gtNotificationMessage.getMessageId() + "\npkg = " + gtNotificationMessage.getPkgName() + "\ncid = " + gtNotificationMessage.getClientId() + "\ntitle = " + gtNotificationMessage.getTitle() + "\ncontent = " + gtNotificationMessage.getContent();
        LogUtils.dTag("GTIntentService", str);
    }

}
