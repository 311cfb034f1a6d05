package com.garrino.laizhuanba.events;

/**
 * Posted on EventBus when a screen's change closes others: type 4 a trade password set, type 5 a
 * login password reset.
 */
public class RefreshUIEvent {
    private final int type;

    public RefreshUIEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
