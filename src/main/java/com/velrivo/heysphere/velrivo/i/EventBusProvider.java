/*
 * Holds one RxEventBus, created when the class loads, and getInstance returns that same bus to
 * every caller.
 */
package com.velrivo.heysphere.velrivo.i;

public class EventBusProvider {

    private static final RxEventBus instance = new RxEventBus();

    public static RxEventBus getInstance() {
        return instance;
    }
}
