/*
 * Stores and reads ViewPreference objects in the SQLite table view_preference through Room,
 * mapping each object to a row with id, contextKey, type, key and value columns. The constructor
 * builds three entity adapters (insert, delete by id, update) and three fixed delete statements,
 * all tied to one database and sharing one converter that turns ViewPreference.Type into a string
 * column and back. Methods named with Sync do their work at once on the caller's thread. The
 * others return RxJava Single, Completable or Maybe values whose database work, transaction
 * included, runs only when subscribed, and again on each new subscription. Each write this class
 * runs is wrapped in begin, setTransactionSuccessful and end, so an exception rolls it back.
 */
package com.evtetec.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtetec.model.core.ViewPreference;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ViewPreferenceDao_Impl implements ViewPreferenceDao {
  /**
   * The database that every adapter, statement and query here runs on; all transactions begin and
   * end on it.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ViewPreference> __insertionAdapterOfViewPreference;

  /**
   * One converter instance is shared by insert, update, delete and find, so Type is written and
   * matched in the same string form it is read back from.
   */
  private final ViewPreferenceTypeConverter viewPreferenceTypeConverter = new ViewPreferenceTypeConverter();

  private final EntityDeletionOrUpdateAdapter<ViewPreference> __deletionAdapterOfViewPreference;

  private final EntityDeletionOrUpdateAdapter<ViewPreference> __updateAdapterOfViewPreference;

  /**
   * Matches on all four of contextKey, type, key and value; each acquire must be paired with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Matches only on contextKey and type; shared by the Completable delete and deleteSync.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ViewPreferenceDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // The nullif(?, 0) in the query binds an id of 0 as SQL NULL, so a new object with id 0 gets
    // an id from the table instead of being stored as 0. Under OR REPLACE, a row that clashes with
    // an existing key is replaced rather than failing.
    this.__insertionAdapterOfViewPreference = new EntityInsertionAdapter<ViewPreference>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `view_preference` (`id`,`contextKey`,`type`,`key`,`value`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ViewPreference value) {
        // Parameter positions 1 to 5 must follow the column order in the INSERT text; a null
        // String field is bound as SQL NULL rather than an empty string.
        stmt.bindLong(1, value.getId());
        if (value.getContextKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContextKey());
        }
        final String _tmp;
        // Type goes through the shared converter; if it yields null the column is set to NULL.
        _tmp = viewPreferenceTypeConverter.serialize(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
      }
    };
    // Only the id is bound, so a delete removes whichever row has that id, whatever its other
    // fields hold.
    this.__deletionAdapterOfViewPreference = new EntityDeletionOrUpdateAdapter<ViewPreference>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `view_preference` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ViewPreference value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Every column, id included, is rewritten on the row found by the same id; parameter 6 repeats
    // parameter 1, so the id stays as it was. OR ABORT makes a constraint clash fail the statement
    // instead of replacing anything.
    this.__updateAdapterOfViewPreference = new EntityDeletionOrUpdateAdapter<ViewPreference>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `view_preference` SET `id` = ?,`contextKey` = ?,`type` = ?,`key` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ViewPreference value) {
        stmt.bindLong(1, value.getId());
        if (value.getContextKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContextKey());
        }
        final String _tmp;
        _tmp = viewPreferenceTypeConverter.serialize(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQL equality with NULL is never true, so if any argument is bound as NULL this statement
        // deletes no rows.
        final String _query = "DELETE FROM view_preference WHERE contextKey = ? and type = ? and key = ? and value = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM view_preference WHERE contextKey = ? and type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM view_preference";
        return _query;
      }
    };
  }

  @Override
  public long insertSync(final ViewPreference preference) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Returns the row id that SQLite gives the inserted or replaced row.
      long _result = this.__insertionAdapterOfViewPreference.insertAndReturnId(preference);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public Single<Long> insert(final ViewPreference preference) {
    // Nothing touches the database until the Single is subscribed; each subscription inserts
    // again.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfViewPreference.insertAndReturnId(preference);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertCollection(final Collection<? extends ViewPreference> preferences) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // The returned ids follow the collection's iteration order, and one transaction covers
          // all of them, so a failure partway stores none.
          List<Long> _result = __insertionAdapterOfViewPreference.insertAndReturnIdsList(preferences);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Long> insertCollectionSync(final Collection<ViewPreference> preferences) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      List<Long> _result = this.__insertionAdapterOfViewPreference.insertAndReturnIdsList(preferences);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public Completable delete(final ViewPreference preference) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // handle deletes by id and returns a row count, which this Completable drops.
          __deletionAdapterOfViewPreference.handle(preference);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final List<? extends ViewPreference> preferences) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          __deletionAdapterOfViewPreference.handleMultiple(preferences);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final ViewPreference preference) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // The result counts rows changed; an object whose id is not in the table adds 0, so
          // updating two objects where one is missing gives 1.
          int _result = __updateAdapterOfViewPreference.handle(preference);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final List<? extends ViewPreference> preferences) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple sums the per-object counts inside one transaction.
          int _result = __updateAdapterOfViewPreference.handleMultiple(preferences);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final String contextKey, final ViewPreference.Type type,
      final String key, final String value) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The pooled statement is acquired and bound before the transaction starts, and the outer
        // finally releases it even when execution or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (contextKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contextKey);
        }
        _argIndex = 2;
        final String _tmp;
        _tmp = viewPreferenceTypeConverter.serialize(type);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 3;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        _argIndex = 4;
        if (value == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, value);
        }
        try {
          db.beginTransaction();
          try {
            // The number of deleted rows is dropped; the Completable only signals completion or
            // error.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return null;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable delete(final String contextKey, final ViewPreference.Type type) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
        int _argIndex = 1;
        if (contextKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contextKey);
        }
        _argIndex = 2;
        final String _tmp;
        _tmp = viewPreferenceTypeConverter.serialize(type);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return null;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete_1.release(_stmt);
        }
      }
    });
  }

  @Override
  public void deleteSync(final String contextKey, final ViewPreference.Type type) {
    // Same steps as the Completable delete by contextKey and type, but run at once on the calling
    // thread.
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    if (contextKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contextKey);
    }
    _argIndex = 2;
    final String _tmp;
    _tmp = this.viewPreferenceTypeConverter.serialize(type);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    try {
      this.db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          db.beginTransaction();
          try {
            // Without a WHERE clause this removes every row in the table.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return null;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<List<ViewPreference>> find(final String contextKey, final ViewPreference.Type type) {
    // The query is built and its arguments bound when find is called, not when the Maybe is
    // subscribed; only the read runs later.
    final String _sql = "SELECT * FROM view_preference WHERE contextKey = ? and type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (contextKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contextKey);
    }
    _argIndex = 2;
    final String _tmp;
    _tmp = viewPreferenceTypeConverter.serialize(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The list is never null, so the Maybe always emits a value on success, an empty list when no
    // row matches, rather than completing empty.
    return Maybe.fromCallable(new Callable<List<ViewPreference>>() {
      @Override
      public List<ViewPreference> call() throws Exception {
        // The false argument asks for the cursor to be read directly rather than copied first, and
        // null means there is no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "contextKey");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // Sized from the cursor's row count so the list need not grow while rows are added.
          final List<ViewPreference> _result = new ArrayList<ViewPreference>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ViewPreference _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpContextKey;
            // A NULL column becomes a null field; getString is called only for non-null values.
            if (_cursor.isNull(_cursorIndexOfContextKey)) {
              _tmpContextKey = null;
            } else {
              _tmpContextKey = _cursor.getString(_cursorIndexOfContextKey);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            final ViewPreference.Type _tmpType;
            // The stored string is turned back into a Type by the same converter that wrote it.
            _tmpType = viewPreferenceTypeConverter.deserialize(_tmp);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            // Arguments go in the table's column order: id, contextKey, type, key, value.
            _item = new ViewPreference(_tmpId,_tmpContextKey,_tmpType,_tmpKey,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this Callable is finalized, so repeated
        // subscriptions to one Maybe reuse the same bound query.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Long> replaceAllForContextAndType(final String contextKey,
      final ViewPreference.Type type, final String key, final String value) {
    // Passes this instance to the interface's default implementation, so that logic works through
    // this class's methods and transactions.
    return ViewPreferenceDao.DefaultImpls.replaceAllForContextAndType(ViewPreferenceDao_Impl.this, contextKey, type, key, value);
  }

  @Override
  public Single<List<Long>> replaceAllForContextAndType(final String contextKey,
      final ViewPreference.Type type, final Map<String, String> keyValuePreferences) {
    return ViewPreferenceDao.DefaultImpls.replaceAllForContextAndType(ViewPreferenceDao_Impl.this, contextKey, type, keyValuePreferences);
  }

  /**
   * Returns an empty list: callers need not supply a converter, since the one used here is created
   * by this class itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
