package com.igexin.sdk.message;

/**
 * Stand-in for the GeTui push SDK's GTCmdMessage (com.igexin.sdk, not served): a command result;
 * the stand-in sends none.
 */
public class GTCmdMessage {
}
