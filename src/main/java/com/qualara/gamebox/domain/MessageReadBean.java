/*
 * Holds one boolean fixed by the constructor; isRead is its only getter and no setter exists.
 */
package com.qualara.gamebox.domain;

/**
 * Sticky event telling the screens whether every message has been read.
 */
public class MessageReadBean {

    private boolean read;

    public MessageReadBean(boolean read) {
        this.read = read;
    }

    public boolean isRead() {
        return read;
    }
}
