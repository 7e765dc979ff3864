/*
 * Timber debug tree that puts the calling thread's name and one stack frame in front of every
 * message. Long messages are split into chunks of at most MAX_LOG_LENGTH characters, and each
 * chunk is logged separately with the same header.
 */
package com.zenlavel.android.common.log;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

/**
 * 输出可以跳转的信息以及当前线程名&#xff0c;方便排查问题
 */
public class DebugInfoTree extends Timber.DebugTree{
private static final int MAX_LOG_LENGTH = 3500;
/**
 * Fixed frame depth into the stack trace taken inside positionInfo; that frame is printed as the
 * position, and a shorter stack gives an empty position.
 */
private static final int STACK_INDEX = 6;

private String formatMessage(String msg, String threadInfo, String positionInfo) {
    // Produces e.g. "[Thread/main Foo.bar(Foo.java:10)]", a line separator, then the chunk; null
    // values print as "null".
    return String.format("[Thread/%s %s]%n%s",
            String.valueOf(threadInfo),
            String.valueOf(positionInfo),
            String.valueOf(msg));
}

private String positionInfo() {
    StackTraceElement[] traces = new Throwable().getStackTrace();
    if (traces.length <= STACK_INDEX) {
        return "";
    }
    return traces[STACK_INDEX].toString();
}

/**
 * Cuts at fixed character offsets, e.g. 8000 characters give [0,3500), [3500,7000) and
 * [7000,8000); an empty message still yields one empty part.
 */
private List<String> spliteMessage(String msg) {
    List<String> messages = new ArrayList<String>();
    int start = 0;
    int end = MAX_LOG_LENGTH;
    while (true) {
        end = Math.min(end, msg.length());
        messages.add(msg.substring(start, end));
        if (end >= msg.length()) {
            break;
        }
        start = end;
        end += MAX_LOG_LENGTH;
    }
    return messages;
}

private String threadInfo() {
    return Thread.currentThread().getName();
}

@Override
protected void log(int priority, String tag, String message, Throwable t) {
    String threadInfo = threadInfo();
    // Both values are taken once before the loop so every chunk shares them; the frame depth in
    // positionInfo is counted from this call chain.
    String positionInfo = positionInfo();
    for (String part : spliteMessage(message)) {
        super.log(priority, tag, formatMessage(part, threadInfo, positionInfo), t);
    }
}
}
