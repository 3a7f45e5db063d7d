package com.velrivo.heysphere.velrivo.core;

/**
 * A cached row stamped with the time it was stored. getType() is how long (ms) the row counts as
 * fresh; subclasses override it.
 */
public abstract class Timestamped {

    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getType() {
        return 0;
    }
}
