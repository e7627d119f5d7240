/*
 * Tests the capture of messenger notifications into the message database and how Chat and Message
 * display them. Before each test, DatabaseHolder's static instance is cleared so the database is
 * opened anew, and AsyncTask work runs inline so writes finish before the assertions. post hands a
 * notification to NotificationListener as the system would, then idles the main looper. rowText
 * creates and binds a single adapter row by hand, so no layout pass is needed to read a list's
 * text.
 */
package io.wapp.warecovery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import db.DatabaseHolder;

import io.wapp.warecovery.R;
import io.wapp.warecovery.util.NotificationListener;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() throws Exception {
        // The field is private, hence reflection; left set, it would give the next test the
        // previous test's database object.
        Field instance = DatabaseHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Runnable::run executes each AsyncTask on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void post(String pkg, String title, String text) {
        post(pkg, new Notification.Builder(app, "c").setContentTitle(title).setContentText(text).build());
    }

    private void post(String pkg, Notification n) {
        // A new listener service is set up for each post, and every notification uses id 1 and
        // this process's user.
        Robolectric.setupService(NotificationListener.class).onNotificationPosted(new StatusBarNotification(
                pkg, pkg, 1, null, 0, 0, 0, n, Process.myUserHandle(), 0L));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void captureThree() {
        // Ann, a group summary, Bob, then Ann again. The assertions expect Ann as user 1 and Bob
        // as user 2, each with messages in posting order.
        post("com.whatsapp", "Ann", "hello");
        // The messenger's group summary beside the messages: no sender, stores nothing.
        post("com.whatsapp", new Notification.Builder(app, "c").setContentTitle("Messenger")
                .setContentText("2 new messages").setGroup("g").setGroupSummary(true).build());
        post("com.whatsapp", "Bob", "hi there");
        post("com.whatsapp", "Ann", "are you there?");
    }

    private static String rowText(RecyclerView list, int position, int textId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, position);
        // A textId of 0 means the row view itself is the TextView.
        View row = textId == 0 ? holder.itemView : holder.itemView.findViewById(textId);
        return ((TextView) row).getText().toString();
    }

    private Chat openChat() {
        Chat chat = Robolectric.buildActivity(Chat.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    @Test
    public void captureStoresEachMessageUnderItsSender() {
        captureThree();
        // The first broadcast is the refresh action that open lists listen for.
        assertEquals("com.example.demo.UpdateRV", shadowOf(app).getBroadcastIntents().get(0).getAction());
        dao.NotificationQuery messages = DatabaseHolder.getInstance(app).database.getMessageDao();
        assertEquals("hello", messages.getMessages(1).get(0).text);
        assertEquals("are you there?", messages.getMessages(1).get(1).text);
        assertEquals("hi there", messages.getMessages(2).get(0).text);
    }

    @Test
    public void chatListRefreshesWhenMessagesArrive() {
        // Chat is opened before the capture, so the broadcast must refresh a list already on
        // screen.
        Chat chat = openChat();
        captureThree();
        assertEquals(2, chat.recyclerView.getAdapter().getItemCount());
        assertEquals("Ann", rowText(chat.recyclerView, 0, 0));
        assertEquals("Bob", rowText(chat.recyclerView, 1, 0));
        assertEquals(View.GONE, chat.noFiles.getVisibility());
    }

    @Test
    public void tappingAUserShowsTheirMessages() {
        captureThree();
        Chat chat = openChat();
        RecyclerView.Adapter adapter = chat.recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(chat.recyclerView, 0);
        adapter.onBindViewHolder(holder, 0);
        // The row's click starts Message for the chosen user; the recorded intent is built by
        // hand.
        holder.itemView.performClick();
        Intent opened = shadowOf(chat).getNextStartedActivity();
        Message message = Robolectric.buildActivity(Message.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ann", message.title);
        assertEquals(2, message.recyclerView.getAdapter().getItemCount());
        assertEquals("hello", rowText(message.recyclerView, 0, R.id.message_text));
        assertEquals("are you there?", rowText(message.recyclerView, 1, R.id.message_text));
    }

    @Test
    public void mismatchedSchemaFailsWithTheTableLayouts() {
        // A User table unlike the expected schema, written to the file the holder opens. Opening
        // must throw IllegalStateException whose message starts with the table and lists Expected
        // and Found layouts.
        SQLiteDatabase old = app.openOrCreateDatabase("messages.db", 0, null);
        old.execSQL("CREATE TABLE User (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT)");
        old.close();
        try {
            DatabaseHolder.getInstance(app);
            throw new AssertionError("opened");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("User("));
            assertTrue(e.getMessage(), e.getMessage().contains("Expected:") && e.getMessage().contains("Found:"));
        }
    }

    @Test
    public void otherAppsAndEmptyDatabaseShowNothing() {
        // A package other than com.whatsapp is ignored: no broadcast, no rows, and the no-files
        // view shows.
        post("com.example.other", "Eve", "secret");
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        Chat chat = openChat();
        assertEquals(0, chat.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, chat.noFiles.getVisibility());
    }
}
