package db;

import entities.NotificationEntity;

/**
 * A User row as the chat list loads it; Message reads it back as a NotificationEntity.
 */
public class UserEntity extends NotificationEntity {
}
