/*
 * Opens and validates the SQLite database that holds the single DownloadModelLite table, and hands
 * out the DAO for it. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create,
 * drop, validate and open the schema, then lets the configured factory build the helper; Room
 * drives those callbacks when the database is opened. On open, the delegate stores the database in
 * mDatabase and starts the invalidation tracker, which watches only DownloadModelLite, so LiveData
 * readers of that table hear about writes. clearAllTables empties the table, and
 * downloadModelLiteDao lazily creates one shared DAO instance bound to this database.
 */
package com.valroto.foxfast.universal.localStorage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadsDatabase_Impl extends DownloadsDatabase {
  // Volatile so that a DAO built inside the synchronized block in downloadModelLiteDao is fully
  // visible to threads that read it through the unlocked first check.
  private volatile DownloadModelLiteDao _downloadModelLiteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer passed to the delegate is the schema version; RoomOpenHelper compares it with
    // the stored version to decide between creating, migrating or opening as is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names containing spaces, such as `parent title_description1`, only work because
        // every name is quoted with backticks; any new column or changed name here must also be
        // mirrored in onValidateSchema or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadModelLite` (`download_complete` INTEGER NOT NULL, `download_started` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `download_id` INTEGER NOT NULL, `asset_id` INTEGER NOT NULL, `title_name` TEXT, `parent title_description1` TEXT, `wpr_id` TEXT, `unsorted_title_name` TEXT, `elapsed_seconds` INTEGER NOT NULL, `is_watched_completely` INTEGER NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stream_url` TEXT, `license_url` TEXT, `title_id` INTEGER NOT NULL, `asset_type_id` INTEGER NOT NULL, `title_thumbnail_url` TEXT, `title_description1` TEXT, `parent_thumbnail_url` TEXT, `parent_title_name` TEXT, `parent title_description2` TEXT, `release_year` INTEGER NOT NULL, `product_type_id` INTEGER NOT NULL, `screener_count` INTEGER NOT NULL, `screener_sort_order` INTEGER NOT NULL, `asset_name` TEXT, `asset_thumbnail_url` TEXT, `sequence_id` INTEGER NOT NULL, `runtime_total` INTEGER NOT NULL, `is_trailer` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `is_online_cut` INTEGER NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `isMipTv` INTEGER NOT NULL, `quality` INTEGER NOT NULL, `primary` INTEGER NOT NULL, `utd` TEXT, `vid` TEXT, `ucid` TEXT, `is_unique` INTEGER NOT NULL, `asset_thumbnail_image` BLOB, `parent_thumbnail_image` BLOB, `title_thumbnail_image` BLOB, `download_expiration` INTEGER)");
        // Room's own bookkeeping table; it holds one row whose hash identifies the schema this
        // code expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the identity hash passed to RoomOpenHelper below, otherwise opening
        // an existing database reports a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '707c99517c7ec7d384d1ee6b29e852a1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when a destructive migration is allowed: the table is dropped and recreated, losing
        // all stored downloads.
        _db.execSQL("DROP TABLE IF EXISTS `DownloadModelLite`");
        // Callbacks are optional, so a null list simply means nobody is notified.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored before the tracker is initialised, since the tracker
        // and later queries run against mDatabase.
        mDatabase = _db;
        // Sets up the tracking that lets changes to DownloadModelLite invalidate observing
        // queries.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations run so they cannot
        // interfere with table changes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 46 matches the 46 columns put below; each entry gives name, SQL type, whether
        // NOT NULL, primary key position (0 means not part of the key) and default value.
        final HashMap<String, TableInfo.Column> _columnsDownloadModelLite = new HashMap<String, TableInfo.Column>(46);
        _columnsDownloadModelLite.put("download_complete", new TableInfo.Column("download_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("download_started", new TableInfo.Column("download_started", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("download_id", new TableInfo.Column("download_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("asset_id", new TableInfo.Column("asset_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("title_name", new TableInfo.Column("title_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("parent title_description1", new TableInfo.Column("parent title_description1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("wpr_id", new TableInfo.Column("wpr_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("unsorted_title_name", new TableInfo.Column("unsorted_title_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("elapsed_seconds", new TableInfo.Column("elapsed_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("is_watched_completely", new TableInfo.Column("is_watched_completely", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Only uid has primary key position 1, making it the single-column key declared
        // AUTOINCREMENT in the CREATE statement.
        _columnsDownloadModelLite.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("stream_url", new TableInfo.Column("stream_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("license_url", new TableInfo.Column("license_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("title_id", new TableInfo.Column("title_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("asset_type_id", new TableInfo.Column("asset_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("title_thumbnail_url", new TableInfo.Column("title_thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("title_description1", new TableInfo.Column("title_description1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("parent_thumbnail_url", new TableInfo.Column("parent_thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("parent_title_name", new TableInfo.Column("parent_title_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("parent title_description2", new TableInfo.Column("parent title_description2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("release_year", new TableInfo.Column("release_year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("product_type_id", new TableInfo.Column("product_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("screener_count", new TableInfo.Column("screener_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("screener_sort_order", new TableInfo.Column("screener_sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("asset_name", new TableInfo.Column("asset_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("asset_thumbnail_url", new TableInfo.Column("asset_thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("sequence_id", new TableInfo.Column("sequence_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("runtime_total", new TableInfo.Column("runtime_total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("is_trailer", new TableInfo.Column("is_trailer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("is_online_cut", new TableInfo.Column("is_online_cut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("isMipTv", new TableInfo.Column("isMipTv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("primary", new TableInfo.Column("primary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("utd", new TableInfo.Column("utd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("vid", new TableInfo.Column("vid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("ucid", new TableInfo.Column("ucid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("is_unique", new TableInfo.Column("is_unique", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("asset_thumbnail_image", new TableInfo.Column("asset_thumbnail_image", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("parent_thumbnail_image", new TableInfo.Column("parent_thumbnail_image", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelLite.put("title_thumbnail_image", new TableInfo.Column("title_thumbnail_image", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike the other INTEGER columns, download_expiration is nullable, so rows may carry no
        // expiration value.
        _columnsDownloadModelLite.put("download_expiration", new TableInfo.Column("download_expiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The table declares no foreign keys and no indices, so the empty sets must match what
        // SQLite reports.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadModelLite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadModelLite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadModelLite = new TableInfo("DownloadModelLite", _columnsDownloadModelLite, _foreignKeysDownloadModelLite, _indicesDownloadModelLite);
        // Reads the live table's columns, keys and indices from the opened database for
        // comparison.
        final TableInfo _existingDownloadModelLite = TableInfo.read(_db, "DownloadModelLite");
        // Any difference in column set, types, nullability or key position makes the whole table
        // invalid; the message lists both layouts so the mismatch can be spotted.
        if (! _infoDownloadModelLite.equals(_existingDownloadModelLite)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadModelLite(com.valroto.foxfast.universal.model.DownloadModelLite).\n"
                  + " Expected:\n" + _infoDownloadModelLite + "\n"
                  + " Found:\n" + _existingDownloadModelLite);
        }
        // A successful result lets the open continue and onOpen run.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "707c99517c7ec7d384d1ee6b29e852a1", "6925377af4494694ca64f5446e13ea43");
    // The database file name comes from the builder configuration; with no name the open helper
    // creates an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides which SQLite open helper implementation is
    // used; this class only provides the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no views exist, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only DownloadModelLite is registered, so only writes to that table trigger invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadModelLite");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction so that observers see the table emptied in one step.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DownloadModelLite`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally keeps the connection usable even if the delete throws.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so deleted pages reach the main file before
      // vacuuming; the returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open, and the file is then not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that every converter the DAO needs was supplied to the database builder before
    // the DAO is used.
    _typeConvertersMap.put(DownloadModelLiteDao.class, DownloadModelLiteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so Room gets an empty set.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist; moving between schema versions relies on migrations given to
    // the builder or on destructive migration.
    return new ArrayList<Migration>();
  }

  @Override
  public DownloadModelLiteDao downloadModelLiteDao() {
    // Fast path without locking once the DAO exists; the volatile field makes this read
    // consistent.
    if (_downloadModelLiteDao != null) {
      return _downloadModelLiteDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock, which keeps exactly one instance.
        if(_downloadModelLiteDao == null) {
          _downloadModelLiteDao = new DownloadModelLiteDao_Impl(this);
        }
        return _downloadModelLiteDao;
      }
    }
  }
}
