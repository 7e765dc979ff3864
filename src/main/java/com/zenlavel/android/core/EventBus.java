package com.zenlavel.android.core;

import org.greenrobot.eventbus.c_2;

/**
 * 事件总线, 默认
 */
public final class EventBus {
/**
 * One shared bus built at class load; every post, register and unregister goes through it.
 */
private static c_2 bus = c_2.b().d();

public static void post(Object event) {
    bus.d(event);
}

public static void register(Object object) {
    bus.a(object);
}

public static void unregister(Object object) {
    bus.c(object);
}

private EventBus() {
}

/**
 * This instance is never read by the methods shown.
 */
private static final class Holder {
    private static EventBus sInstance = new EventBus();
}
}
