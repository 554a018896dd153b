/*
 * Implements the Room database that holds the single `NotificationMessage` table.
 * `createOpenHelper` wraps a `RoomOpenHelper` delegate in a `SupportSQLiteOpenHelper` built by the
 * configured factory. The delegate creates, drops and validates the table schema and records its
 * identity hash. When the database opens, the delegate stores the connection and starts the
 * invalidation tracker, which watches `NotificationMessage` so that observable queries refresh
 * after writes. `daoAccess` lazily builds one DAO that all callers share. `clearAllTables` empties
 * the table inside a transaction and then compacts the file.
 */
package uae.arn.radio.mvp.v2.persistent;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDatabase_Impl extends NotificationDatabase {
  // Declared volatile so that the unlocked first check in `daoAccess` sees a fully constructed DAO
  // that another thread published.
  private volatile NotificationDaoAccess daoAccessInstance;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // `Delegate(1)` declares schema version 1. `RoomOpenHelper` compares the first hash argument
    // with the value that `createAllTables` writes into `room_master_table`.
    SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names, types and NOT NULL flags here must match the `TableInfo` built in
        // `validateMigration`, or opening after a migration throws. The `created_at` column holds
        // the converted `Date` as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationMessage` (`id` INTEGER NOT NULL, `notificationId` TEXT, `title` TEXT, `body` TEXT, `msgContent` TEXT, `btnLabel` TEXT, `btnUrl` TEXT, `image` TEXT, `createAt` TEXT, `isEnglish` INTEGER, `isRead` INTEGER, `created_at` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the one slot for the identity hash. `INSERT OR REPLACE` keeps a single row
        // even if table creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e527849030d440191972002c7d38b499\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; `room_master_table` stays.
        _db.execSQL("DROP TABLE IF EXISTS `NotificationMessage`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // `mCallbacks` is null when the builder was given no callbacks, so the loop is skipped in
        // that case.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker is set up on it before user
        // callbacks run, so the callbacks already see a working tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNotificationMessage = new HashMap<String, TableInfo.Column>(12);
        // The last argument is the primary-key position. `id` is key column 1 and the only NOT
        // NULL column; 0 marks every other column as outside the key.
        _columnsNotificationMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotificationMessage.put("notificationId", new TableInfo.Column("notificationId", "TEXT", false, 0));
        _columnsNotificationMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNotificationMessage.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsNotificationMessage.put("msgContent", new TableInfo.Column("msgContent", "TEXT", false, 0));
        _columnsNotificationMessage.put("btnLabel", new TableInfo.Column("btnLabel", "TEXT", false, 0));
        _columnsNotificationMessage.put("btnUrl", new TableInfo.Column("btnUrl", "TEXT", false, 0));
        _columnsNotificationMessage.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsNotificationMessage.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0));
        _columnsNotificationMessage.put("isEnglish", new TableInfo.Column("isEnglish", "INTEGER", false, 0));
        _columnsNotificationMessage.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0));
        _columnsNotificationMessage.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationMessage = new TableInfo("NotificationMessage", _columnsNotificationMessage, _foreignKeysNotificationMessage, _indicesNotificationMessage);
        // Reads the table as it actually exists on disk. Any difference in columns, foreign keys
        // or indices from the expected description throws, and the message includes both
        // descriptions.
        final TableInfo _existingNotificationMessage = TableInfo.read(_db, "NotificationMessage");
        if (! _infoNotificationMessage.equals(_existingNotificationMessage)) {
          throw new IllegalStateException("Migration didn't properly handle NotificationMessage(uae.arn.radio.mvp.v2.persistent.NotificationMessage).\n"
                  + " Expected:\n" + _infoNotificationMessage + "\n"
                  + " Found:\n" + _existingNotificationMessage);
        }
      }
    }, "e527849030d440191972002c7d38b499", "02ebb145247a871d6a9cb4404dcb6ea1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the tables named here are observed; a new entity table would need to be added to this
    // list.
    return new InvalidationTracker(this, "NotificationMessage");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NotificationMessage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in `finally`, so it happens even if the delete failed. The FULL checkpoint moves
      // write-ahead-log pages into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so if a caller still holds an outer transaction
      // the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotificationDaoAccess daoAccess() {
    // Fast path that takes no lock once the DAO exists; the synchronized block re-checks so that
    // only one DAO is ever built.
    if (daoAccessInstance != null) {
      return daoAccessInstance;
    } else {
      synchronized(this) {
        if(daoAccessInstance == null) {
          daoAccessInstance = new NotificationDaoAccess_Impl(this);
        }
        return daoAccessInstance;
      }
    }
  }
}
