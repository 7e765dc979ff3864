/*
 * Static facade over one greenrobot EventBus that is built with default settings and shared by the
 * whole process. register, unregister and post pass straight through, so objects registered here
 * receive events posted here until they are unregistered.
 */
package com.zenlavel.android.core;

/**
 * 事件总线, 默认
 */
public final class EventBus {
private static org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.builder().build();

public static void post(Object event) {
    bus.post(event);
}

public static void register(Object object) {
    bus.register(object);
}

public static void unregister(Object object) {
    bus.unregister(object);
}

private EventBus() {
}

private static final class Holder {
    private static EventBus sInstance = new EventBus();
}
}
