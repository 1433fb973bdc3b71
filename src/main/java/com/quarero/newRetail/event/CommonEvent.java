package com.quarero.newRetail.event;

/** An event of a given type (1000 = sync the vehicle list) with a flag. */
public class CommonEvent {

    private final int type;
    private final boolean flag;

    /**
     * Both values are fixed once the event is made.
     */
    public CommonEvent(int type, boolean flag) {
        this.type = type;
        this.flag = flag;
    }

    public int getType() {
        return type;
    }
}
