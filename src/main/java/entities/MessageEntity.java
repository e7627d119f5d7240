/*
 * Only text and time are filled when NotificationDao loads rows.
 */
package entities;

/**
 * A Message row: one captured notification's text and time.
 */
public class MessageEntity {
    public String text;
    public String time;
}
