/*
 * Wraps a single boxed Long id in a public field.
 */
package com.telbetix.yichen.event;

public class NewsFlashEvent {

    public Long id;

    public NewsFlashEvent(Long id) {
        this.id = id;
    }
}
