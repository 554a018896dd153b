/*
 * Carries out NotificationDaoAccess on a RoomDatabase. The constructor builds one reusable
 * statement helper per write: insert, delete by id, update by id and delete all. Each write method
 * runs its helper inside a transaction that is committed only if the statement completes. Both
 * read methods return LiveData whose query runs on the database's query executor and maps cursor
 * rows into NotificationMessage objects column by column. Each also registers an observer on the
 * NotificationMessage table, so any later write there makes the query run again.
 */
package uae.arn.radio.mvp.v2.persistent;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import uae.arn.radio.mvp.v2.converters.TimestampConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoAccess_Impl implements NotificationDaoAccess {
  // The database that every helper, transaction and query below works through.
  private final RoomDatabase __db;

  // Holds the INSERT text and binds all twelve columns of a message; built once here and reused by
  // every insertMessage call.
  private final EntityInsertionAdapter __insertionAdapterOfNotificationMessage;

  // Binds only the id, so a delete removes the row whose id matches, whatever the message's other
  // fields contain.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNotificationMessage;

  // Writes every column of the row whose id matches the message's id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNotificationMessage;

  // One compiled DELETE shared by deleteAll calls; it must be released after each acquire.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotificationDaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a constraint conflict, such as a duplicate key, abort the statement
    // and throw instead of replacing or skipping the row.
    this.__insertionAdapterOfNotificationMessage = new EntityInsertionAdapter<NotificationMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NotificationMessage`(`id`,`notificationId`,`title`,`body`,`msgContent`,`btnLabel`,`btnUrl`,`image`,`createAt`,`isEnglish`,`isRead`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationMessage value) {
        // Positions 1 to 12 follow the column list in createQuery in order; changing one without
        // the other puts values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // A null text field is bound as SQL NULL because bindString does not accept null.
        if (value.getNotificationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotificationId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        if (value.getMsgContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMsgContent());
        }
        if (value.getBtnLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBtnLabel());
        }
        if (value.getBtnUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBtnUrl());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        if (value.getCreateAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateAt());
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0 and a null Boolean
        // stays NULL, so all three states survive a round trip.
        final Integer _tmp;
        if (value.getIsEnglish() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsEnglish() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Integer _tmp_1;
        if (value.getIsRead() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getIsRead() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        // The date becomes text through TimestampConverter's yyyy-MM-dd HH:mm:ss pattern in
        // Asia/Dubai time; a null date gives null and so a NULL column.
        final String _tmp_2 = TimestampConverter.dateToTimestamp(value.getDateCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfNotificationMessage = new EntityDeletionOrUpdateAdapter<NotificationMessage>(__db) {
      @Override
      public String createQuery() {
        // One placeholder, bound with the message's id.
        return "DELETE FROM `NotificationMessage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationMessage value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNotificationMessage = new EntityDeletionOrUpdateAdapter<NotificationMessage>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint conflict; the id appears both in SET and in
        // WHERE.
        return "UPDATE OR ABORT `NotificationMessage` SET `id` = ?,`notificationId` = ?,`title` = ?,`body` = ?,`msgContent` = ?,`btnLabel` = ?,`btnUrl` = ?,`image` = ?,`createAt` = ?,`isEnglish` = ?,`isRead` = ?,`created_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationMessage value) {
        // Binds in the same order as the insert, plus a thirteenth position for the WHERE clause.
        stmt.bindLong(1, value.getId());
        if (value.getNotificationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotificationId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        if (value.getMsgContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMsgContent());
        }
        if (value.getBtnLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBtnLabel());
        }
        if (value.getBtnUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBtnUrl());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        if (value.getCreateAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateAt());
        }
        final Integer _tmp;
        if (value.getIsEnglish() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsEnglish() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Integer _tmp_1;
        if (value.getIsRead() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getIsRead() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final String _tmp_2 = TimestampConverter.dateToTimestamp(value.getDateCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        // Position 13 picks the row to change. It gets the same id as position 1, so the row keeps
        // its id. A message whose id has no row changes nothing.
        stmt.bindLong(13, value.getId());
      }
    };
    // Lets deleteAll reuse one compiled statement instead of preparing the DELETE on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NotificationMessage";
        return _query;
      }
    };
  }

  @Override
  public Long insertMessage(NotificationMessage message) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the transaction back.
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite row id of the new row, boxed here into a Long.
      long _result = __insertionAdapterOfNotificationMessage.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTask(NotificationMessage task) {
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; a message with no matching row leaves the table
      // unchanged.
      __deletionAdapterOfNotificationMessage.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTask(NotificationMessage task) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as the insert: a throw leaves the table as it was.
      __updateAdapterOfNotificationMessage.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally, so it goes back to
    // the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; on an empty table it just affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<NotificationMessage>> fetchAllTasks() {
    // The same query text as the interface annotation; it takes no arguments, so the acquire below
    // asks for zero bind slots.
    final String _sql = "SELECT * FROM NotificationMessage ORDER BY id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This returns at once. The LiveData has no value until compute has run on the query executor,
    // which happens once it gets an active observer.
    return new ComputableLiveData<List<NotificationMessage>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<NotificationMessage> compute() {
        // The observer is created and registered only on the first compute. The tracker holds it
        // weakly, so this field keeps it alive for as long as this LiveData object exists.
        if (_observer == null) {
          _observer = new Observer("NotificationMessage") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the result stale so compute runs again and publishes a fresh list to active
              // observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same prepared statement is reused by every recompute, since this LiveData always
        // runs the same query.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query, not once per row;
          // getColumnIndexOrThrow throws if the table lacks a named column.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notificationId");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
          final int _cursorIndexOfMsgContent = _cursor.getColumnIndexOrThrow("msgContent");
          final int _cursorIndexOfBtnLabel = _cursor.getColumnIndexOrThrow("btnLabel");
          final int _cursorIndexOfBtnUrl = _cursor.getColumnIndexOrThrow("btnUrl");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfCreateAt = _cursor.getColumnIndexOrThrow("createAt");
          final int _cursorIndexOfIsEnglish = _cursor.getColumnIndexOrThrow("isEnglish");
          final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
          final int _cursorIndexOfDateCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          // Sized to the row count; an empty table yields an empty list, not null. Rows arrive by
          // descending id, so ids 1, 2 and 3 come out as 3, 2, 1.
          final List<NotificationMessage> _result = new ArrayList<NotificationMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationMessage _item;
            _item = new NotificationMessage();
            final int _tmpId;
            // id is read as a plain int, so a NULL id would come back as 0 rather than null.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpNotificationId;
            _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
            _item.setNotificationId(_tmpNotificationId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            _item.setBody(_tmpBody);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            _item.setMsgContent(_tmpMsgContent);
            final String _tmpBtnLabel;
            _tmpBtnLabel = _cursor.getString(_cursorIndexOfBtnLabel);
            _item.setBtnLabel(_tmpBtnLabel);
            final String _tmpBtnUrl;
            _tmpBtnUrl = _cursor.getString(_cursorIndexOfBtnUrl);
            _item.setBtnUrl(_tmpBtnUrl);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final String _tmpCreateAt;
            _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            _item.setCreateAt(_tmpCreateAt);
            final Boolean _tmpIsEnglish;
            final Integer _tmp;
            // getInt cannot signal NULL, so the column is tested first. Otherwise 0 reads as false
            // and any other number as true: 1 gives true, and so does 2.
            if (_cursor.isNull(_cursorIndexOfIsEnglish)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsEnglish);
            }
            if (_tmp == null) {
              _tmpIsEnglish = null;
            } else {
              _tmpIsEnglish = _tmp != 0;
            }
            _item.setIsEnglish(_tmpIsEnglish);
            final Boolean _tmpIsRead;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            }
            if (_tmp_1 == null) {
              _tmpIsRead = null;
            } else {
              _tmpIsRead = _tmp_1 != 0;
            }
            _item.setIsRead(_tmpIsRead);
            final Date _tmpDateCreatedAt;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDateCreatedAt);
            // fromTimestamp returns null both for a NULL column and for text it cannot parse, so
            // dateCreatedAt can be null even when created_at holds text.
            _tmpDateCreatedAt = TimestampConverter.fromTimestamp(_tmp_2);
            _item.setDateCreatedAt(_tmpDateCreatedAt);
            // Rows are appended in cursor order, keeping the descending-id order of the query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a column lookup throws partway through.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<NotificationMessage> getTask(int taskId) {
    final String _sql = "SELECT * FROM NotificationMessage WHERE id=?";
    // One bind slot. taskId is bound once here, so every recompute of this LiveData looks up the
    // same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    return new ComputableLiveData<NotificationMessage>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected NotificationMessage compute() {
        if (_observer == null) {
          _observer = new Observer("NotificationMessage") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Registered once, as in fetchAllTasks, so any write to the table reruns this lookup
          // too.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notificationId");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
          final int _cursorIndexOfMsgContent = _cursor.getColumnIndexOrThrow("msgContent");
          final int _cursorIndexOfBtnLabel = _cursor.getColumnIndexOrThrow("btnLabel");
          final int _cursorIndexOfBtnUrl = _cursor.getColumnIndexOrThrow("btnUrl");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfCreateAt = _cursor.getColumnIndexOrThrow("createAt");
          final int _cursorIndexOfIsEnglish = _cursor.getColumnIndexOrThrow("isEnglish");
          final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
          final int _cursorIndexOfDateCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final NotificationMessage _result;
          // Only the first row of the cursor is read.
          if(_cursor.moveToFirst()) {
            _result = new NotificationMessage();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpNotificationId;
            _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
            _result.setNotificationId(_tmpNotificationId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            _result.setBody(_tmpBody);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            _result.setMsgContent(_tmpMsgContent);
            final String _tmpBtnLabel;
            _tmpBtnLabel = _cursor.getString(_cursorIndexOfBtnLabel);
            _result.setBtnLabel(_tmpBtnLabel);
            final String _tmpBtnUrl;
            _tmpBtnUrl = _cursor.getString(_cursorIndexOfBtnUrl);
            _result.setBtnUrl(_tmpBtnUrl);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _result.setImage(_tmpImage);
            final String _tmpCreateAt;
            _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            _result.setCreateAt(_tmpCreateAt);
            final Boolean _tmpIsEnglish;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsEnglish)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsEnglish);
            }
            if (_tmp == null) {
              _tmpIsEnglish = null;
            } else {
              _tmpIsEnglish = _tmp != 0;
            }
            _result.setIsEnglish(_tmpIsEnglish);
            final Boolean _tmpIsRead;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            }
            if (_tmp_1 == null) {
              _tmpIsRead = null;
            } else {
              _tmpIsRead = _tmp_1 != 0;
            }
            _result.setIsRead(_tmpIsRead);
            final Date _tmpDateCreatedAt;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDateCreatedAt);
            _tmpDateCreatedAt = TimestampConverter.fromTimestamp(_tmp_2);
            _result.setDateCreatedAt(_tmpDateCreatedAt);
          } else {
            // No row has this id, for example after deleteTask or deleteAll, so observers receive
            // null and must allow for a missing message.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object once this LiveData is garbage-collected, as in
        // fetchAllTasks.
        _statement.release();
      }
    }.getLiveData();
  }
}
