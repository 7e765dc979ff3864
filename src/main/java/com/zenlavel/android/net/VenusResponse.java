/*
 * Gson model of a server reply: a data payload plus return code, message, tip, notice type and
 * extra fields, each read from its rtn_ JSON key. The query methods interpret these fields by
 * comparing them with the code "0".
 */
package com.zenlavel.android.net;

import com.zenlavel.android.common.Strings;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 请求应答 Json 格式
 */
public class VenusResponse {
  private static final String CODE_SUCCESS = "0";

  @Expose
  private String data;

  /**
   * 应答码: "0" 为成功
   */
  @Expose
  @SerializedName("rtn_code")
  private String rtnCode;

  /**
   * 应答文字说明, 在 Dialog 或者 Toast 中显示
   */
  @Expose
  @SerializedName("rtn_msg")
  private String rtnMsg;

  /**
   * 应答文字说明, 在 Toast 和提示中显示
   */
  @Expose
  @SerializedName("rtn_tip")
  private String rtnTip;

  /**
   * 通知类型
   */
  @Expose
  @SerializedName("rtn_ftype")
  private String rtnFtype;

  /**
   * 附加现象
   */
  @Expose
  @SerializedName("rtn_ext")
  private String rtnExt;

  public String getData() {
    return data;
  }

  public String getRtnCode() {
    return rtnCode;
  }

  public String getRtnExt() {
    return rtnExt;
  }

  public String getRtnFtype() {
    return rtnFtype;
  }

  public String getRtnMsg() {
    return rtnMsg;
  }

  public String getRtnTip() {
    return rtnTip;
  }

  /**
   * Success needs a non-empty data string and a code equal to "0" ignoring case; for example, code
   * "0" with data null or "" is not a success.
   */
  public boolean isSuccess() {
    return !(Strings.isNullOrEmpty(data) || !CODE_SUCCESS.equalsIgnoreCase(rtnCode));
  }

  public void setRtnCode(String code) {
    rtnCode = code;
  }

  /**
   * Any notice type other than "0", including null, asks for a dialog.
   */
  public boolean shouldShowDialog() {
    return !CODE_SUCCESS.equalsIgnoreCase(rtnFtype);
  }

  /**
   * A toast needs a code of "0" and a non-empty message; unlike isSuccess, data is not checked
   * here.
   */
  public boolean shouldShowToast() {
    return CODE_SUCCESS.equalsIgnoreCase(rtnCode) && !Strings.isNullOrEmpty(rtnMsg);
  }

  @Override
  public String toString() {
    return "[rtn_code: " + rtnCode + ", data: " + data + ", rtn_msg: " + rtnMsg
        + ", rtn_tip: " + rtnTip + ", rtn_ftype: " + rtnFtype + ", rtn_ext: " + rtnExt + "]";
  }

}
