/*
 * Serializable so a row can travel as an Intent extra from the user list to Message.
 */
package entities;

import java.io.Serializable;

/**
 * A User row: the sender of captured notifications.
 */
public class NotificationEntity implements Serializable {
    public int id;
    public String name;
    public String image;
}
