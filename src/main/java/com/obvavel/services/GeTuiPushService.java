/*
 * Subclass of Getui's PushService that adds no behaviour of its own.
 */
package com.obvavel.services;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {

}
