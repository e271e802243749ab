/*
 * Carries an int type and an optional Long id; the one-argument constructor leaves id null.
 */
package com.telbetix.yichen.event;

public class InfoReadEvent {
    public Long id;
    public int type;

    public InfoReadEvent(Long id, int type) {
        this.id = id;
        this.type = type;
    }

    public InfoReadEvent(int type) {
        this.type = type;
    }
}
