/*
 * Declares the Message table's insert and per-user read, which NotificationDao implements.
 */
package dao;

import java.util.List;

import entities.MessageEntity;

/**
 * Writes and reads the Message table.
 */
public interface NotificationQuery {
    /**
     * userId should be an id returned by the User table's insert, so the message lists under that
     * sender.
     */
    void insert(int userId, String text, String time);

    /** The user's messages, oldest first. */
    List<MessageEntity> getMessages(int userId);
}
