package io.wapp.warecovery.database;

import android.annotation.SuppressLint;
import android.content.Context;

import app.bundle.h_2;
import app.bundle.o_2;
import app.bundle.y_2;
import app.bundle.z_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import dao.NotificationDao;
import dao.NotificationInserter;
import dao.NotificationQuery;
import dao.NotificationWriter;

public final class AppDB_Impl extends AppDB {
    public volatile NotificationInserter userDao;
    public volatile NotificationDao messageDao;

    @Override
    @SuppressLint({"RestrictedApi"})
    public final h1.c_2 e(h_2 config) {
        h1.c_2.c_3 factory = config.a;
        Context context = config.b;
        String name = config.c;
        // The first hash matches the identity_hash written in a(); change both together when the
        // schema changes.
        z_2 callback = new z_2(config, new z_2.a_2(1) {
            @Override
            public final void b(h1.b_2 connection) {
                i1.a_2 _db = (i1.a_2) connection;
                // Drops both tables, so every stored User and Message row is lost.
                _db.o("DROP TABLE IF EXISTS `User`");
                _db.o("DROP TABLE IF EXISTS `Message`");
                List<y_2.b_2> _callbacks = AppDB_Impl.this.f;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Only checks each registered callback for null; none of them is invoked
                        // here.
                        Objects.requireNonNull(AppDB_Impl.this.f.get(_i));
                    }
                }
            }

            @Override
            public final void c() {
                List<y_2.b_2> _callbacks = AppDB_Impl.this.f;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDB_Impl.this.f.get(_i));
                    }
                }
            }

            @Override
            public final void d(h1.b_2 _db) {
                AppDB_Impl.this.a = _db;
                i1.a_2 db = (i1.a_2) _db;
                // SQLite leaves foreign keys off by default, and without this deleting a User
                // would not cascade to its Message rows.
                db.o("PRAGMA foreign_keys = ON");
                // Runs before the registered callbacks, so they always see foreign keys enabled.
                AppDB_Impl.this.l(db);
                List<y_2.b_2> _callbacks = AppDB_Impl.this.f;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDB_Impl.this.f.get(_i).a(db);
                    }
                }
            }

            @Override
            public final void a(h1.b_2 _db) {
                i1.a_2 db = (i1.a_2) _db;
                db.o("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image` TEXT)");
                // ON DELETE CASCADE removes a user's messages only while foreign_keys is on (see
                // d).
                db.o("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `text` TEXT, `time` TEXT, FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row even when this runs again; the hash must
                // equal the one passed to z_2.
                db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '876bd85ed7ef8e2a0b187430f4b18883')");
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(h1.b_2 connection) {
                g1.c_2.a(connection);
            }

            @Override
            public final z_2.b_2 g(h1.b_2 _db) {
                // Expected User columns; they must mirror the CREATE statement in a(), or
                // validation fails with both layouts in the message.
                HashMap<String, g1.d_2.a_2> _columnsUser = new HashMap<>(3);
                _columnsUser.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsUser.put("name", new g1.d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsUser.put("image", new g1.d_2.a_2("image", "TEXT", false, 0, null, 1));

                g1.d_2 _infoUser = new g1.d_2("User", _columnsUser, new HashSet<>(0), new HashSet<>(0));

                g1.d_2 _existingUser = g1.d_2.a(_db, "User");

                // Returns at the first mismatch, so Message is not checked when User differs.
                if (!_infoUser.equals(_existingUser))
                    return new z_2.b_2(false, "User(com.whatsdelete.recover.deletedmessages.database.User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);

                HashMap<String, g1.d_2.a_2> _columnsMessage = new HashMap<>(4);
                _columnsMessage.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsMessage.put("userId", new g1.d_2.a_2("userId", "INTEGER", true, 0, null, 1));
                _columnsMessage.put("text", new g1.d_2.a_2("text", "TEXT", false, 0, null, 1));
                _columnsMessage.put("time", new g1.d_2.a_2("time", "TEXT", false, 0, null, 1));

                HashSet<g1.d_2.b_2> _foreignMessage = new HashSet<>(1);
                // Expected foreign key: on delete CASCADE, on update NO ACTION, userId to User.id,
                // as in the CREATE statement.
                _foreignMessage.add(new g1.d_2.b_2("User", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));

                g1.d_2 _infoMessage = new g1.d_2("Message", _columnsMessage, _foreignMessage, new HashSet<>(0));

                g1.d_2 _existingMessage = g1.d_2.a(_db, "Message");
                
                if (_infoMessage.equals(_existingMessage))
                    return new z_2.b_2(true, null);
                
                return new z_2.b_2(false, "Message(com.whatsdelete.recover.deletedmessages.database.Message).\n Expected:\n" + _infoMessage + "\n Found:\n" + _existingMessage);
            }
        }, "876bd85ed7ef8e2a0b187430f4b18883", "cf34a4ed093abe4c3962bbe7d8ed61fb");

        // A null context is rejected before the factory is asked to build anything.
        if (context == null)
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");

        return factory.a(new h1.c_2.b_2(context, name, callback, false));
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public final o_2 d() {
        return new o_2(this, new HashMap<>(0), new HashMap<>(0), "User", "Message");
    }

    @Override
    public final NotificationWriter getUserDao() {
        // Double-checked lazy init: the volatile field lets this unlocked read see a fully built
        // DAO, and the second check under the lock keeps a single instance.
        if (userDao != null)
            return userDao;
        
        synchronized (this) {
            if (userDao == null)
                userDao = new NotificationInserter(this);
            return userDao;
        }
    }

    @Override
    public final NotificationQuery getMessageDao() {
        // Same double-checked pattern as getUserDao.
        if (messageDao != null)
            return messageDao;
        
        synchronized (this) {
            if (messageDao == null)
                messageDao = new NotificationDao(this);
            return messageDao;
        }
    }
}
