/*
 * Handles posted notifications from package "com.whatsapp". It stores the sender through the User
 * DAO, then the text and formatted post time through the Message DAO, using the sender id just
 * returned. Finally it sends the "com.example.demo.UpdateRV" broadcast so registered receivers
 * reload.
 */
package io.wapp.warecovery.util;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import io.wapp.warecovery.database.AppDB;

import java.text.DateFormat;
import java.util.Date;

import db.DatabaseHolder;

/**
 * Keeps each message notification of the messenger: its title is the sender (a User row), its
 * text and post time a Message row of that user. Then the open lists are told to reload. A group
 * summary ("3 new messages") is no message, and is passed over.
 */
public class NotificationListener extends NotificationListenerService {
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // The bitwise test on flags picks out summaries even when other flags are set.
        if (!"com.whatsapp".equals(sbn.getPackageName())
                || (sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // A notification without a title or text stores nothing and sends no broadcast.
        if (title == null || text == null) {
            return;
        }
        AppDB database = DatabaseHolder.getInstance(this).database;
        // The User row comes first because its id is the foreign value the Message row needs. A
        // sender seen before gets their existing id back.
        int userId = database.getUserDao().insert(title.toString());
        // The post time is formatted once at capture with short date and time styles in the
        // device's default locale, and stored as text. It is never reformatted later.
        String time = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(sbn.getPostTime()));
        database.getMessageDao().insert(userId, text.toString(), time);
        // Sent only after both writes, so a list reloading on this broadcast already sees the new
        // message.
        sendBroadcast(new Intent("com.example.demo.UpdateRV"));
    }
}
