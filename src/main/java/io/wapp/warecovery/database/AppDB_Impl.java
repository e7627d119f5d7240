/*
 * Concrete Room database behind AppDB, which builds the SQLite open helper, the invalidation
 * tracker and lazily created DAOs. The open helper's delegate creates the User and Message tables
 * plus room_master_table. On validation it checks that both tables match the expected columns and
 * foreign key. On open it turns on foreign keys, starts invalidation tracking and forwards onOpen
 * to registered callbacks. Each DAO getter builds one shared instance with double-checked locking
 * on the database object and passes this database to it.
 */
package io.wapp.warecovery.database;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import dao.NotificationDao;
import dao.NotificationQuery;
import dao.NotificationWriter;

import db.UserDaoImpl;

public final class AppDB_Impl extends AppDB {
    /**
     * Volatile so that the unlocked null check in the getters sees a fully constructed DAO.
     */
    public volatile UserDaoImpl userDao;
    public volatile NotificationDao messageDao;

    @Override
    @SuppressLint({"RestrictedApi"})
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room calls this with its configuration; the helper factory, context and database name
        // all come from it.
        SupportSQLiteOpenHelper.Factory factory = config.sqliteOpenHelperFactory;
        Context context = config.context;
        String name = config.name;
        // The first hash matches the identity_hash written in createAllTables(); change both together
        // when the schema changes.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void dropAllTables(SupportSQLiteDatabase connection) {
                // Drops both tables for a destructive reset; the loop below only null-checks each
                // registered callback and invokes nothing on it.
                FrameworkSQLiteDatabase _db = (FrameworkSQLiteDatabase) connection;
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                _db.execSQL("DROP TABLE IF EXISTS `Message`");
                List<RoomDatabase.Callback> _callbacks = AppDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDB_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public final void onCreate() {
                // As in dropAllTables, each callback is only checked for null here, not called.
                List<RoomDatabase.Callback> _callbacks = AppDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDB_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                AppDB_Impl.this.mDatabase = _db;
                FrameworkSQLiteDatabase db = (FrameworkSQLiteDatabase) _db;
                // SQLite leaves foreign key enforcement off per connection, so it is switched on
                // at every open, before invalidation tracking starts or any callback runs.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up invalidation tracking on this connection so that observers of User and
                // Message learn about writes.
                AppDB_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> _callbacks = AppDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Unlike onCreate and dropAllTables, this loop actually invokes each
                        // callback's onOpen with the connection.
                        AppDB_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                FrameworkSQLiteDatabase db = (FrameworkSQLiteDatabase) _db;
                // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows; name and image may
                // be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image` TEXT)");
                // ON DELETE CASCADE removes a user's messages only while foreign_keys is on (see
                // onOpen).
                db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `text` TEXT, `time` TEXT, FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Room's bookkeeping table, holding the identity hash that is compared on later
                // opens.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row even when this runs again; the hash must
                // equal the one passed to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '876bd85ed7ef8e2a0b187430f4b18883')");
            }

            @Override
            public final void onPostMigrate() {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase connection) {
                // Room's helper removes its FTS content sync triggers before the migration runs.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected User columns; they must mirror the CREATE statement in createAllTables(), or
                // validation fails with both layouts in the message.
                HashMap<String, TableInfo.Column> _columnsUser = new HashMap<>(3);
                // Arguments are name, type, not-null, primary-key position (1 for the first key
                // column, 0 for none) and default value (none); id is the only key column.
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsUser.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));

                // User has no foreign keys or indices, hence the two empty sets.
                TableInfo _infoUser = new TableInfo("User", _columnsUser, new HashSet<>(0), new HashSet<>(0));

                // Reads the live table layout from the open database to compare against the
                // expected one.
                TableInfo _existingUser = TableInfo.read(_db, "User");

                // A User mismatch returns at once, so Message is not read or compared.
                if (!_infoUser.equals(_existingUser))
                    return new RoomOpenHelper.ValidationResult(false, "User(com.whatsdelete.recover.deletedmessages.database.User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);

                HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<>(4);
                _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // userId is declared NOT NULL, so its not-null flag is true even though it is not
                // a key.
                _columnsMessage.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                _columnsMessage.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));

                HashSet<TableInfo.ForeignKey> _foreignMessage = new HashSet<>(1);
                // Argument order is referenced table, ON DELETE action, ON UPDATE action, local
                // columns, referenced columns; CASCADE and NO ACTION must match the CREATE
                // statement.
                _foreignMessage.add(new TableInfo.ForeignKey("User", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));

                TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignMessage, new HashSet<>(0));

                TableInfo _existingMessage = TableInfo.read(_db, "Message");
                
                // Validation succeeds only when both tables match; the success result carries no
                // message.
                if (_infoMessage.equals(_existingMessage))
                    return new RoomOpenHelper.ValidationResult(true, null);
                
                return new RoomOpenHelper.ValidationResult(false, "Message(com.whatsdelete.recover.deletedmessages.database.Message).\n Expected:\n" + _infoMessage + "\n Found:\n" + _existingMessage);
            }
        }, "876bd85ed7ef8e2a0b187430f4b18883", "cf34a4ed093abe4c3962bbe7d8ed61fb");

        // A null context is rejected here, before the factory ever receives the configuration.
        if (context == null)
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");

        // The factory taken from the configuration builds the helper that opens the named database
        // using the callback above.
        return factory.create(new SupportSQLiteOpenHelper.Configuration(context, name, callback, false));
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public final InvalidationTracker createInvalidationTracker() {
        // The maps are empty because there are no FTS shadow tables or views; User and Message are
        // the tables watched for changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "User", "Message");
    }

    @Override
    public final NotificationWriter getUserDao() {
        // Double-checked locking: once the DAO exists, the volatile read skips the lock, and the
        // second null check under the lock stops two threads from each creating one.
        if (userDao != null)
            return userDao;
        
        synchronized (this) {
            if (userDao == null)
                userDao = new UserDaoImpl(this);
            return userDao;
        }
    }

    @Override
    public final NotificationQuery getMessageDao() {
        // Same pattern as getUserDao, guarded by the same monitor, this database object.
        if (messageDao != null)
            return messageDao;
        
        synchronized (this) {
            if (messageDao == null)
                messageDao = new NotificationDao(this);
            return messageDao;
        }
    }
}
