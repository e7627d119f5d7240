package dao;

/**
 * Writes the sender of a notification to the User table.
 */
public interface NotificationWriter {
    /** Returns the id of the User row named name, adding it when there is none. */
    int insert(String name);
}
