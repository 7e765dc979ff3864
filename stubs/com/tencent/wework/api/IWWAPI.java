package com.tencent.wework.api;

import com.tencent.wework.api.model.WWMediaLink;

/**
 * Stand-in for the WeWork (企业微信) open SDK's IWWAPI, which is not served. Only the members the
 * app calls: whether the WeWork app is installed, and handing it a link card.
 */
public interface IWWAPI {

    boolean isWWAppInstalled();

    boolean sendMessage(WWMediaLink message);
}
