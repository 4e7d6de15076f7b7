/*
 * Keeps download records in the SQLite table downloadmodellite through Room. It maps the 46
 * properties of DownloadModelLite one for one onto columns, with booleans stored as 1 and 0,
 * thumbnails as blobs and the expiration Date as a Long through DateConverter. Writes go through
 * one insertion adapter and fifteen reusable delete or update statements, all created in the
 * constructor. Each delete or update method acquires its statement, binds, runs it inside a
 * transaction and releases it. Reads build a pooled RoomSQLiteQuery per call and copy cursor rows
 * into fresh DownloadModelLite objects. Blocking reads return a list or the first row; LiveData
 * reads rerun the same bound query whenever the InvalidationTracker reports a change to
 * downloadmodellite.
 */
package com.valroto.foxfast.universal.localStorage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valroto.foxfast.universal.model.DownloadModelLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the methods of DownloadModelLiteDao against a single RoomDatabase. Instances hold no
 * row data, only the reusable statements and the database handle, so all state lives in SQLite.
 * The blocking methods call assertNotSuspendingTransaction before touching the database. The
 * LiveData methods only bind their arguments up front and defer the actual query until the
 * LiveData is observed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadModelLiteDao_Impl implements DownloadModelLiteDao {
  // Database that every statement, transaction and cursor below goes through. Its
  // InvalidationTracker drives the LiveData reads: a write to downloadmodellite made through this
  // database marks the table changed, and that makes observed LiveData results recompute.
  private final RoomDatabase __db;

  // Writes whole DownloadModelLite rows for insertAll. It owns the INSERT text and the bind order
  // of all 46 columns, so adding, removing or reordering a column means changing createQuery and
  // bind together.
  private final EntityInsertionAdapter<DownloadModelLite> __insertionAdapterOfDownloadModelLite;

  // Unconditional delete of the whole table, used by deleteAllDownloads; queued, started and
  // completed rows all go.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDownloads;

  // Delete keyed by download_id, the long value that deleteDownload receives. A download_id that
  // matches no row deletes nothing and reports nothing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDownload;

  // Delete keyed by asset_id, so it reaches a row whatever its current download_id is, including
  // rows whose download_id is -1.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDownloadWithAssetId;

  // Delete keyed by the download_started flag, clearing either the whole started set or the whole
  // not-started set with one statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDownloadsFromQueue;

  // Update of download_complete keyed by download_id. It is the only update in this class matched
  // on download_id; every other update matches on asset_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadComplete;

  // Update of download_started keyed by asset_id. Together with download_complete, this flag
  // decides what getCurrentDownload, getDownloadsQueue and getDownloadingTitle return.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStarted;

  // Update of the priority column keyed by asset_id; the integer is stored as given, with no range
  // check here.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadPriority;

  // Rewrites download_id for an asset. It changes which row deleteDownload, getDownload and
  // updateDownloadComplete find for a given id, and whether the parameterless getCurrentDownload
  // can see the row at all, since that query skips download_id -1.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadId;

  // Update of elapsed_seconds keyed by asset_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadElapsedSeconds;

  // Update of is_watched_completely keyed by asset_id, written as 1 or 0.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadWatchedCompletely;

  // Update of the `primary` column keyed by asset_id. The column name is quoted in its SQL because
  // PRIMARY is an SQLite keyword.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePrimaryStorage;

  // Update of download_expiration keyed by asset_id. It takes a raw long, whereas insert goes
  // through DateConverter.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadExpiration;

  // Replaces or clears asset_thumbnail_image for one asset_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadAssetThumbnail;

  // Replaces or clears parent_thumbnail_image for one asset_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadParentThumbnail;

  // Replaces or clears title_thumbnail_image for one asset_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadTitleThumbnail;

  // Creates the insertion adapter and the fifteen shared statements and does no database work
  // itself. Each SharedSQLiteStatement asks for its SQL through createQuery only when it is first
  // acquired, and then reuses the compiled statement on later calls when it is free.
  public DownloadModelLiteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter bound to this database. createQuery supplies the INSERT text and bind
    // copies one entity into the 46 placeholders.
    this.__insertionAdapterOfDownloadModelLite = new EntityInsertionAdapter<DownloadModelLite>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a duplicate key, abort this
        // statement with an exception instead of replacing the row. Placeholder 12 is wrapped in
        // nullif(?, 0), so a uid of 0 is stored as NULL and any other uid, for example 7, is
        // stored as 7; an INTEGER PRIMARY KEY column given NULL receives a fresh rowid from
        // SQLite. The column list order fixes the indexes used in bind.
        return "INSERT OR ABORT INTO `DownloadModelLite` (`download_complete`,`download_started`,`priority`,`download_id`,`asset_id`,`title_name`,`parent title_description1`,`wpr_id`,`unsorted_title_name`,`elapsed_seconds`,`is_watched_completely`,`uid`,`stream_url`,`license_url`,`title_id`,`asset_type_id`,`title_thumbnail_url`,`title_description1`,`parent_thumbnail_url`,`parent_title_name`,`parent title_description2`,`release_year`,`product_type_id`,`screener_count`,`screener_sort_order`,`asset_name`,`asset_thumbnail_url`,`sequence_id`,`runtime_total`,`is_trailer`,`flags`,`sort_order`,`is_online_cut`,`position`,`duration`,`isMipTv`,`quality`,`primary`,`utd`,`vid`,`ucid`,`is_unique`,`asset_thumbnail_image`,`parent_thumbnail_image`,`title_thumbnail_image`,`download_expiration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity by the adapter. The index passed to each bind call must equal that
      // column's position in the INSERT column list, 1 through 46.
      @Override
      protected void bind(SupportSQLiteStatement stmt, DownloadModelLite value) {
        // Booleans go in as 1L or 0L; the readers below turn any non-zero value back into true.
        stmt.bindLong(1, value.isDownloadComplete() ? 1L : 0L);
        stmt.bindLong(2, value.isDownloadStarted() ? 1L : 0L);
        stmt.bindLong(3, value.getPriority());
        // download_id is a long on both the write and the read side, so ids above the int range
        // survive the round trip.
        stmt.bindLong(4, value.getDownloadId());
        stmt.bindLong(5, value.getAssetId());
        // Strings that may be null are bound with bindNull so the column holds SQL NULL. The
        // readers check isNull and hand null back, so a null title_name round-trips as null rather
        // than as an empty string.
        if (value.getTitleName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitleName());
        }
        if (value.getParentTitleDescription1() == null) {
          stmt.bindNull(7);
        } else {
          // Position 7 is the column `parent title_description1`, whose name contains a space; the
          // read side looks it up under exactly that name.
          stmt.bindString(7, value.getParentTitleDescription1());
        }
        if (value.getWprId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWprId());
        }
        if (value.getUnsortedTitleName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnsortedTitleName());
        }
        // elapsed_seconds is an int widened to long for binding; the readers take it back with
        // getInt.
        stmt.bindLong(10, value.getElapsedSeconds());
        stmt.bindLong(11, value.isWatchedCompletely() ? 1L : 0L);
        // uid at position 12 is the value that nullif turns into NULL when it is 0.
        stmt.bindLong(12, value.getUid());
        if (value.getStreamUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStreamUrl());
        }
        if (value.getLicenseUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLicenseUrl());
        }
        // title_id and asset_type_id are ints widened to long for binding.
        stmt.bindLong(15, value.getTitleId());
        stmt.bindLong(16, value.getAssetTypeId());
        if (value.getTitleThumbnailUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTitleThumbnailUrl());
        }
        if (value.getTitleDescription1() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTitleDescription1());
        }
        if (value.getParentThumbnailUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getParentThumbnailUrl());
        }
        if (value.getParentTitleName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getParentTitleName());
        }
        if (value.getParentTitleDescription2() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getParentTitleDescription2());
        }
        // Release year, product type, screener count and screener sort order are plain ints
        // widened to long; there is no null case for them.
        stmt.bindLong(22, value.getReleaseYear());
        stmt.bindLong(23, value.getProductTypeId());
        stmt.bindLong(24, value.getScreenerCount());
        stmt.bindLong(25, value.getScreenerSortOrder());
        if (value.getAssetName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAssetName());
        }
        if (value.getAssetThumbnailUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAssetThumbnailUrl());
        }
        stmt.bindLong(28, value.getSequenceId());
        stmt.bindLong(29, value.getRuntimeTotal());
        // is_trailer, is_online_cut, isMipTv, primary and is_unique follow the same true-to-1,
        // false-to-0 rule as the first two flags.
        stmt.bindLong(30, value.isTrailer() ? 1L : 0L);
        stmt.bindLong(31, value.getFlags());
        stmt.bindLong(32, value.getSortOrder());
        stmt.bindLong(33, value.isOnlineCut() ? 1L : 0L);
        // position and duration are longs and are read back with getLong, so large
        // millisecond-sized values are not truncated.
        stmt.bindLong(34, value.getPosition());
        stmt.bindLong(35, value.getDuration());
        stmt.bindLong(36, value.isMipTv() ? 1L : 0L);
        stmt.bindLong(37, value.getQuality());
        stmt.bindLong(38, value.isPrimary() ? 1L : 0L);
        // utd, vid and ucid are nullable strings handled like the other text columns.
        if (value.getUtd() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getUtd());
        }
        if (value.getVid() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getVid());
        }
        if (value.getUcid() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getUcid());
        }
        stmt.bindLong(42, value.isUnique() ? 1L : 0L);
        // The three thumbnail images are byte arrays bound as blobs; a null array stores NULL, and
        // the readers return null for it.
        if (value.getAssetThumbnailImage() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindBlob(43, value.getAssetThumbnailImage());
        }
        if (value.getParentThumbnailImage() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindBlob(44, value.getParentThumbnailImage());
        }
        if (value.getTitleThumbnailImage() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindBlob(45, value.getTitleThumbnailImage());
        }
        // The Date goes through DateConverter.toTimestamp. When that yields null, column 46 is
        // bound as NULL; otherwise the long is stored. The readers undo this with
        // DateConverter.toDate.
        final Long _tmp = DateConverter.toTimestamp(value.getDownload_expiration());
        if (_tmp == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp);
        }
      }
    };
    // Statement objects from here on hold only SQL text; the methods below bind their arguments on
    // each call.
    this.__preparedStmtOfDeleteAllDownloads = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes regardless of its flags.
        final String _query = "DELETE FROM downloadmodellite";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // download_id is the single bound argument; every row sharing that id is deleted.
        final String _query = "DELETE FROM downloadmodellite WHERE download_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDownloadWithAssetId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // asset_id is compared against an int argument widened to long at bind time.
        final String _query = "DELETE FROM downloadmodellite WHERE asset_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDownloadsFromQueue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // download_started is bound as 1 or 0, so one call clears either all started rows or all
        // not-started rows.
        final String _query = "DELETE FROM downloadmodellite WHERE download_started=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadComplete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Argument 1 is the new flag and argument 2 is the download_id to match; the update
        // methods bind in that value-then-key order.
        final String _query = "UPDATE downloadmodellite SET download_complete=? WHERE download_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadStarted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same value-then-key order, matched on asset_id; all rows sharing the asset_id are
        // updated.
        final String _query = "UPDATE downloadmodellite SET download_started=? WHERE asset_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadPriority = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stores the given priority for every row with this asset_id.
        final String _query = "UPDATE downloadmodellite SET priority=? WHERE asset_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new download_id is argument 1 and the asset_id is argument 2; swapping them would
        // write the asset id into download_id.
        final String _query = "UPDATE downloadmodellite SET download_id=? WHERE asset_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadElapsedSeconds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Argument 1 is the elapsed seconds and argument 2 the asset_id.
        final String _query = "UPDATE downloadmodellite SET elapsed_seconds=? WHERE asset_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadWatchedCompletely = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Argument 1 is 1 or 0 and argument 2 the asset_id.
        final String _query = "UPDATE downloadmodellite SET is_watched_completely=? WHERE asset_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePrimaryStorage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The backquotes around primary are required because PRIMARY is a reserved word in
        // SQLite's grammar.
        final String _query = "UPDATE downloadmodellite SET `primary`=? WHERE asset_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadExpiration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stores the bound long directly into download_expiration, without DateConverter.
        final String _query = "UPDATE downloadmodellite SET `download_expiration`=? WHERE asset_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadAssetThumbnail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null argument clears the stored asset thumbnail; a byte array replaces it whole.
        final String _query = "UPDATE downloadmodellite SET asset_thumbnail_image=? WHERE asset_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadParentThumbnail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the asset thumbnail update but for parent_thumbnail_image.
        final String _query = "UPDATE downloadmodellite SET parent_thumbnail_image=? WHERE asset_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadTitleThumbnail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the asset thumbnail update but for title_thumbnail_image.
        final String _query = "UPDATE downloadmodellite SET title_thumbnail_image=? WHERE asset_id=?";
        return _query;
      }
    };
  }

  // Inserts all given rows in one transaction. If any insert aborts, for example on a duplicate
  // key, the exception leaves before setTransactionSuccessful, and endTransaction rolls back the
  // rows already inserted. With three models where the second conflicts, none of the three is
  // stored. An empty array commits an empty transaction.
  @Override
  public void insertAll(final DownloadModelLite[] downloadmodellites) {
    // Fails fast if the calling thread is inside a suspending Room transaction, where a blocking
    // call like this one must not run.
    __db.assertNotSuspendingTransaction();
    // beginTransaction sits outside the try, so a failure to begin never reaches endTransaction.
    __db.beginTransaction();
    try {
      // The adapter compiles its INSERT once, binds and executes it for each element in array
      // order, and releases it afterwards.
      __insertionAdapterOfDownloadModelLite.insert(downloadmodellites);
      // Marks the transaction for commit; reached only when every insert succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // Commits when marked successful, otherwise rolls back. It runs on exceptions too, so the
      // transaction never stays open.
      __db.endTransaction();
    }
  }

  // Deletes the whole table. The nesting used by this and every other shared-statement method is
  // acquire, then begin transaction, then execute, mark success, end transaction, and finally
  // release.
  @Override
  public void deleteAllDownloads() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another caller holds it.
    // It must be matched by release in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDownloads.acquire();
    try {
      // The transaction lets the write commit as a unit and lets the InvalidationTracker see the
      // change when it ends.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, but this method discards it, so
        // callers cannot tell an empty table from a full one.
        _stmt.executeUpdateDelete();
        // Skipped when the delete throws, so endTransaction then rolls back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement for reuse even when the transaction failed; without this the shared
      // statement would stay marked as in use.
      __preparedStmtOfDeleteAllDownloads.release(_stmt);
    }
  }

  // Deletes by download_id. Zero matches is not an error, and duplicates of the id are all
  // removed.
  @Override
  public void deleteDownload(final long downloadId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownload.acquire();
    // Binding happens before the try blocks, on the freshly acquired statement, and the next
    // acquire overwrites the binding.
    _stmt.bindLong(1, downloadId);
    // Outer try guarantees release; inner try guarantees endTransaction.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDownload.release(_stmt);
    }
  }

  // Deletes all rows of one asset. The int asset id is widened to long when bound, so -1 matches
  // rows stored with asset_id -1.
  @Override
  public void deleteDownloadWithAssetId(final int assetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloadWithAssetId.acquire();
    // Sole argument is the asset_id; there is no second condition, so completed and pending rows
    // of that asset both go.
    _stmt.bindLong(1, assetId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDownloadWithAssetId.release(_stmt);
    }
  }

  // Clears by start state. true deletes rows with download_started = 1 and false deletes rows with
  // download_started = 0; download_complete plays no part, so completed rows are included when
  // their started flag matches.
  @Override
  public void deleteAllDownloadsFromQueue(final boolean downloadStarted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDownloadsFromQueue.acquire();
    // The boolean becomes 1L or 0L to match how insert stored it; a row holding some other
    // non-zero value would not be matched by either call.
    _stmt.bindLong(1, downloadStarted ? 1L : 0L);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllDownloadsFromQueue.release(_stmt);
    }
  }

  // Marks a download finished or unfinished by download_id. After true, the row leaves
  // getCurrentDownload and joins what getCompletedDownloads(true) returns.
  @Override
  public void updateDownloadComplete(final long downloadId, final boolean downloadComplete) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadComplete.acquire();
    // Value first, key second, as in the SQL text.
    _stmt.bindLong(1, downloadComplete ? 1L : 0L);
    // download_id is bound as a full long, no narrowing.
    _stmt.bindLong(2, downloadId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDownloadComplete.release(_stmt);
    }
  }

  // Sets the started flag for every row of an asset. Starting one moves it out of
  // getDownloadsQueue(false) into getDownloadsQueue(true).
  @Override
  public void updateDownloadStarted(final int assetId, final boolean downloadStarted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadStarted.acquire();
    // Flag is bound as 1L or 0L before the asset key at index 2.
    _stmt.bindLong(1, downloadStarted ? 1L : 0L);
    _stmt.bindLong(2, assetId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDownloadStarted.release(_stmt);
    }
  }

  // Stores a new priority for an asset. Nothing in this class orders by priority; the stored value
  // only comes back through the readers.
  @Override
  public void updateDownloadPriority(final int assetId, final int priority) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadPriority.acquire();
    // The int priority is widened to long, so negative values are kept as they are.
    _stmt.bindLong(1, priority);
    _stmt.bindLong(2, assetId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDownloadPriority.release(_stmt);
    }
  }

  // Reassigns download_id for an asset. Setting it to 42 makes the row findable by getDownload(42)
  // and, when started, not complete and asset_id is not -1, by getCurrentDownload(); setting it to
  // -1 hides it from that query.
  @Override
  public void updateDownloadId(final int assetId, final long downloadId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadId.acquire();
    // New download id at index 1, asset key at index 2.
    _stmt.bindLong(1, downloadId);
    _stmt.bindLong(2, assetId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDownloadId.release(_stmt);
    }
  }

  // Records elapsed seconds for an asset.
  @Override
  public void updateDownloadElapsedSeconds(final int assetId, final int timeElapsed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadElapsedSeconds.acquire();
    // timeElapsed is an int, so it stays within the int range even though it is bound as a long.
    _stmt.bindLong(1, timeElapsed);
    _stmt.bindLong(2, assetId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDownloadElapsedSeconds.release(_stmt);
    }
  }

  // Sets is_watched_completely for every row of an asset.
  @Override
  public void updateDownloadWatchedCompletely(final int assetId, final boolean value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadWatchedCompletely.acquire();
    // true is stored as 1 and false as 0.
    _stmt.bindLong(1, value ? 1L : 0L);
    _stmt.bindLong(2, assetId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDownloadWatchedCompletely.release(_stmt);
    }
  }

  // Flips the `primary` flag for an asset.
  @Override
  public void updatePrimaryStorage(final int assetId, final boolean value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrimaryStorage.acquire();
    // Flag bound as 1L or 0L into the quoted primary column.
    _stmt.bindLong(1, value ? 1L : 0L);
    _stmt.bindLong(2, assetId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePrimaryStorage.release(_stmt);
    }
  }

  // Writes the expiration as the given long without DateConverter. Reading it back passes the
  // stored long through DateConverter.toDate. The stored date matches what an insert would store
  // only when the caller passes the same form of number that DateConverter.toTimestamp produces.
  @Override
  public void updateDownloadExpiration(final int assetId, final long value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadExpiration.acquire();
    // Value at index 1, asset key at index 2; there is no null path here, so this method cannot
    // clear the expiration.
    _stmt.bindLong(1, value);
    _stmt.bindLong(2, assetId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDownloadExpiration.release(_stmt);
    }
  }

  // Replaces the asset thumbnail blob for an asset, or clears it when value is null.
  @Override
  public void updateDownloadAssetThumbnail(final int assetId, final byte[] value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadAssetThumbnail.acquire();
    // A null array is bound as SQL NULL so the column is cleared; bindBlob is used only for a real
    // array.
    if (value == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindBlob(1, value);
    }
    // The asset key is bound after the blob, matching the placeholder order of the SQL.
    _stmt.bindLong(2, assetId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDownloadAssetThumbnail.release(_stmt);
    }
  }

  // Replaces or clears the parent thumbnail blob for an asset.
  @Override
  public void updateDownloadParentThumbnail(final int assetId, final byte[] value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadParentThumbnail.acquire();
    // Null clears the column, otherwise the array is stored as a blob.
    if (value == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindBlob(1, value);
    }
    _stmt.bindLong(2, assetId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDownloadParentThumbnail.release(_stmt);
    }
  }

  // Replaces or clears the title thumbnail blob for an asset.
  @Override
  public void updateDownloadTitleThumbnail(final int assetId, final byte[] value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadTitleThumbnail.acquire();
    // Null clears the column, otherwise the array is stored as a blob.
    if (value == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindBlob(1, value);
    }
    _stmt.bindLong(2, assetId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDownloadTitleThumbnail.release(_stmt);
    }
  }

  // Returns rows whose download_complete equals the flag as a LiveData list. The bound query is
  // built once here and captured by the callable, which reruns it on Room's query executor when
  // the LiveData becomes active and after every change to downloadmodellite. No
  // assertNotSuspendingTransaction is needed because nothing runs on the calling thread.
  @Override
  public LiveData<List<DownloadModelLite>> getCompletedDownloads(final boolean downloadComplete) {
    // Same SQL as getCompletedDownloadsList; only the delivery differs.
    final String _sql = "SELECT * FROM downloadmodellite WHERE download_complete=?";
    // Takes a pooled RoomSQLiteQuery sized for one argument. It stays held as long as the callable
    // lives instead of being released after one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // true becomes 1 and false becomes 0, so getCompletedDownloads(false) yields rows stored with
    // 0 only.
    _statement.bindLong(_argIndex, downloadComplete ? 1L : 0L);
    // The table array names what invalidates the result. The false argument means each recompute
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"downloadmodellite"}, false, new Callable<List<DownloadModelLite>>() {
      @Override
      public List<DownloadModelLite> call() throws Exception {
        // The trailing false and null ask DBUtil.query for no cursor copy and no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not per row.
          // getColumnIndexOrThrow throws if a name is missing from the result, so a renamed column
          // fails loudly instead of reading the wrong index.
          final int _cursorIndexOfDownloadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "download_complete");
          final int _cursorIndexOfDownloadStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "download_started");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "title_name");
          // This name contains a space and must match the table's column exactly, as the INSERT
          // wrote it.
          final int _cursorIndexOfParentTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description1");
          final int _cursorIndexOfWprId = CursorUtil.getColumnIndexOrThrow(_cursor, "wpr_id");
          final int _cursorIndexOfUnsortedTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "unsorted_title_name");
          final int _cursorIndexOfElapsedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_seconds");
          final int _cursorIndexOfIsWatchedCompletely = CursorUtil.getColumnIndexOrThrow(_cursor, "is_watched_completely");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
          final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
          final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type_id");
          final int _cursorIndexOfTitleThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_url");
          final int _cursorIndexOfTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_description1");
          final int _cursorIndexOfParentThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_url");
          final int _cursorIndexOfParentTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_title_name");
          final int _cursorIndexOfParentTitleDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description2");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "release_year");
          final int _cursorIndexOfProductTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type_id");
          final int _cursorIndexOfScreenerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_count");
          final int _cursorIndexOfScreenerSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_sort_order");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
          final int _cursorIndexOfAssetThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_url");
          final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
          final int _cursorIndexOfRuntimeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime_total");
          final int _cursorIndexOfIsTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trailer");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfIsOnlineCut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online_cut");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIsMipTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isMipTv");
          final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
          // The result column is looked up as plain primary; backquotes are only needed in SQL
          // text, not in cursor column names.
          final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
          final int _cursorIndexOfUtd = CursorUtil.getColumnIndexOrThrow(_cursor, "utd");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfUcid = CursorUtil.getColumnIndexOrThrow(_cursor, "ucid");
          final int _cursorIndexOfIsUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unique");
          final int _cursorIndexOfAssetThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_image");
          final int _cursorIndexOfParentThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_image");
          final int _cursorIndexOfTitleThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_image");
          final int _cursorIndexOfDownloadExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "download_expiration");
          // The list is presized to the row count; with no matching rows the method returns an
          // empty list, never null.
          final List<DownloadModelLite> _result = new ArrayList<DownloadModelLite>(_cursor.getCount());
          // Each step reads the next row and builds a new DownloadModelLite, so the list never
          // shares objects between runs.
          while (_cursor.moveToNext()) {
            final DownloadModelLite _item;
            _item = new DownloadModelLite();
            final boolean _tmpDownloadComplete;
            // Any non-zero integer reads as true: stored 1 gives true, 0 gives false, and 2 would
            // also give true.
            _tmpDownloadComplete = _cursor.getInt(_cursorIndexOfDownloadComplete) != 0;
            _item.setDownloadComplete(_tmpDownloadComplete);
            final boolean _tmpDownloadStarted;
            _tmpDownloadStarted = _cursor.getInt(_cursorIndexOfDownloadStarted) != 0;
            _item.setDownloadStarted(_tmpDownloadStarted);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final long _tmpDownloadId;
            // The id is read with getLong to match the long bound on insert.
            _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            _item.setDownloadId(_tmpDownloadId);
            final int _tmpAssetId;
            _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
            _item.setAssetId(_tmpAssetId);
            final String _tmpTitleName;
            // isNull is checked before getString so a NULL column becomes a Java null instead of
            // whatever the cursor would return for it.
            if (_cursor.isNull(_cursorIndexOfTitleName)) {
              _tmpTitleName = null;
            } else {
              _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
            }
            _item.setTitleName(_tmpTitleName);
            final String _tmpParentTitleDescription1;
            if (_cursor.isNull(_cursorIndexOfParentTitleDescription1)) {
              _tmpParentTitleDescription1 = null;
            } else {
              _tmpParentTitleDescription1 = _cursor.getString(_cursorIndexOfParentTitleDescription1);
            }
            _item.setParentTitleDescription1(_tmpParentTitleDescription1);
            final String _tmpWprId;
            if (_cursor.isNull(_cursorIndexOfWprId)) {
              _tmpWprId = null;
            } else {
              _tmpWprId = _cursor.getString(_cursorIndexOfWprId);
            }
            _item.setWprId(_tmpWprId);
            final String _tmpUnsortedTitleName;
            if (_cursor.isNull(_cursorIndexOfUnsortedTitleName)) {
              _tmpUnsortedTitleName = null;
            } else {
              _tmpUnsortedTitleName = _cursor.getString(_cursorIndexOfUnsortedTitleName);
            }
            _item.setUnsortedTitleName(_tmpUnsortedTitleName);
            final int _tmpElapsedSeconds;
            // Plain int columns are read without a null check; the insert never binds NULL for
            // them.
            _tmpElapsedSeconds = _cursor.getInt(_cursorIndexOfElapsedSeconds);
            _item.setElapsedSeconds(_tmpElapsedSeconds);
            final boolean _tmpIsWatchedCompletely;
            _tmpIsWatchedCompletely = _cursor.getInt(_cursorIndexOfIsWatchedCompletely) != 0;
            _item.setWatchedCompletely(_tmpIsWatchedCompletely);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            _item.setStreamUrl(_tmpStreamUrl);
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            _item.setLicenseUrl(_tmpLicenseUrl);
            final int _tmpTitleId;
            _tmpTitleId = _cursor.getInt(_cursorIndexOfTitleId);
            _item.setTitleId(_tmpTitleId);
            final int _tmpAssetTypeId;
            _tmpAssetTypeId = _cursor.getInt(_cursorIndexOfAssetTypeId);
            _item.setAssetTypeId(_tmpAssetTypeId);
            final String _tmpTitleThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfTitleThumbnailUrl)) {
              _tmpTitleThumbnailUrl = null;
            } else {
              _tmpTitleThumbnailUrl = _cursor.getString(_cursorIndexOfTitleThumbnailUrl);
            }
            _item.setTitleThumbnailUrl(_tmpTitleThumbnailUrl);
            final String _tmpTitleDescription1;
            if (_cursor.isNull(_cursorIndexOfTitleDescription1)) {
              _tmpTitleDescription1 = null;
            } else {
              _tmpTitleDescription1 = _cursor.getString(_cursorIndexOfTitleDescription1);
            }
            _item.setTitleDescription1(_tmpTitleDescription1);
            final String _tmpParentThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfParentThumbnailUrl)) {
              _tmpParentThumbnailUrl = null;
            } else {
              _tmpParentThumbnailUrl = _cursor.getString(_cursorIndexOfParentThumbnailUrl);
            }
            _item.setParentThumbnailUrl(_tmpParentThumbnailUrl);
            final String _tmpParentTitleName;
            if (_cursor.isNull(_cursorIndexOfParentTitleName)) {
              _tmpParentTitleName = null;
            } else {
              _tmpParentTitleName = _cursor.getString(_cursorIndexOfParentTitleName);
            }
            _item.setParentTitleName(_tmpParentTitleName);
            final String _tmpParentTitleDescription2;
            if (_cursor.isNull(_cursorIndexOfParentTitleDescription2)) {
              _tmpParentTitleDescription2 = null;
            } else {
              _tmpParentTitleDescription2 = _cursor.getString(_cursorIndexOfParentTitleDescription2);
            }
            _item.setParentTitleDescription2(_tmpParentTitleDescription2);
            final int _tmpReleaseYear;
            _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
            _item.setReleaseYear(_tmpReleaseYear);
            final int _tmpProductTypeId;
            _tmpProductTypeId = _cursor.getInt(_cursorIndexOfProductTypeId);
            _item.setProductTypeId(_tmpProductTypeId);
            final int _tmpScreenerCount;
            _tmpScreenerCount = _cursor.getInt(_cursorIndexOfScreenerCount);
            _item.setScreenerCount(_tmpScreenerCount);
            final int _tmpScreenerSortOrder;
            _tmpScreenerSortOrder = _cursor.getInt(_cursorIndexOfScreenerSortOrder);
            _item.setScreenerSortOrder(_tmpScreenerSortOrder);
            final String _tmpAssetName;
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _tmpAssetName = null;
            } else {
              _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            _item.setAssetName(_tmpAssetName);
            final String _tmpAssetThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfAssetThumbnailUrl)) {
              _tmpAssetThumbnailUrl = null;
            } else {
              _tmpAssetThumbnailUrl = _cursor.getString(_cursorIndexOfAssetThumbnailUrl);
            }
            _item.setAssetThumbnailUrl(_tmpAssetThumbnailUrl);
            final int _tmpSequenceId;
            _tmpSequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
            _item.setSequenceId(_tmpSequenceId);
            final int _tmpRuntimeTotal;
            _tmpRuntimeTotal = _cursor.getInt(_cursorIndexOfRuntimeTotal);
            _item.setRuntimeTotal(_tmpRuntimeTotal);
            final boolean _tmpIsTrailer;
            _tmpIsTrailer = _cursor.getInt(_cursorIndexOfIsTrailer) != 0;
            _item.setTrailer(_tmpIsTrailer);
            final int _tmpFlags;
            _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
            _item.setFlags(_tmpFlags);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item.setSortOrder(_tmpSortOrder);
            final boolean _tmpIsOnlineCut;
            _tmpIsOnlineCut = _cursor.getInt(_cursorIndexOfIsOnlineCut) != 0;
            _item.setIsOnlineCut(_tmpIsOnlineCut);
            // position and duration use getLong, matching their long binding on insert.
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final boolean _tmpIsMipTv;
            _tmpIsMipTv = _cursor.getInt(_cursorIndexOfIsMipTv) != 0;
            _item.setMipTv(_tmpIsMipTv);
            final int _tmpQuality;
            _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
            _item.setQuality(_tmpQuality);
            final boolean _tmpPrimary;
            _tmpPrimary = _cursor.getInt(_cursorIndexOfPrimary) != 0;
            _item.setPrimary(_tmpPrimary);
            final String _tmpUtd;
            if (_cursor.isNull(_cursorIndexOfUtd)) {
              _tmpUtd = null;
            } else {
              _tmpUtd = _cursor.getString(_cursorIndexOfUtd);
            }
            _item.setUtd(_tmpUtd);
            final String _tmpVid;
            if (_cursor.isNull(_cursorIndexOfVid)) {
              _tmpVid = null;
            } else {
              _tmpVid = _cursor.getString(_cursorIndexOfVid);
            }
            _item.setVid(_tmpVid);
            final String _tmpUcid;
            if (_cursor.isNull(_cursorIndexOfUcid)) {
              _tmpUcid = null;
            } else {
              _tmpUcid = _cursor.getString(_cursorIndexOfUcid);
            }
            _item.setUcid(_tmpUcid);
            final boolean _tmpIsUnique;
            _tmpIsUnique = _cursor.getInt(_cursorIndexOfIsUnique) != 0;
            _item.setUnique(_tmpIsUnique);
            // Blob columns get the same null check; a present blob comes back as a byte array.
            final byte[] _tmpAssetThumbnailImage;
            if (_cursor.isNull(_cursorIndexOfAssetThumbnailImage)) {
              _tmpAssetThumbnailImage = null;
            } else {
              _tmpAssetThumbnailImage = _cursor.getBlob(_cursorIndexOfAssetThumbnailImage);
            }
            _item.setAssetThumbnailImage(_tmpAssetThumbnailImage);
            final byte[] _tmpParentThumbnailImage;
            if (_cursor.isNull(_cursorIndexOfParentThumbnailImage)) {
              _tmpParentThumbnailImage = null;
            } else {
              _tmpParentThumbnailImage = _cursor.getBlob(_cursorIndexOfParentThumbnailImage);
            }
            _item.setParentThumbnailImage(_tmpParentThumbnailImage);
            final byte[] _tmpTitleThumbnailImage;
            if (_cursor.isNull(_cursorIndexOfTitleThumbnailImage)) {
              _tmpTitleThumbnailImage = null;
            } else {
              _tmpTitleThumbnailImage = _cursor.getBlob(_cursorIndexOfTitleThumbnailImage);
            }
            _item.setTitleThumbnailImage(_tmpTitleThumbnailImage);
            // The expiration goes from a nullable Long to a Date through DateConverter.toDate,
            // which receives null when the column is NULL.
            final Date _tmpDownload_expiration;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDownloadExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDownloadExpiration);
            }
            // The conversion is the inverse of the toTimestamp call in the insert bind step.
            _tmpDownload_expiration = DateConverter.toDate(_tmp);
            _item.setDownload_expiration(_tmpDownload_expiration);
            _result.add(_item);
          }
          // Each recompute publishes a new list to the LiveData observers.
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement is kept for the next
          // recompute.
          _cursor.close();
        }
      }

      // The bound query goes back to the pool only when the callable is garbage-collected, after
      // the LiveData is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of getCompletedDownloads. It runs the query once on the calling thread and
  // returns a list that does not follow later changes.
  @Override
  public List<DownloadModelLite> getCompletedDownloadsList(final boolean downloadComplete) {
    final String _sql = "SELECT * FROM downloadmodellite WHERE download_complete=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, downloadComplete ? 1L : 0L);
    // Checked before any database access so a misuse inside a suspending transaction fails before
    // opening a cursor.
    __db.assertNotSuspendingTransaction();
    // Runs the query immediately; on a thread where Room disallows main-thread queries this call
    // would be refused.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "download_complete");
      final int _cursorIndexOfDownloadStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "download_started");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
      final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "title_name");
      final int _cursorIndexOfParentTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description1");
      final int _cursorIndexOfWprId = CursorUtil.getColumnIndexOrThrow(_cursor, "wpr_id");
      final int _cursorIndexOfUnsortedTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "unsorted_title_name");
      final int _cursorIndexOfElapsedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_seconds");
      final int _cursorIndexOfIsWatchedCompletely = CursorUtil.getColumnIndexOrThrow(_cursor, "is_watched_completely");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
      final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
      final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
      final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type_id");
      final int _cursorIndexOfTitleThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_url");
      final int _cursorIndexOfTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_description1");
      final int _cursorIndexOfParentThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_url");
      final int _cursorIndexOfParentTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_title_name");
      final int _cursorIndexOfParentTitleDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description2");
      final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "release_year");
      final int _cursorIndexOfProductTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type_id");
      final int _cursorIndexOfScreenerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_count");
      final int _cursorIndexOfScreenerSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_sort_order");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
      final int _cursorIndexOfAssetThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_url");
      final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
      final int _cursorIndexOfRuntimeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime_total");
      final int _cursorIndexOfIsTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trailer");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfIsOnlineCut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online_cut");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsMipTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isMipTv");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
      final int _cursorIndexOfUtd = CursorUtil.getColumnIndexOrThrow(_cursor, "utd");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfUcid = CursorUtil.getColumnIndexOrThrow(_cursor, "ucid");
      final int _cursorIndexOfIsUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unique");
      final int _cursorIndexOfAssetThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_image");
      final int _cursorIndexOfParentThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_image");
      final int _cursorIndexOfTitleThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_image");
      final int _cursorIndexOfDownloadExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "download_expiration");
      // Empty result gives an empty list.
      final List<DownloadModelLite> _result = new ArrayList<DownloadModelLite>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadModelLite _item;
        _item = new DownloadModelLite();
        final boolean _tmpDownloadComplete;
        // Booleans decode with != 0, the same rule as the LiveData variant.
        _tmpDownloadComplete = _cursor.getInt(_cursorIndexOfDownloadComplete) != 0;
        _item.setDownloadComplete(_tmpDownloadComplete);
        final boolean _tmpDownloadStarted;
        _tmpDownloadStarted = _cursor.getInt(_cursorIndexOfDownloadStarted) != 0;
        _item.setDownloadStarted(_tmpDownloadStarted);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _item.setDownloadId(_tmpDownloadId);
        final int _tmpAssetId;
        _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
        _item.setAssetId(_tmpAssetId);
        final String _tmpTitleName;
        if (_cursor.isNull(_cursorIndexOfTitleName)) {
          _tmpTitleName = null;
        } else {
          _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
        }
        _item.setTitleName(_tmpTitleName);
        final String _tmpParentTitleDescription1;
        if (_cursor.isNull(_cursorIndexOfParentTitleDescription1)) {
          _tmpParentTitleDescription1 = null;
        } else {
          _tmpParentTitleDescription1 = _cursor.getString(_cursorIndexOfParentTitleDescription1);
        }
        _item.setParentTitleDescription1(_tmpParentTitleDescription1);
        final String _tmpWprId;
        if (_cursor.isNull(_cursorIndexOfWprId)) {
          _tmpWprId = null;
        } else {
          _tmpWprId = _cursor.getString(_cursorIndexOfWprId);
        }
        _item.setWprId(_tmpWprId);
        final String _tmpUnsortedTitleName;
        if (_cursor.isNull(_cursorIndexOfUnsortedTitleName)) {
          _tmpUnsortedTitleName = null;
        } else {
          _tmpUnsortedTitleName = _cursor.getString(_cursorIndexOfUnsortedTitleName);
        }
        _item.setUnsortedTitleName(_tmpUnsortedTitleName);
        final int _tmpElapsedSeconds;
        _tmpElapsedSeconds = _cursor.getInt(_cursorIndexOfElapsedSeconds);
        _item.setElapsedSeconds(_tmpElapsedSeconds);
        final boolean _tmpIsWatchedCompletely;
        _tmpIsWatchedCompletely = _cursor.getInt(_cursorIndexOfIsWatchedCompletely) != 0;
        _item.setWatchedCompletely(_tmpIsWatchedCompletely);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        _item.setStreamUrl(_tmpStreamUrl);
        final String _tmpLicenseUrl;
        if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
          _tmpLicenseUrl = null;
        } else {
          _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
        }
        _item.setLicenseUrl(_tmpLicenseUrl);
        final int _tmpTitleId;
        _tmpTitleId = _cursor.getInt(_cursorIndexOfTitleId);
        _item.setTitleId(_tmpTitleId);
        final int _tmpAssetTypeId;
        _tmpAssetTypeId = _cursor.getInt(_cursorIndexOfAssetTypeId);
        _item.setAssetTypeId(_tmpAssetTypeId);
        final String _tmpTitleThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfTitleThumbnailUrl)) {
          _tmpTitleThumbnailUrl = null;
        } else {
          _tmpTitleThumbnailUrl = _cursor.getString(_cursorIndexOfTitleThumbnailUrl);
        }
        _item.setTitleThumbnailUrl(_tmpTitleThumbnailUrl);
        final String _tmpTitleDescription1;
        if (_cursor.isNull(_cursorIndexOfTitleDescription1)) {
          _tmpTitleDescription1 = null;
        } else {
          _tmpTitleDescription1 = _cursor.getString(_cursorIndexOfTitleDescription1);
        }
        _item.setTitleDescription1(_tmpTitleDescription1);
        final String _tmpParentThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfParentThumbnailUrl)) {
          _tmpParentThumbnailUrl = null;
        } else {
          _tmpParentThumbnailUrl = _cursor.getString(_cursorIndexOfParentThumbnailUrl);
        }
        _item.setParentThumbnailUrl(_tmpParentThumbnailUrl);
        final String _tmpParentTitleName;
        if (_cursor.isNull(_cursorIndexOfParentTitleName)) {
          _tmpParentTitleName = null;
        } else {
          _tmpParentTitleName = _cursor.getString(_cursorIndexOfParentTitleName);
        }
        _item.setParentTitleName(_tmpParentTitleName);
        final String _tmpParentTitleDescription2;
        if (_cursor.isNull(_cursorIndexOfParentTitleDescription2)) {
          _tmpParentTitleDescription2 = null;
        } else {
          _tmpParentTitleDescription2 = _cursor.getString(_cursorIndexOfParentTitleDescription2);
        }
        _item.setParentTitleDescription2(_tmpParentTitleDescription2);
        final int _tmpReleaseYear;
        _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
        _item.setReleaseYear(_tmpReleaseYear);
        final int _tmpProductTypeId;
        _tmpProductTypeId = _cursor.getInt(_cursorIndexOfProductTypeId);
        _item.setProductTypeId(_tmpProductTypeId);
        final int _tmpScreenerCount;
        _tmpScreenerCount = _cursor.getInt(_cursorIndexOfScreenerCount);
        _item.setScreenerCount(_tmpScreenerCount);
        final int _tmpScreenerSortOrder;
        _tmpScreenerSortOrder = _cursor.getInt(_cursorIndexOfScreenerSortOrder);
        _item.setScreenerSortOrder(_tmpScreenerSortOrder);
        final String _tmpAssetName;
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _tmpAssetName = null;
        } else {
          _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
        }
        _item.setAssetName(_tmpAssetName);
        final String _tmpAssetThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfAssetThumbnailUrl)) {
          _tmpAssetThumbnailUrl = null;
        } else {
          _tmpAssetThumbnailUrl = _cursor.getString(_cursorIndexOfAssetThumbnailUrl);
        }
        _item.setAssetThumbnailUrl(_tmpAssetThumbnailUrl);
        final int _tmpSequenceId;
        _tmpSequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
        _item.setSequenceId(_tmpSequenceId);
        final int _tmpRuntimeTotal;
        _tmpRuntimeTotal = _cursor.getInt(_cursorIndexOfRuntimeTotal);
        _item.setRuntimeTotal(_tmpRuntimeTotal);
        final boolean _tmpIsTrailer;
        _tmpIsTrailer = _cursor.getInt(_cursorIndexOfIsTrailer) != 0;
        _item.setTrailer(_tmpIsTrailer);
        final int _tmpFlags;
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        _item.setFlags(_tmpFlags);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        final boolean _tmpIsOnlineCut;
        _tmpIsOnlineCut = _cursor.getInt(_cursorIndexOfIsOnlineCut) != 0;
        _item.setIsOnlineCut(_tmpIsOnlineCut);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final boolean _tmpIsMipTv;
        _tmpIsMipTv = _cursor.getInt(_cursorIndexOfIsMipTv) != 0;
        _item.setMipTv(_tmpIsMipTv);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        _item.setQuality(_tmpQuality);
        final boolean _tmpPrimary;
        _tmpPrimary = _cursor.getInt(_cursorIndexOfPrimary) != 0;
        _item.setPrimary(_tmpPrimary);
        final String _tmpUtd;
        if (_cursor.isNull(_cursorIndexOfUtd)) {
          _tmpUtd = null;
        } else {
          _tmpUtd = _cursor.getString(_cursorIndexOfUtd);
        }
        _item.setUtd(_tmpUtd);
        final String _tmpVid;
        if (_cursor.isNull(_cursorIndexOfVid)) {
          _tmpVid = null;
        } else {
          _tmpVid = _cursor.getString(_cursorIndexOfVid);
        }
        _item.setVid(_tmpVid);
        final String _tmpUcid;
        if (_cursor.isNull(_cursorIndexOfUcid)) {
          _tmpUcid = null;
        } else {
          _tmpUcid = _cursor.getString(_cursorIndexOfUcid);
        }
        _item.setUcid(_tmpUcid);
        final boolean _tmpIsUnique;
        _tmpIsUnique = _cursor.getInt(_cursorIndexOfIsUnique) != 0;
        _item.setUnique(_tmpIsUnique);
        final byte[] _tmpAssetThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfAssetThumbnailImage)) {
          _tmpAssetThumbnailImage = null;
        } else {
          _tmpAssetThumbnailImage = _cursor.getBlob(_cursorIndexOfAssetThumbnailImage);
        }
        _item.setAssetThumbnailImage(_tmpAssetThumbnailImage);
        final byte[] _tmpParentThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfParentThumbnailImage)) {
          _tmpParentThumbnailImage = null;
        } else {
          _tmpParentThumbnailImage = _cursor.getBlob(_cursorIndexOfParentThumbnailImage);
        }
        _item.setParentThumbnailImage(_tmpParentThumbnailImage);
        final byte[] _tmpTitleThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfTitleThumbnailImage)) {
          _tmpTitleThumbnailImage = null;
        } else {
          _tmpTitleThumbnailImage = _cursor.getBlob(_cursorIndexOfTitleThumbnailImage);
        }
        _item.setTitleThumbnailImage(_tmpTitleThumbnailImage);
        final Date _tmpDownload_expiration;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDownloadExpiration)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDownloadExpiration);
        }
        _tmpDownload_expiration = DateConverter.toDate(_tmp);
        _item.setDownload_expiration(_tmpDownload_expiration);
        _result.add(_item);
      }
      // Returned after the loop has consumed every row.
      return _result;
    } finally {
      // The cursor is closed even when mapping a row throws.
      _cursor.close();
      // Unlike the LiveData variants, the pooled query is released right after use, since nothing
      // reruns it.
      _statement.release();
    }
  }

  // Looks up one row by download_id and returns it, or null when no row matches.
  @Override
  public DownloadModelLite getDownload(final long downloadId) {
    // When several rows share the id, only the first row the cursor yields is used; with no ORDER
    // BY, SQLite does not promise which one that is.
    final String _sql = "SELECT * FROM downloadmodellite WHERE download_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long id is bound without narrowing.
    _statement.bindLong(_argIndex, downloadId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "download_complete");
      final int _cursorIndexOfDownloadStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "download_started");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
      final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "title_name");
      final int _cursorIndexOfParentTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description1");
      final int _cursorIndexOfWprId = CursorUtil.getColumnIndexOrThrow(_cursor, "wpr_id");
      final int _cursorIndexOfUnsortedTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "unsorted_title_name");
      final int _cursorIndexOfElapsedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_seconds");
      final int _cursorIndexOfIsWatchedCompletely = CursorUtil.getColumnIndexOrThrow(_cursor, "is_watched_completely");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
      final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
      final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
      final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type_id");
      final int _cursorIndexOfTitleThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_url");
      final int _cursorIndexOfTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_description1");
      final int _cursorIndexOfParentThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_url");
      final int _cursorIndexOfParentTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_title_name");
      final int _cursorIndexOfParentTitleDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description2");
      final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "release_year");
      final int _cursorIndexOfProductTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type_id");
      final int _cursorIndexOfScreenerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_count");
      final int _cursorIndexOfScreenerSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_sort_order");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
      final int _cursorIndexOfAssetThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_url");
      final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
      final int _cursorIndexOfRuntimeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime_total");
      final int _cursorIndexOfIsTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trailer");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfIsOnlineCut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online_cut");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsMipTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isMipTv");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
      final int _cursorIndexOfUtd = CursorUtil.getColumnIndexOrThrow(_cursor, "utd");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfUcid = CursorUtil.getColumnIndexOrThrow(_cursor, "ucid");
      final int _cursorIndexOfIsUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unique");
      final int _cursorIndexOfAssetThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_image");
      final int _cursorIndexOfParentThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_image");
      final int _cursorIndexOfTitleThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_image");
      final int _cursorIndexOfDownloadExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "download_expiration");
      final DownloadModelLite _result;
      // moveToFirst is false for an empty result, which leads to the null return below; any rows
      // after the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new DownloadModelLite();
        final boolean _tmpDownloadComplete;
        _tmpDownloadComplete = _cursor.getInt(_cursorIndexOfDownloadComplete) != 0;
        _result.setDownloadComplete(_tmpDownloadComplete);
        final boolean _tmpDownloadStarted;
        _tmpDownloadStarted = _cursor.getInt(_cursorIndexOfDownloadStarted) != 0;
        _result.setDownloadStarted(_tmpDownloadStarted);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _result.setPriority(_tmpPriority);
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _result.setDownloadId(_tmpDownloadId);
        final int _tmpAssetId;
        _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
        _result.setAssetId(_tmpAssetId);
        final String _tmpTitleName;
        if (_cursor.isNull(_cursorIndexOfTitleName)) {
          _tmpTitleName = null;
        } else {
          _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
        }
        _result.setTitleName(_tmpTitleName);
        final String _tmpParentTitleDescription1;
        if (_cursor.isNull(_cursorIndexOfParentTitleDescription1)) {
          _tmpParentTitleDescription1 = null;
        } else {
          _tmpParentTitleDescription1 = _cursor.getString(_cursorIndexOfParentTitleDescription1);
        }
        _result.setParentTitleDescription1(_tmpParentTitleDescription1);
        final String _tmpWprId;
        if (_cursor.isNull(_cursorIndexOfWprId)) {
          _tmpWprId = null;
        } else {
          _tmpWprId = _cursor.getString(_cursorIndexOfWprId);
        }
        _result.setWprId(_tmpWprId);
        final String _tmpUnsortedTitleName;
        if (_cursor.isNull(_cursorIndexOfUnsortedTitleName)) {
          _tmpUnsortedTitleName = null;
        } else {
          _tmpUnsortedTitleName = _cursor.getString(_cursorIndexOfUnsortedTitleName);
        }
        _result.setUnsortedTitleName(_tmpUnsortedTitleName);
        final int _tmpElapsedSeconds;
        _tmpElapsedSeconds = _cursor.getInt(_cursorIndexOfElapsedSeconds);
        _result.setElapsedSeconds(_tmpElapsedSeconds);
        final boolean _tmpIsWatchedCompletely;
        _tmpIsWatchedCompletely = _cursor.getInt(_cursorIndexOfIsWatchedCompletely) != 0;
        _result.setWatchedCompletely(_tmpIsWatchedCompletely);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        _result.setStreamUrl(_tmpStreamUrl);
        final String _tmpLicenseUrl;
        if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
          _tmpLicenseUrl = null;
        } else {
          _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
        }
        _result.setLicenseUrl(_tmpLicenseUrl);
        final int _tmpTitleId;
        _tmpTitleId = _cursor.getInt(_cursorIndexOfTitleId);
        _result.setTitleId(_tmpTitleId);
        final int _tmpAssetTypeId;
        _tmpAssetTypeId = _cursor.getInt(_cursorIndexOfAssetTypeId);
        _result.setAssetTypeId(_tmpAssetTypeId);
        final String _tmpTitleThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfTitleThumbnailUrl)) {
          _tmpTitleThumbnailUrl = null;
        } else {
          _tmpTitleThumbnailUrl = _cursor.getString(_cursorIndexOfTitleThumbnailUrl);
        }
        _result.setTitleThumbnailUrl(_tmpTitleThumbnailUrl);
        final String _tmpTitleDescription1;
        if (_cursor.isNull(_cursorIndexOfTitleDescription1)) {
          _tmpTitleDescription1 = null;
        } else {
          _tmpTitleDescription1 = _cursor.getString(_cursorIndexOfTitleDescription1);
        }
        _result.setTitleDescription1(_tmpTitleDescription1);
        final String _tmpParentThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfParentThumbnailUrl)) {
          _tmpParentThumbnailUrl = null;
        } else {
          _tmpParentThumbnailUrl = _cursor.getString(_cursorIndexOfParentThumbnailUrl);
        }
        _result.setParentThumbnailUrl(_tmpParentThumbnailUrl);
        final String _tmpParentTitleName;
        if (_cursor.isNull(_cursorIndexOfParentTitleName)) {
          _tmpParentTitleName = null;
        } else {
          _tmpParentTitleName = _cursor.getString(_cursorIndexOfParentTitleName);
        }
        _result.setParentTitleName(_tmpParentTitleName);
        final String _tmpParentTitleDescription2;
        if (_cursor.isNull(_cursorIndexOfParentTitleDescription2)) {
          _tmpParentTitleDescription2 = null;
        } else {
          _tmpParentTitleDescription2 = _cursor.getString(_cursorIndexOfParentTitleDescription2);
        }
        _result.setParentTitleDescription2(_tmpParentTitleDescription2);
        final int _tmpReleaseYear;
        _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
        _result.setReleaseYear(_tmpReleaseYear);
        final int _tmpProductTypeId;
        _tmpProductTypeId = _cursor.getInt(_cursorIndexOfProductTypeId);
        _result.setProductTypeId(_tmpProductTypeId);
        final int _tmpScreenerCount;
        _tmpScreenerCount = _cursor.getInt(_cursorIndexOfScreenerCount);
        _result.setScreenerCount(_tmpScreenerCount);
        final int _tmpScreenerSortOrder;
        _tmpScreenerSortOrder = _cursor.getInt(_cursorIndexOfScreenerSortOrder);
        _result.setScreenerSortOrder(_tmpScreenerSortOrder);
        final String _tmpAssetName;
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _tmpAssetName = null;
        } else {
          _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
        }
        _result.setAssetName(_tmpAssetName);
        final String _tmpAssetThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfAssetThumbnailUrl)) {
          _tmpAssetThumbnailUrl = null;
        } else {
          _tmpAssetThumbnailUrl = _cursor.getString(_cursorIndexOfAssetThumbnailUrl);
        }
        _result.setAssetThumbnailUrl(_tmpAssetThumbnailUrl);
        final int _tmpSequenceId;
        _tmpSequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
        _result.setSequenceId(_tmpSequenceId);
        final int _tmpRuntimeTotal;
        _tmpRuntimeTotal = _cursor.getInt(_cursorIndexOfRuntimeTotal);
        _result.setRuntimeTotal(_tmpRuntimeTotal);
        final boolean _tmpIsTrailer;
        _tmpIsTrailer = _cursor.getInt(_cursorIndexOfIsTrailer) != 0;
        _result.setTrailer(_tmpIsTrailer);
        final int _tmpFlags;
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        _result.setFlags(_tmpFlags);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
        final boolean _tmpIsOnlineCut;
        _tmpIsOnlineCut = _cursor.getInt(_cursorIndexOfIsOnlineCut) != 0;
        _result.setIsOnlineCut(_tmpIsOnlineCut);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final boolean _tmpIsMipTv;
        _tmpIsMipTv = _cursor.getInt(_cursorIndexOfIsMipTv) != 0;
        _result.setMipTv(_tmpIsMipTv);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        _result.setQuality(_tmpQuality);
        final boolean _tmpPrimary;
        _tmpPrimary = _cursor.getInt(_cursorIndexOfPrimary) != 0;
        _result.setPrimary(_tmpPrimary);
        final String _tmpUtd;
        if (_cursor.isNull(_cursorIndexOfUtd)) {
          _tmpUtd = null;
        } else {
          _tmpUtd = _cursor.getString(_cursorIndexOfUtd);
        }
        _result.setUtd(_tmpUtd);
        final String _tmpVid;
        if (_cursor.isNull(_cursorIndexOfVid)) {
          _tmpVid = null;
        } else {
          _tmpVid = _cursor.getString(_cursorIndexOfVid);
        }
        _result.setVid(_tmpVid);
        final String _tmpUcid;
        if (_cursor.isNull(_cursorIndexOfUcid)) {
          _tmpUcid = null;
        } else {
          _tmpUcid = _cursor.getString(_cursorIndexOfUcid);
        }
        _result.setUcid(_tmpUcid);
        final boolean _tmpIsUnique;
        _tmpIsUnique = _cursor.getInt(_cursorIndexOfIsUnique) != 0;
        _result.setUnique(_tmpIsUnique);
        final byte[] _tmpAssetThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfAssetThumbnailImage)) {
          _tmpAssetThumbnailImage = null;
        } else {
          _tmpAssetThumbnailImage = _cursor.getBlob(_cursorIndexOfAssetThumbnailImage);
        }
        _result.setAssetThumbnailImage(_tmpAssetThumbnailImage);
        final byte[] _tmpParentThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfParentThumbnailImage)) {
          _tmpParentThumbnailImage = null;
        } else {
          _tmpParentThumbnailImage = _cursor.getBlob(_cursorIndexOfParentThumbnailImage);
        }
        _result.setParentThumbnailImage(_tmpParentThumbnailImage);
        final byte[] _tmpTitleThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfTitleThumbnailImage)) {
          _tmpTitleThumbnailImage = null;
        } else {
          _tmpTitleThumbnailImage = _cursor.getBlob(_cursorIndexOfTitleThumbnailImage);
        }
        _result.setTitleThumbnailImage(_tmpTitleThumbnailImage);
        final Date _tmpDownload_expiration;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDownloadExpiration)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDownloadExpiration);
        }
        _tmpDownload_expiration = DateConverter.toDate(_tmp);
        _result.setDownload_expiration(_tmpDownload_expiration);
      } else {
        // null signals that nothing matched, so callers must check for it before use.
        _result = null;
      }
      // Either a fully populated object or null, never a partly filled one, because every column
      // is read before returning.
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here because this read runs once.
      _statement.release();
    }
  }

  // LiveData list of rows whose download_started equals the flag. With false it emits the queued
  // rows, with true the started ones. It recomputes after each change to downloadmodellite.
  @Override
  public LiveData<List<DownloadModelLite>> getDownloadsQueue(final boolean downloadStarted) {
    // Same predicate as deleteAllDownloadsFromQueue, so after deleteAllDownloadsFromQueue(x) this
    // LiveData for x recomputes to an empty list.
    final String _sql = "SELECT * FROM downloadmodellite WHERE download_started=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, downloadStarted ? 1L : 0L);
    // Watches downloadmodellite only, the single table this query reads.
    return __db.getInvalidationTracker().createLiveData(new String[] {"downloadmodellite"}, false, new Callable<List<DownloadModelLite>>() {
      @Override
      public List<DownloadModelLite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDownloadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "download_complete");
          final int _cursorIndexOfDownloadStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "download_started");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "title_name");
          final int _cursorIndexOfParentTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description1");
          final int _cursorIndexOfWprId = CursorUtil.getColumnIndexOrThrow(_cursor, "wpr_id");
          final int _cursorIndexOfUnsortedTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "unsorted_title_name");
          final int _cursorIndexOfElapsedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_seconds");
          final int _cursorIndexOfIsWatchedCompletely = CursorUtil.getColumnIndexOrThrow(_cursor, "is_watched_completely");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
          final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
          final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type_id");
          final int _cursorIndexOfTitleThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_url");
          final int _cursorIndexOfTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_description1");
          final int _cursorIndexOfParentThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_url");
          final int _cursorIndexOfParentTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_title_name");
          final int _cursorIndexOfParentTitleDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description2");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "release_year");
          final int _cursorIndexOfProductTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type_id");
          final int _cursorIndexOfScreenerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_count");
          final int _cursorIndexOfScreenerSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_sort_order");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
          final int _cursorIndexOfAssetThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_url");
          final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
          final int _cursorIndexOfRuntimeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime_total");
          final int _cursorIndexOfIsTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trailer");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfIsOnlineCut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online_cut");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIsMipTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isMipTv");
          final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
          final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
          final int _cursorIndexOfUtd = CursorUtil.getColumnIndexOrThrow(_cursor, "utd");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfUcid = CursorUtil.getColumnIndexOrThrow(_cursor, "ucid");
          final int _cursorIndexOfIsUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unique");
          final int _cursorIndexOfAssetThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_image");
          final int _cursorIndexOfParentThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_image");
          final int _cursorIndexOfTitleThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_image");
          final int _cursorIndexOfDownloadExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "download_expiration");
          // An empty queue yields an empty list rather than null.
          final List<DownloadModelLite> _result = new ArrayList<DownloadModelLite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadModelLite _item;
            _item = new DownloadModelLite();
            final boolean _tmpDownloadComplete;
            _tmpDownloadComplete = _cursor.getInt(_cursorIndexOfDownloadComplete) != 0;
            _item.setDownloadComplete(_tmpDownloadComplete);
            final boolean _tmpDownloadStarted;
            _tmpDownloadStarted = _cursor.getInt(_cursorIndexOfDownloadStarted) != 0;
            _item.setDownloadStarted(_tmpDownloadStarted);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final long _tmpDownloadId;
            _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            _item.setDownloadId(_tmpDownloadId);
            final int _tmpAssetId;
            _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
            _item.setAssetId(_tmpAssetId);
            final String _tmpTitleName;
            if (_cursor.isNull(_cursorIndexOfTitleName)) {
              _tmpTitleName = null;
            } else {
              _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
            }
            _item.setTitleName(_tmpTitleName);
            final String _tmpParentTitleDescription1;
            if (_cursor.isNull(_cursorIndexOfParentTitleDescription1)) {
              _tmpParentTitleDescription1 = null;
            } else {
              _tmpParentTitleDescription1 = _cursor.getString(_cursorIndexOfParentTitleDescription1);
            }
            _item.setParentTitleDescription1(_tmpParentTitleDescription1);
            final String _tmpWprId;
            if (_cursor.isNull(_cursorIndexOfWprId)) {
              _tmpWprId = null;
            } else {
              _tmpWprId = _cursor.getString(_cursorIndexOfWprId);
            }
            _item.setWprId(_tmpWprId);
            final String _tmpUnsortedTitleName;
            if (_cursor.isNull(_cursorIndexOfUnsortedTitleName)) {
              _tmpUnsortedTitleName = null;
            } else {
              _tmpUnsortedTitleName = _cursor.getString(_cursorIndexOfUnsortedTitleName);
            }
            _item.setUnsortedTitleName(_tmpUnsortedTitleName);
            final int _tmpElapsedSeconds;
            _tmpElapsedSeconds = _cursor.getInt(_cursorIndexOfElapsedSeconds);
            _item.setElapsedSeconds(_tmpElapsedSeconds);
            final boolean _tmpIsWatchedCompletely;
            _tmpIsWatchedCompletely = _cursor.getInt(_cursorIndexOfIsWatchedCompletely) != 0;
            _item.setWatchedCompletely(_tmpIsWatchedCompletely);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            _item.setStreamUrl(_tmpStreamUrl);
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            _item.setLicenseUrl(_tmpLicenseUrl);
            final int _tmpTitleId;
            _tmpTitleId = _cursor.getInt(_cursorIndexOfTitleId);
            _item.setTitleId(_tmpTitleId);
            final int _tmpAssetTypeId;
            _tmpAssetTypeId = _cursor.getInt(_cursorIndexOfAssetTypeId);
            _item.setAssetTypeId(_tmpAssetTypeId);
            final String _tmpTitleThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfTitleThumbnailUrl)) {
              _tmpTitleThumbnailUrl = null;
            } else {
              _tmpTitleThumbnailUrl = _cursor.getString(_cursorIndexOfTitleThumbnailUrl);
            }
            _item.setTitleThumbnailUrl(_tmpTitleThumbnailUrl);
            final String _tmpTitleDescription1;
            if (_cursor.isNull(_cursorIndexOfTitleDescription1)) {
              _tmpTitleDescription1 = null;
            } else {
              _tmpTitleDescription1 = _cursor.getString(_cursorIndexOfTitleDescription1);
            }
            _item.setTitleDescription1(_tmpTitleDescription1);
            final String _tmpParentThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfParentThumbnailUrl)) {
              _tmpParentThumbnailUrl = null;
            } else {
              _tmpParentThumbnailUrl = _cursor.getString(_cursorIndexOfParentThumbnailUrl);
            }
            _item.setParentThumbnailUrl(_tmpParentThumbnailUrl);
            final String _tmpParentTitleName;
            if (_cursor.isNull(_cursorIndexOfParentTitleName)) {
              _tmpParentTitleName = null;
            } else {
              _tmpParentTitleName = _cursor.getString(_cursorIndexOfParentTitleName);
            }
            _item.setParentTitleName(_tmpParentTitleName);
            final String _tmpParentTitleDescription2;
            if (_cursor.isNull(_cursorIndexOfParentTitleDescription2)) {
              _tmpParentTitleDescription2 = null;
            } else {
              _tmpParentTitleDescription2 = _cursor.getString(_cursorIndexOfParentTitleDescription2);
            }
            _item.setParentTitleDescription2(_tmpParentTitleDescription2);
            final int _tmpReleaseYear;
            _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
            _item.setReleaseYear(_tmpReleaseYear);
            final int _tmpProductTypeId;
            _tmpProductTypeId = _cursor.getInt(_cursorIndexOfProductTypeId);
            _item.setProductTypeId(_tmpProductTypeId);
            final int _tmpScreenerCount;
            _tmpScreenerCount = _cursor.getInt(_cursorIndexOfScreenerCount);
            _item.setScreenerCount(_tmpScreenerCount);
            final int _tmpScreenerSortOrder;
            _tmpScreenerSortOrder = _cursor.getInt(_cursorIndexOfScreenerSortOrder);
            _item.setScreenerSortOrder(_tmpScreenerSortOrder);
            final String _tmpAssetName;
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _tmpAssetName = null;
            } else {
              _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            _item.setAssetName(_tmpAssetName);
            final String _tmpAssetThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfAssetThumbnailUrl)) {
              _tmpAssetThumbnailUrl = null;
            } else {
              _tmpAssetThumbnailUrl = _cursor.getString(_cursorIndexOfAssetThumbnailUrl);
            }
            _item.setAssetThumbnailUrl(_tmpAssetThumbnailUrl);
            final int _tmpSequenceId;
            _tmpSequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
            _item.setSequenceId(_tmpSequenceId);
            final int _tmpRuntimeTotal;
            _tmpRuntimeTotal = _cursor.getInt(_cursorIndexOfRuntimeTotal);
            _item.setRuntimeTotal(_tmpRuntimeTotal);
            final boolean _tmpIsTrailer;
            _tmpIsTrailer = _cursor.getInt(_cursorIndexOfIsTrailer) != 0;
            _item.setTrailer(_tmpIsTrailer);
            final int _tmpFlags;
            _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
            _item.setFlags(_tmpFlags);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item.setSortOrder(_tmpSortOrder);
            final boolean _tmpIsOnlineCut;
            _tmpIsOnlineCut = _cursor.getInt(_cursorIndexOfIsOnlineCut) != 0;
            _item.setIsOnlineCut(_tmpIsOnlineCut);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final boolean _tmpIsMipTv;
            _tmpIsMipTv = _cursor.getInt(_cursorIndexOfIsMipTv) != 0;
            _item.setMipTv(_tmpIsMipTv);
            final int _tmpQuality;
            _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
            _item.setQuality(_tmpQuality);
            final boolean _tmpPrimary;
            _tmpPrimary = _cursor.getInt(_cursorIndexOfPrimary) != 0;
            _item.setPrimary(_tmpPrimary);
            final String _tmpUtd;
            if (_cursor.isNull(_cursorIndexOfUtd)) {
              _tmpUtd = null;
            } else {
              _tmpUtd = _cursor.getString(_cursorIndexOfUtd);
            }
            _item.setUtd(_tmpUtd);
            final String _tmpVid;
            if (_cursor.isNull(_cursorIndexOfVid)) {
              _tmpVid = null;
            } else {
              _tmpVid = _cursor.getString(_cursorIndexOfVid);
            }
            _item.setVid(_tmpVid);
            final String _tmpUcid;
            if (_cursor.isNull(_cursorIndexOfUcid)) {
              _tmpUcid = null;
            } else {
              _tmpUcid = _cursor.getString(_cursorIndexOfUcid);
            }
            _item.setUcid(_tmpUcid);
            final boolean _tmpIsUnique;
            _tmpIsUnique = _cursor.getInt(_cursorIndexOfIsUnique) != 0;
            _item.setUnique(_tmpIsUnique);
            final byte[] _tmpAssetThumbnailImage;
            if (_cursor.isNull(_cursorIndexOfAssetThumbnailImage)) {
              _tmpAssetThumbnailImage = null;
            } else {
              _tmpAssetThumbnailImage = _cursor.getBlob(_cursorIndexOfAssetThumbnailImage);
            }
            _item.setAssetThumbnailImage(_tmpAssetThumbnailImage);
            final byte[] _tmpParentThumbnailImage;
            if (_cursor.isNull(_cursorIndexOfParentThumbnailImage)) {
              _tmpParentThumbnailImage = null;
            } else {
              _tmpParentThumbnailImage = _cursor.getBlob(_cursorIndexOfParentThumbnailImage);
            }
            _item.setParentThumbnailImage(_tmpParentThumbnailImage);
            final byte[] _tmpTitleThumbnailImage;
            if (_cursor.isNull(_cursorIndexOfTitleThumbnailImage)) {
              _tmpTitleThumbnailImage = null;
            } else {
              _tmpTitleThumbnailImage = _cursor.getBlob(_cursorIndexOfTitleThumbnailImage);
            }
            _item.setTitleThumbnailImage(_tmpTitleThumbnailImage);
            final Date _tmpDownload_expiration;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDownloadExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDownloadExpiration);
            }
            _tmpDownload_expiration = DateConverter.toDate(_tmp);
            _item.setDownload_expiration(_tmpDownload_expiration);
            _result.add(_item);
          }
          // The list reflects the table as of this recompute only.
          return _result;
        } finally {
          // Cursor closed per run; the statement is kept for later runs.
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected, as in getCompletedDownloads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of getDownloadsQueue, returning a single snapshot of rows by started flag.
  @Override
  public List<DownloadModelLite> getDownloadsQueueList(final boolean downloadStarted) {
    final String _sql = "SELECT * FROM downloadmodellite WHERE download_started=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Flag is bound as 1 or 0, matching how updateDownloadStarted stored it.
    _statement.bindLong(_argIndex, downloadStarted ? 1L : 0L);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened on the calling thread right after the transaction check.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "download_complete");
      final int _cursorIndexOfDownloadStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "download_started");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
      final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "title_name");
      final int _cursorIndexOfParentTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description1");
      final int _cursorIndexOfWprId = CursorUtil.getColumnIndexOrThrow(_cursor, "wpr_id");
      final int _cursorIndexOfUnsortedTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "unsorted_title_name");
      final int _cursorIndexOfElapsedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_seconds");
      final int _cursorIndexOfIsWatchedCompletely = CursorUtil.getColumnIndexOrThrow(_cursor, "is_watched_completely");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
      final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
      final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
      final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type_id");
      final int _cursorIndexOfTitleThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_url");
      final int _cursorIndexOfTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_description1");
      final int _cursorIndexOfParentThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_url");
      final int _cursorIndexOfParentTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_title_name");
      final int _cursorIndexOfParentTitleDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description2");
      final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "release_year");
      final int _cursorIndexOfProductTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type_id");
      final int _cursorIndexOfScreenerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_count");
      final int _cursorIndexOfScreenerSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_sort_order");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
      final int _cursorIndexOfAssetThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_url");
      final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
      final int _cursorIndexOfRuntimeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime_total");
      final int _cursorIndexOfIsTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trailer");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfIsOnlineCut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online_cut");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsMipTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isMipTv");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
      final int _cursorIndexOfUtd = CursorUtil.getColumnIndexOrThrow(_cursor, "utd");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfUcid = CursorUtil.getColumnIndexOrThrow(_cursor, "ucid");
      final int _cursorIndexOfIsUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unique");
      final int _cursorIndexOfAssetThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_image");
      final int _cursorIndexOfParentThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_image");
      final int _cursorIndexOfTitleThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_image");
      final int _cursorIndexOfDownloadExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "download_expiration");
      // Presized list; with no rows the loop is skipped and the empty list is returned.
      final List<DownloadModelLite> _result = new ArrayList<DownloadModelLite>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadModelLite _item;
        _item = new DownloadModelLite();
        final boolean _tmpDownloadComplete;
        _tmpDownloadComplete = _cursor.getInt(_cursorIndexOfDownloadComplete) != 0;
        _item.setDownloadComplete(_tmpDownloadComplete);
        final boolean _tmpDownloadStarted;
        _tmpDownloadStarted = _cursor.getInt(_cursorIndexOfDownloadStarted) != 0;
        _item.setDownloadStarted(_tmpDownloadStarted);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _item.setDownloadId(_tmpDownloadId);
        final int _tmpAssetId;
        _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
        _item.setAssetId(_tmpAssetId);
        final String _tmpTitleName;
        if (_cursor.isNull(_cursorIndexOfTitleName)) {
          _tmpTitleName = null;
        } else {
          _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
        }
        _item.setTitleName(_tmpTitleName);
        final String _tmpParentTitleDescription1;
        if (_cursor.isNull(_cursorIndexOfParentTitleDescription1)) {
          _tmpParentTitleDescription1 = null;
        } else {
          _tmpParentTitleDescription1 = _cursor.getString(_cursorIndexOfParentTitleDescription1);
        }
        _item.setParentTitleDescription1(_tmpParentTitleDescription1);
        final String _tmpWprId;
        if (_cursor.isNull(_cursorIndexOfWprId)) {
          _tmpWprId = null;
        } else {
          _tmpWprId = _cursor.getString(_cursorIndexOfWprId);
        }
        _item.setWprId(_tmpWprId);
        final String _tmpUnsortedTitleName;
        if (_cursor.isNull(_cursorIndexOfUnsortedTitleName)) {
          _tmpUnsortedTitleName = null;
        } else {
          _tmpUnsortedTitleName = _cursor.getString(_cursorIndexOfUnsortedTitleName);
        }
        _item.setUnsortedTitleName(_tmpUnsortedTitleName);
        final int _tmpElapsedSeconds;
        _tmpElapsedSeconds = _cursor.getInt(_cursorIndexOfElapsedSeconds);
        _item.setElapsedSeconds(_tmpElapsedSeconds);
        final boolean _tmpIsWatchedCompletely;
        _tmpIsWatchedCompletely = _cursor.getInt(_cursorIndexOfIsWatchedCompletely) != 0;
        _item.setWatchedCompletely(_tmpIsWatchedCompletely);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        _item.setStreamUrl(_tmpStreamUrl);
        final String _tmpLicenseUrl;
        if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
          _tmpLicenseUrl = null;
        } else {
          _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
        }
        _item.setLicenseUrl(_tmpLicenseUrl);
        final int _tmpTitleId;
        _tmpTitleId = _cursor.getInt(_cursorIndexOfTitleId);
        _item.setTitleId(_tmpTitleId);
        final int _tmpAssetTypeId;
        _tmpAssetTypeId = _cursor.getInt(_cursorIndexOfAssetTypeId);
        _item.setAssetTypeId(_tmpAssetTypeId);
        final String _tmpTitleThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfTitleThumbnailUrl)) {
          _tmpTitleThumbnailUrl = null;
        } else {
          _tmpTitleThumbnailUrl = _cursor.getString(_cursorIndexOfTitleThumbnailUrl);
        }
        _item.setTitleThumbnailUrl(_tmpTitleThumbnailUrl);
        final String _tmpTitleDescription1;
        if (_cursor.isNull(_cursorIndexOfTitleDescription1)) {
          _tmpTitleDescription1 = null;
        } else {
          _tmpTitleDescription1 = _cursor.getString(_cursorIndexOfTitleDescription1);
        }
        _item.setTitleDescription1(_tmpTitleDescription1);
        final String _tmpParentThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfParentThumbnailUrl)) {
          _tmpParentThumbnailUrl = null;
        } else {
          _tmpParentThumbnailUrl = _cursor.getString(_cursorIndexOfParentThumbnailUrl);
        }
        _item.setParentThumbnailUrl(_tmpParentThumbnailUrl);
        final String _tmpParentTitleName;
        if (_cursor.isNull(_cursorIndexOfParentTitleName)) {
          _tmpParentTitleName = null;
        } else {
          _tmpParentTitleName = _cursor.getString(_cursorIndexOfParentTitleName);
        }
        _item.setParentTitleName(_tmpParentTitleName);
        final String _tmpParentTitleDescription2;
        if (_cursor.isNull(_cursorIndexOfParentTitleDescription2)) {
          _tmpParentTitleDescription2 = null;
        } else {
          _tmpParentTitleDescription2 = _cursor.getString(_cursorIndexOfParentTitleDescription2);
        }
        _item.setParentTitleDescription2(_tmpParentTitleDescription2);
        final int _tmpReleaseYear;
        _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
        _item.setReleaseYear(_tmpReleaseYear);
        final int _tmpProductTypeId;
        _tmpProductTypeId = _cursor.getInt(_cursorIndexOfProductTypeId);
        _item.setProductTypeId(_tmpProductTypeId);
        final int _tmpScreenerCount;
        _tmpScreenerCount = _cursor.getInt(_cursorIndexOfScreenerCount);
        _item.setScreenerCount(_tmpScreenerCount);
        final int _tmpScreenerSortOrder;
        _tmpScreenerSortOrder = _cursor.getInt(_cursorIndexOfScreenerSortOrder);
        _item.setScreenerSortOrder(_tmpScreenerSortOrder);
        final String _tmpAssetName;
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _tmpAssetName = null;
        } else {
          _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
        }
        _item.setAssetName(_tmpAssetName);
        final String _tmpAssetThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfAssetThumbnailUrl)) {
          _tmpAssetThumbnailUrl = null;
        } else {
          _tmpAssetThumbnailUrl = _cursor.getString(_cursorIndexOfAssetThumbnailUrl);
        }
        _item.setAssetThumbnailUrl(_tmpAssetThumbnailUrl);
        final int _tmpSequenceId;
        _tmpSequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
        _item.setSequenceId(_tmpSequenceId);
        final int _tmpRuntimeTotal;
        _tmpRuntimeTotal = _cursor.getInt(_cursorIndexOfRuntimeTotal);
        _item.setRuntimeTotal(_tmpRuntimeTotal);
        final boolean _tmpIsTrailer;
        _tmpIsTrailer = _cursor.getInt(_cursorIndexOfIsTrailer) != 0;
        _item.setTrailer(_tmpIsTrailer);
        final int _tmpFlags;
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        _item.setFlags(_tmpFlags);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        final boolean _tmpIsOnlineCut;
        _tmpIsOnlineCut = _cursor.getInt(_cursorIndexOfIsOnlineCut) != 0;
        _item.setIsOnlineCut(_tmpIsOnlineCut);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final boolean _tmpIsMipTv;
        _tmpIsMipTv = _cursor.getInt(_cursorIndexOfIsMipTv) != 0;
        _item.setMipTv(_tmpIsMipTv);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        _item.setQuality(_tmpQuality);
        final boolean _tmpPrimary;
        _tmpPrimary = _cursor.getInt(_cursorIndexOfPrimary) != 0;
        _item.setPrimary(_tmpPrimary);
        final String _tmpUtd;
        if (_cursor.isNull(_cursorIndexOfUtd)) {
          _tmpUtd = null;
        } else {
          _tmpUtd = _cursor.getString(_cursorIndexOfUtd);
        }
        _item.setUtd(_tmpUtd);
        final String _tmpVid;
        if (_cursor.isNull(_cursorIndexOfVid)) {
          _tmpVid = null;
        } else {
          _tmpVid = _cursor.getString(_cursorIndexOfVid);
        }
        _item.setVid(_tmpVid);
        final String _tmpUcid;
        if (_cursor.isNull(_cursorIndexOfUcid)) {
          _tmpUcid = null;
        } else {
          _tmpUcid = _cursor.getString(_cursorIndexOfUcid);
        }
        _item.setUcid(_tmpUcid);
        final boolean _tmpIsUnique;
        _tmpIsUnique = _cursor.getInt(_cursorIndexOfIsUnique) != 0;
        _item.setUnique(_tmpIsUnique);
        final byte[] _tmpAssetThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfAssetThumbnailImage)) {
          _tmpAssetThumbnailImage = null;
        } else {
          _tmpAssetThumbnailImage = _cursor.getBlob(_cursorIndexOfAssetThumbnailImage);
        }
        _item.setAssetThumbnailImage(_tmpAssetThumbnailImage);
        final byte[] _tmpParentThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfParentThumbnailImage)) {
          _tmpParentThumbnailImage = null;
        } else {
          _tmpParentThumbnailImage = _cursor.getBlob(_cursorIndexOfParentThumbnailImage);
        }
        _item.setParentThumbnailImage(_tmpParentThumbnailImage);
        final byte[] _tmpTitleThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfTitleThumbnailImage)) {
          _tmpTitleThumbnailImage = null;
        } else {
          _tmpTitleThumbnailImage = _cursor.getBlob(_cursorIndexOfTitleThumbnailImage);
        }
        _item.setTitleThumbnailImage(_tmpTitleThumbnailImage);
        final Date _tmpDownload_expiration;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDownloadExpiration)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDownloadExpiration);
        }
        _tmpDownload_expiration = DateConverter.toDate(_tmp);
        _item.setDownload_expiration(_tmpDownload_expiration);
        _result.add(_item);
      }
      // Snapshot list; later writes do not change it.
      return _result;
    } finally {
      _cursor.close();
      // Statement returned to the pool after the cursor is closed.
      _statement.release();
    }
  }

  // Searches rows with the given completion flag whose text fields contain filter, or whose
  // lowercased wpr_id equals filter.
  @Override
  public List<DownloadModelLite> getDownloadsWithFilter(final String filter,
      final boolean downloadComplete) {
    // LIKE '%' || ? || '%' is a substring match, and SQLite's LIKE ignores ASCII case. Filter ring
    // matches title_name The Ring or RING. The wpr_id branch compares lower(wpr_id) to filter
    // exactly, so wpr_id Ab12 matches filter ab12 but not AB12. Percent or underscore inside
    // filter act as LIKE wildcards. Since AND binds the parenthesised OR group, download_complete
    // must match in all cases.
    final String _sql = "SELECT * FROM downloadmodellite WHERE download_complete=? AND (`parent title_description1` LIKE '%' || ? || '%' OR title_name LIKE '%' || ? || '%'  OR unsorted_title_name LIKE '%' || ? || '%' OR lower(wpr_id) =?)";
    // Five arguments: the flag, then the filter once for each of its four placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Index 1 is the completion flag as 1 or 0.
    _statement.bindLong(_argIndex, downloadComplete ? 1L : 0L);
    _argIndex = 2;
    // A null filter makes '%' || NULL || '%' NULL and lower(wpr_id) = NULL NULL, so the whole OR
    // group is NULL and no row is returned.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // The filter is bound separately for each placeholder, because a positional ? cannot be reused
    // in the SQL text.
    _argIndex = 3;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 4;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // Index 5 feeds the exact lower(wpr_id) comparison, not a LIKE.
    _argIndex = 5;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // Runs synchronously, after the usual transaction check.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "download_complete");
      final int _cursorIndexOfDownloadStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "download_started");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
      final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "title_name");
      final int _cursorIndexOfParentTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description1");
      final int _cursorIndexOfWprId = CursorUtil.getColumnIndexOrThrow(_cursor, "wpr_id");
      final int _cursorIndexOfUnsortedTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "unsorted_title_name");
      final int _cursorIndexOfElapsedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_seconds");
      final int _cursorIndexOfIsWatchedCompletely = CursorUtil.getColumnIndexOrThrow(_cursor, "is_watched_completely");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
      final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
      final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
      final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type_id");
      final int _cursorIndexOfTitleThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_url");
      final int _cursorIndexOfTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_description1");
      final int _cursorIndexOfParentThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_url");
      final int _cursorIndexOfParentTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_title_name");
      final int _cursorIndexOfParentTitleDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description2");
      final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "release_year");
      final int _cursorIndexOfProductTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type_id");
      final int _cursorIndexOfScreenerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_count");
      final int _cursorIndexOfScreenerSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_sort_order");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
      final int _cursorIndexOfAssetThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_url");
      final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
      final int _cursorIndexOfRuntimeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime_total");
      final int _cursorIndexOfIsTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trailer");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfIsOnlineCut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online_cut");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsMipTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isMipTv");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
      final int _cursorIndexOfUtd = CursorUtil.getColumnIndexOrThrow(_cursor, "utd");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfUcid = CursorUtil.getColumnIndexOrThrow(_cursor, "ucid");
      final int _cursorIndexOfIsUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unique");
      final int _cursorIndexOfAssetThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_image");
      final int _cursorIndexOfParentThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_image");
      final int _cursorIndexOfTitleThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_image");
      final int _cursorIndexOfDownloadExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "download_expiration");
      // No ORDER BY, so the list comes in whatever order SQLite scans; callers that need a sort
      // order must sort the list themselves.
      final List<DownloadModelLite> _result = new ArrayList<DownloadModelLite>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadModelLite _item;
        _item = new DownloadModelLite();
        final boolean _tmpDownloadComplete;
        _tmpDownloadComplete = _cursor.getInt(_cursorIndexOfDownloadComplete) != 0;
        _item.setDownloadComplete(_tmpDownloadComplete);
        final boolean _tmpDownloadStarted;
        _tmpDownloadStarted = _cursor.getInt(_cursorIndexOfDownloadStarted) != 0;
        _item.setDownloadStarted(_tmpDownloadStarted);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _item.setDownloadId(_tmpDownloadId);
        final int _tmpAssetId;
        _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
        _item.setAssetId(_tmpAssetId);
        final String _tmpTitleName;
        if (_cursor.isNull(_cursorIndexOfTitleName)) {
          _tmpTitleName = null;
        } else {
          _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
        }
        _item.setTitleName(_tmpTitleName);
        final String _tmpParentTitleDescription1;
        if (_cursor.isNull(_cursorIndexOfParentTitleDescription1)) {
          _tmpParentTitleDescription1 = null;
        } else {
          _tmpParentTitleDescription1 = _cursor.getString(_cursorIndexOfParentTitleDescription1);
        }
        _item.setParentTitleDescription1(_tmpParentTitleDescription1);
        final String _tmpWprId;
        if (_cursor.isNull(_cursorIndexOfWprId)) {
          _tmpWprId = null;
        } else {
          _tmpWprId = _cursor.getString(_cursorIndexOfWprId);
        }
        _item.setWprId(_tmpWprId);
        final String _tmpUnsortedTitleName;
        if (_cursor.isNull(_cursorIndexOfUnsortedTitleName)) {
          _tmpUnsortedTitleName = null;
        } else {
          _tmpUnsortedTitleName = _cursor.getString(_cursorIndexOfUnsortedTitleName);
        }
        _item.setUnsortedTitleName(_tmpUnsortedTitleName);
        final int _tmpElapsedSeconds;
        _tmpElapsedSeconds = _cursor.getInt(_cursorIndexOfElapsedSeconds);
        _item.setElapsedSeconds(_tmpElapsedSeconds);
        final boolean _tmpIsWatchedCompletely;
        _tmpIsWatchedCompletely = _cursor.getInt(_cursorIndexOfIsWatchedCompletely) != 0;
        _item.setWatchedCompletely(_tmpIsWatchedCompletely);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        _item.setStreamUrl(_tmpStreamUrl);
        final String _tmpLicenseUrl;
        if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
          _tmpLicenseUrl = null;
        } else {
          _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
        }
        _item.setLicenseUrl(_tmpLicenseUrl);
        final int _tmpTitleId;
        _tmpTitleId = _cursor.getInt(_cursorIndexOfTitleId);
        _item.setTitleId(_tmpTitleId);
        final int _tmpAssetTypeId;
        _tmpAssetTypeId = _cursor.getInt(_cursorIndexOfAssetTypeId);
        _item.setAssetTypeId(_tmpAssetTypeId);
        final String _tmpTitleThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfTitleThumbnailUrl)) {
          _tmpTitleThumbnailUrl = null;
        } else {
          _tmpTitleThumbnailUrl = _cursor.getString(_cursorIndexOfTitleThumbnailUrl);
        }
        _item.setTitleThumbnailUrl(_tmpTitleThumbnailUrl);
        final String _tmpTitleDescription1;
        if (_cursor.isNull(_cursorIndexOfTitleDescription1)) {
          _tmpTitleDescription1 = null;
        } else {
          _tmpTitleDescription1 = _cursor.getString(_cursorIndexOfTitleDescription1);
        }
        _item.setTitleDescription1(_tmpTitleDescription1);
        final String _tmpParentThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfParentThumbnailUrl)) {
          _tmpParentThumbnailUrl = null;
        } else {
          _tmpParentThumbnailUrl = _cursor.getString(_cursorIndexOfParentThumbnailUrl);
        }
        _item.setParentThumbnailUrl(_tmpParentThumbnailUrl);
        final String _tmpParentTitleName;
        if (_cursor.isNull(_cursorIndexOfParentTitleName)) {
          _tmpParentTitleName = null;
        } else {
          _tmpParentTitleName = _cursor.getString(_cursorIndexOfParentTitleName);
        }
        _item.setParentTitleName(_tmpParentTitleName);
        final String _tmpParentTitleDescription2;
        if (_cursor.isNull(_cursorIndexOfParentTitleDescription2)) {
          _tmpParentTitleDescription2 = null;
        } else {
          _tmpParentTitleDescription2 = _cursor.getString(_cursorIndexOfParentTitleDescription2);
        }
        _item.setParentTitleDescription2(_tmpParentTitleDescription2);
        final int _tmpReleaseYear;
        _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
        _item.setReleaseYear(_tmpReleaseYear);
        final int _tmpProductTypeId;
        _tmpProductTypeId = _cursor.getInt(_cursorIndexOfProductTypeId);
        _item.setProductTypeId(_tmpProductTypeId);
        final int _tmpScreenerCount;
        _tmpScreenerCount = _cursor.getInt(_cursorIndexOfScreenerCount);
        _item.setScreenerCount(_tmpScreenerCount);
        final int _tmpScreenerSortOrder;
        _tmpScreenerSortOrder = _cursor.getInt(_cursorIndexOfScreenerSortOrder);
        _item.setScreenerSortOrder(_tmpScreenerSortOrder);
        final String _tmpAssetName;
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _tmpAssetName = null;
        } else {
          _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
        }
        _item.setAssetName(_tmpAssetName);
        final String _tmpAssetThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfAssetThumbnailUrl)) {
          _tmpAssetThumbnailUrl = null;
        } else {
          _tmpAssetThumbnailUrl = _cursor.getString(_cursorIndexOfAssetThumbnailUrl);
        }
        _item.setAssetThumbnailUrl(_tmpAssetThumbnailUrl);
        final int _tmpSequenceId;
        _tmpSequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
        _item.setSequenceId(_tmpSequenceId);
        final int _tmpRuntimeTotal;
        _tmpRuntimeTotal = _cursor.getInt(_cursorIndexOfRuntimeTotal);
        _item.setRuntimeTotal(_tmpRuntimeTotal);
        final boolean _tmpIsTrailer;
        _tmpIsTrailer = _cursor.getInt(_cursorIndexOfIsTrailer) != 0;
        _item.setTrailer(_tmpIsTrailer);
        final int _tmpFlags;
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        _item.setFlags(_tmpFlags);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        final boolean _tmpIsOnlineCut;
        _tmpIsOnlineCut = _cursor.getInt(_cursorIndexOfIsOnlineCut) != 0;
        _item.setIsOnlineCut(_tmpIsOnlineCut);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final boolean _tmpIsMipTv;
        _tmpIsMipTv = _cursor.getInt(_cursorIndexOfIsMipTv) != 0;
        _item.setMipTv(_tmpIsMipTv);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        _item.setQuality(_tmpQuality);
        final boolean _tmpPrimary;
        _tmpPrimary = _cursor.getInt(_cursorIndexOfPrimary) != 0;
        _item.setPrimary(_tmpPrimary);
        final String _tmpUtd;
        if (_cursor.isNull(_cursorIndexOfUtd)) {
          _tmpUtd = null;
        } else {
          _tmpUtd = _cursor.getString(_cursorIndexOfUtd);
        }
        _item.setUtd(_tmpUtd);
        final String _tmpVid;
        if (_cursor.isNull(_cursorIndexOfVid)) {
          _tmpVid = null;
        } else {
          _tmpVid = _cursor.getString(_cursorIndexOfVid);
        }
        _item.setVid(_tmpVid);
        final String _tmpUcid;
        if (_cursor.isNull(_cursorIndexOfUcid)) {
          _tmpUcid = null;
        } else {
          _tmpUcid = _cursor.getString(_cursorIndexOfUcid);
        }
        _item.setUcid(_tmpUcid);
        final boolean _tmpIsUnique;
        _tmpIsUnique = _cursor.getInt(_cursorIndexOfIsUnique) != 0;
        _item.setUnique(_tmpIsUnique);
        final byte[] _tmpAssetThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfAssetThumbnailImage)) {
          _tmpAssetThumbnailImage = null;
        } else {
          _tmpAssetThumbnailImage = _cursor.getBlob(_cursorIndexOfAssetThumbnailImage);
        }
        _item.setAssetThumbnailImage(_tmpAssetThumbnailImage);
        final byte[] _tmpParentThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfParentThumbnailImage)) {
          _tmpParentThumbnailImage = null;
        } else {
          _tmpParentThumbnailImage = _cursor.getBlob(_cursorIndexOfParentThumbnailImage);
        }
        _item.setParentThumbnailImage(_tmpParentThumbnailImage);
        final byte[] _tmpTitleThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfTitleThumbnailImage)) {
          _tmpTitleThumbnailImage = null;
        } else {
          _tmpTitleThumbnailImage = _cursor.getBlob(_cursorIndexOfTitleThumbnailImage);
        }
        _item.setTitleThumbnailImage(_tmpTitleThumbnailImage);
        final Date _tmpDownload_expiration;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDownloadExpiration)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDownloadExpiration);
        }
        _tmpDownload_expiration = DateConverter.toDate(_tmp);
        _item.setDownload_expiration(_tmpDownload_expiration);
        _result.add(_item);
      }
      // Returns every match, possibly none.
      return _result;
    } finally {
      _cursor.close();
      // Pooled query released after the cursor is closed.
      _statement.release();
    }
  }

  // Finds the download in progress: started, not complete, with both ids set to something other
  // than -1. Returns null when none qualifies.
  @Override
  public DownloadModelLite getCurrentDownload() {
    // The flags and sentinels are written into the SQL, so no arguments are bound. When several
    // rows qualify, only the first returned by SQLite is used, and with no ORDER BY which one is
    // not fixed.
    final String _sql = "SELECT * FROM downloadmodellite WHERE download_complete=0 AND download_started=1 AND asset_id!=-1 AND download_id != -1";
    // Acquired with zero arguments because the WHERE clause has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read; must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "download_complete");
      final int _cursorIndexOfDownloadStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "download_started");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
      final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "title_name");
      final int _cursorIndexOfParentTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description1");
      final int _cursorIndexOfWprId = CursorUtil.getColumnIndexOrThrow(_cursor, "wpr_id");
      final int _cursorIndexOfUnsortedTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "unsorted_title_name");
      final int _cursorIndexOfElapsedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_seconds");
      final int _cursorIndexOfIsWatchedCompletely = CursorUtil.getColumnIndexOrThrow(_cursor, "is_watched_completely");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
      final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
      final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
      final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type_id");
      final int _cursorIndexOfTitleThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_url");
      final int _cursorIndexOfTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_description1");
      final int _cursorIndexOfParentThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_url");
      final int _cursorIndexOfParentTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_title_name");
      final int _cursorIndexOfParentTitleDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description2");
      final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "release_year");
      final int _cursorIndexOfProductTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type_id");
      final int _cursorIndexOfScreenerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_count");
      final int _cursorIndexOfScreenerSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_sort_order");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
      final int _cursorIndexOfAssetThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_url");
      final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
      final int _cursorIndexOfRuntimeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime_total");
      final int _cursorIndexOfIsTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trailer");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfIsOnlineCut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online_cut");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsMipTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isMipTv");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
      final int _cursorIndexOfUtd = CursorUtil.getColumnIndexOrThrow(_cursor, "utd");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfUcid = CursorUtil.getColumnIndexOrThrow(_cursor, "ucid");
      final int _cursorIndexOfIsUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unique");
      final int _cursorIndexOfAssetThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_image");
      final int _cursorIndexOfParentThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_image");
      final int _cursorIndexOfTitleThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_image");
      final int _cursorIndexOfDownloadExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "download_expiration");
      final DownloadModelLite _result;
      // Only the first row is mapped; further in-progress rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new DownloadModelLite();
        final boolean _tmpDownloadComplete;
        _tmpDownloadComplete = _cursor.getInt(_cursorIndexOfDownloadComplete) != 0;
        _result.setDownloadComplete(_tmpDownloadComplete);
        final boolean _tmpDownloadStarted;
        _tmpDownloadStarted = _cursor.getInt(_cursorIndexOfDownloadStarted) != 0;
        _result.setDownloadStarted(_tmpDownloadStarted);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _result.setPriority(_tmpPriority);
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _result.setDownloadId(_tmpDownloadId);
        final int _tmpAssetId;
        _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
        _result.setAssetId(_tmpAssetId);
        final String _tmpTitleName;
        if (_cursor.isNull(_cursorIndexOfTitleName)) {
          _tmpTitleName = null;
        } else {
          _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
        }
        _result.setTitleName(_tmpTitleName);
        final String _tmpParentTitleDescription1;
        if (_cursor.isNull(_cursorIndexOfParentTitleDescription1)) {
          _tmpParentTitleDescription1 = null;
        } else {
          _tmpParentTitleDescription1 = _cursor.getString(_cursorIndexOfParentTitleDescription1);
        }
        _result.setParentTitleDescription1(_tmpParentTitleDescription1);
        final String _tmpWprId;
        if (_cursor.isNull(_cursorIndexOfWprId)) {
          _tmpWprId = null;
        } else {
          _tmpWprId = _cursor.getString(_cursorIndexOfWprId);
        }
        _result.setWprId(_tmpWprId);
        final String _tmpUnsortedTitleName;
        if (_cursor.isNull(_cursorIndexOfUnsortedTitleName)) {
          _tmpUnsortedTitleName = null;
        } else {
          _tmpUnsortedTitleName = _cursor.getString(_cursorIndexOfUnsortedTitleName);
        }
        _result.setUnsortedTitleName(_tmpUnsortedTitleName);
        final int _tmpElapsedSeconds;
        _tmpElapsedSeconds = _cursor.getInt(_cursorIndexOfElapsedSeconds);
        _result.setElapsedSeconds(_tmpElapsedSeconds);
        final boolean _tmpIsWatchedCompletely;
        _tmpIsWatchedCompletely = _cursor.getInt(_cursorIndexOfIsWatchedCompletely) != 0;
        _result.setWatchedCompletely(_tmpIsWatchedCompletely);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        _result.setStreamUrl(_tmpStreamUrl);
        final String _tmpLicenseUrl;
        if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
          _tmpLicenseUrl = null;
        } else {
          _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
        }
        _result.setLicenseUrl(_tmpLicenseUrl);
        final int _tmpTitleId;
        _tmpTitleId = _cursor.getInt(_cursorIndexOfTitleId);
        _result.setTitleId(_tmpTitleId);
        final int _tmpAssetTypeId;
        _tmpAssetTypeId = _cursor.getInt(_cursorIndexOfAssetTypeId);
        _result.setAssetTypeId(_tmpAssetTypeId);
        final String _tmpTitleThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfTitleThumbnailUrl)) {
          _tmpTitleThumbnailUrl = null;
        } else {
          _tmpTitleThumbnailUrl = _cursor.getString(_cursorIndexOfTitleThumbnailUrl);
        }
        _result.setTitleThumbnailUrl(_tmpTitleThumbnailUrl);
        final String _tmpTitleDescription1;
        if (_cursor.isNull(_cursorIndexOfTitleDescription1)) {
          _tmpTitleDescription1 = null;
        } else {
          _tmpTitleDescription1 = _cursor.getString(_cursorIndexOfTitleDescription1);
        }
        _result.setTitleDescription1(_tmpTitleDescription1);
        final String _tmpParentThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfParentThumbnailUrl)) {
          _tmpParentThumbnailUrl = null;
        } else {
          _tmpParentThumbnailUrl = _cursor.getString(_cursorIndexOfParentThumbnailUrl);
        }
        _result.setParentThumbnailUrl(_tmpParentThumbnailUrl);
        final String _tmpParentTitleName;
        if (_cursor.isNull(_cursorIndexOfParentTitleName)) {
          _tmpParentTitleName = null;
        } else {
          _tmpParentTitleName = _cursor.getString(_cursorIndexOfParentTitleName);
        }
        _result.setParentTitleName(_tmpParentTitleName);
        final String _tmpParentTitleDescription2;
        if (_cursor.isNull(_cursorIndexOfParentTitleDescription2)) {
          _tmpParentTitleDescription2 = null;
        } else {
          _tmpParentTitleDescription2 = _cursor.getString(_cursorIndexOfParentTitleDescription2);
        }
        _result.setParentTitleDescription2(_tmpParentTitleDescription2);
        final int _tmpReleaseYear;
        _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
        _result.setReleaseYear(_tmpReleaseYear);
        final int _tmpProductTypeId;
        _tmpProductTypeId = _cursor.getInt(_cursorIndexOfProductTypeId);
        _result.setProductTypeId(_tmpProductTypeId);
        final int _tmpScreenerCount;
        _tmpScreenerCount = _cursor.getInt(_cursorIndexOfScreenerCount);
        _result.setScreenerCount(_tmpScreenerCount);
        final int _tmpScreenerSortOrder;
        _tmpScreenerSortOrder = _cursor.getInt(_cursorIndexOfScreenerSortOrder);
        _result.setScreenerSortOrder(_tmpScreenerSortOrder);
        final String _tmpAssetName;
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _tmpAssetName = null;
        } else {
          _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
        }
        _result.setAssetName(_tmpAssetName);
        final String _tmpAssetThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfAssetThumbnailUrl)) {
          _tmpAssetThumbnailUrl = null;
        } else {
          _tmpAssetThumbnailUrl = _cursor.getString(_cursorIndexOfAssetThumbnailUrl);
        }
        _result.setAssetThumbnailUrl(_tmpAssetThumbnailUrl);
        final int _tmpSequenceId;
        _tmpSequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
        _result.setSequenceId(_tmpSequenceId);
        final int _tmpRuntimeTotal;
        _tmpRuntimeTotal = _cursor.getInt(_cursorIndexOfRuntimeTotal);
        _result.setRuntimeTotal(_tmpRuntimeTotal);
        final boolean _tmpIsTrailer;
        _tmpIsTrailer = _cursor.getInt(_cursorIndexOfIsTrailer) != 0;
        _result.setTrailer(_tmpIsTrailer);
        final int _tmpFlags;
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        _result.setFlags(_tmpFlags);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
        final boolean _tmpIsOnlineCut;
        _tmpIsOnlineCut = _cursor.getInt(_cursorIndexOfIsOnlineCut) != 0;
        _result.setIsOnlineCut(_tmpIsOnlineCut);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final boolean _tmpIsMipTv;
        _tmpIsMipTv = _cursor.getInt(_cursorIndexOfIsMipTv) != 0;
        _result.setMipTv(_tmpIsMipTv);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        _result.setQuality(_tmpQuality);
        final boolean _tmpPrimary;
        _tmpPrimary = _cursor.getInt(_cursorIndexOfPrimary) != 0;
        _result.setPrimary(_tmpPrimary);
        final String _tmpUtd;
        if (_cursor.isNull(_cursorIndexOfUtd)) {
          _tmpUtd = null;
        } else {
          _tmpUtd = _cursor.getString(_cursorIndexOfUtd);
        }
        _result.setUtd(_tmpUtd);
        final String _tmpVid;
        if (_cursor.isNull(_cursorIndexOfVid)) {
          _tmpVid = null;
        } else {
          _tmpVid = _cursor.getString(_cursorIndexOfVid);
        }
        _result.setVid(_tmpVid);
        final String _tmpUcid;
        if (_cursor.isNull(_cursorIndexOfUcid)) {
          _tmpUcid = null;
        } else {
          _tmpUcid = _cursor.getString(_cursorIndexOfUcid);
        }
        _result.setUcid(_tmpUcid);
        final boolean _tmpIsUnique;
        _tmpIsUnique = _cursor.getInt(_cursorIndexOfIsUnique) != 0;
        _result.setUnique(_tmpIsUnique);
        final byte[] _tmpAssetThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfAssetThumbnailImage)) {
          _tmpAssetThumbnailImage = null;
        } else {
          _tmpAssetThumbnailImage = _cursor.getBlob(_cursorIndexOfAssetThumbnailImage);
        }
        _result.setAssetThumbnailImage(_tmpAssetThumbnailImage);
        final byte[] _tmpParentThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfParentThumbnailImage)) {
          _tmpParentThumbnailImage = null;
        } else {
          _tmpParentThumbnailImage = _cursor.getBlob(_cursorIndexOfParentThumbnailImage);
        }
        _result.setParentThumbnailImage(_tmpParentThumbnailImage);
        final byte[] _tmpTitleThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfTitleThumbnailImage)) {
          _tmpTitleThumbnailImage = null;
        } else {
          _tmpTitleThumbnailImage = _cursor.getBlob(_cursorIndexOfTitleThumbnailImage);
        }
        _result.setTitleThumbnailImage(_tmpTitleThumbnailImage);
        final Date _tmpDownload_expiration;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDownloadExpiration)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDownloadExpiration);
        }
        _tmpDownload_expiration = DateConverter.toDate(_tmp);
        _result.setDownload_expiration(_tmpDownload_expiration);
      } else {
        // null when no row is started and unfinished with real ids.
        _result = null;
      }
      // Callers get one object or null, not a list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Overload that takes both flags as arguments and has no -1 filters. getCurrentDownload(false,
  // true) can therefore return a row whose asset_id or download_id is -1, which the parameterless
  // version would skip.
  @Override
  public DownloadModelLite getCurrentDownload(final boolean downloadComplete,
      final boolean downloadStarted) {
    // Two placeholders: completion flag first, started flag second.
    final String _sql = "SELECT * FROM downloadmodellite WHERE download_complete=? AND download_started=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both booleans become 1 or 0 to match how the flags were stored.
    _statement.bindLong(_argIndex, downloadComplete ? 1L : 0L);
    _argIndex = 2;
    // The started flag goes to index 2.
    _statement.bindLong(_argIndex, downloadStarted ? 1L : 0L);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "download_complete");
      final int _cursorIndexOfDownloadStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "download_started");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
      final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "title_name");
      final int _cursorIndexOfParentTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description1");
      final int _cursorIndexOfWprId = CursorUtil.getColumnIndexOrThrow(_cursor, "wpr_id");
      final int _cursorIndexOfUnsortedTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "unsorted_title_name");
      final int _cursorIndexOfElapsedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_seconds");
      final int _cursorIndexOfIsWatchedCompletely = CursorUtil.getColumnIndexOrThrow(_cursor, "is_watched_completely");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
      final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
      final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
      final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type_id");
      final int _cursorIndexOfTitleThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_url");
      final int _cursorIndexOfTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_description1");
      final int _cursorIndexOfParentThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_url");
      final int _cursorIndexOfParentTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_title_name");
      final int _cursorIndexOfParentTitleDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description2");
      final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "release_year");
      final int _cursorIndexOfProductTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type_id");
      final int _cursorIndexOfScreenerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_count");
      final int _cursorIndexOfScreenerSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_sort_order");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
      final int _cursorIndexOfAssetThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_url");
      final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
      final int _cursorIndexOfRuntimeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime_total");
      final int _cursorIndexOfIsTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trailer");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfIsOnlineCut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online_cut");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsMipTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isMipTv");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
      final int _cursorIndexOfUtd = CursorUtil.getColumnIndexOrThrow(_cursor, "utd");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfUcid = CursorUtil.getColumnIndexOrThrow(_cursor, "ucid");
      final int _cursorIndexOfIsUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unique");
      final int _cursorIndexOfAssetThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_image");
      final int _cursorIndexOfParentThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_image");
      final int _cursorIndexOfTitleThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_image");
      final int _cursorIndexOfDownloadExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "download_expiration");
      final DownloadModelLite _result;
      // First matching row only; an empty result leads to null.
      if(_cursor.moveToFirst()) {
        _result = new DownloadModelLite();
        final boolean _tmpDownloadComplete;
        _tmpDownloadComplete = _cursor.getInt(_cursorIndexOfDownloadComplete) != 0;
        _result.setDownloadComplete(_tmpDownloadComplete);
        final boolean _tmpDownloadStarted;
        _tmpDownloadStarted = _cursor.getInt(_cursorIndexOfDownloadStarted) != 0;
        _result.setDownloadStarted(_tmpDownloadStarted);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _result.setPriority(_tmpPriority);
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _result.setDownloadId(_tmpDownloadId);
        final int _tmpAssetId;
        _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
        _result.setAssetId(_tmpAssetId);
        final String _tmpTitleName;
        if (_cursor.isNull(_cursorIndexOfTitleName)) {
          _tmpTitleName = null;
        } else {
          _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
        }
        _result.setTitleName(_tmpTitleName);
        final String _tmpParentTitleDescription1;
        if (_cursor.isNull(_cursorIndexOfParentTitleDescription1)) {
          _tmpParentTitleDescription1 = null;
        } else {
          _tmpParentTitleDescription1 = _cursor.getString(_cursorIndexOfParentTitleDescription1);
        }
        _result.setParentTitleDescription1(_tmpParentTitleDescription1);
        final String _tmpWprId;
        if (_cursor.isNull(_cursorIndexOfWprId)) {
          _tmpWprId = null;
        } else {
          _tmpWprId = _cursor.getString(_cursorIndexOfWprId);
        }
        _result.setWprId(_tmpWprId);
        final String _tmpUnsortedTitleName;
        if (_cursor.isNull(_cursorIndexOfUnsortedTitleName)) {
          _tmpUnsortedTitleName = null;
        } else {
          _tmpUnsortedTitleName = _cursor.getString(_cursorIndexOfUnsortedTitleName);
        }
        _result.setUnsortedTitleName(_tmpUnsortedTitleName);
        final int _tmpElapsedSeconds;
        _tmpElapsedSeconds = _cursor.getInt(_cursorIndexOfElapsedSeconds);
        _result.setElapsedSeconds(_tmpElapsedSeconds);
        final boolean _tmpIsWatchedCompletely;
        _tmpIsWatchedCompletely = _cursor.getInt(_cursorIndexOfIsWatchedCompletely) != 0;
        _result.setWatchedCompletely(_tmpIsWatchedCompletely);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        _result.setStreamUrl(_tmpStreamUrl);
        final String _tmpLicenseUrl;
        if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
          _tmpLicenseUrl = null;
        } else {
          _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
        }
        _result.setLicenseUrl(_tmpLicenseUrl);
        final int _tmpTitleId;
        _tmpTitleId = _cursor.getInt(_cursorIndexOfTitleId);
        _result.setTitleId(_tmpTitleId);
        final int _tmpAssetTypeId;
        _tmpAssetTypeId = _cursor.getInt(_cursorIndexOfAssetTypeId);
        _result.setAssetTypeId(_tmpAssetTypeId);
        final String _tmpTitleThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfTitleThumbnailUrl)) {
          _tmpTitleThumbnailUrl = null;
        } else {
          _tmpTitleThumbnailUrl = _cursor.getString(_cursorIndexOfTitleThumbnailUrl);
        }
        _result.setTitleThumbnailUrl(_tmpTitleThumbnailUrl);
        final String _tmpTitleDescription1;
        if (_cursor.isNull(_cursorIndexOfTitleDescription1)) {
          _tmpTitleDescription1 = null;
        } else {
          _tmpTitleDescription1 = _cursor.getString(_cursorIndexOfTitleDescription1);
        }
        _result.setTitleDescription1(_tmpTitleDescription1);
        final String _tmpParentThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfParentThumbnailUrl)) {
          _tmpParentThumbnailUrl = null;
        } else {
          _tmpParentThumbnailUrl = _cursor.getString(_cursorIndexOfParentThumbnailUrl);
        }
        _result.setParentThumbnailUrl(_tmpParentThumbnailUrl);
        final String _tmpParentTitleName;
        if (_cursor.isNull(_cursorIndexOfParentTitleName)) {
          _tmpParentTitleName = null;
        } else {
          _tmpParentTitleName = _cursor.getString(_cursorIndexOfParentTitleName);
        }
        _result.setParentTitleName(_tmpParentTitleName);
        final String _tmpParentTitleDescription2;
        if (_cursor.isNull(_cursorIndexOfParentTitleDescription2)) {
          _tmpParentTitleDescription2 = null;
        } else {
          _tmpParentTitleDescription2 = _cursor.getString(_cursorIndexOfParentTitleDescription2);
        }
        _result.setParentTitleDescription2(_tmpParentTitleDescription2);
        final int _tmpReleaseYear;
        _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
        _result.setReleaseYear(_tmpReleaseYear);
        final int _tmpProductTypeId;
        _tmpProductTypeId = _cursor.getInt(_cursorIndexOfProductTypeId);
        _result.setProductTypeId(_tmpProductTypeId);
        final int _tmpScreenerCount;
        _tmpScreenerCount = _cursor.getInt(_cursorIndexOfScreenerCount);
        _result.setScreenerCount(_tmpScreenerCount);
        final int _tmpScreenerSortOrder;
        _tmpScreenerSortOrder = _cursor.getInt(_cursorIndexOfScreenerSortOrder);
        _result.setScreenerSortOrder(_tmpScreenerSortOrder);
        final String _tmpAssetName;
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _tmpAssetName = null;
        } else {
          _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
        }
        _result.setAssetName(_tmpAssetName);
        final String _tmpAssetThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfAssetThumbnailUrl)) {
          _tmpAssetThumbnailUrl = null;
        } else {
          _tmpAssetThumbnailUrl = _cursor.getString(_cursorIndexOfAssetThumbnailUrl);
        }
        _result.setAssetThumbnailUrl(_tmpAssetThumbnailUrl);
        final int _tmpSequenceId;
        _tmpSequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
        _result.setSequenceId(_tmpSequenceId);
        final int _tmpRuntimeTotal;
        _tmpRuntimeTotal = _cursor.getInt(_cursorIndexOfRuntimeTotal);
        _result.setRuntimeTotal(_tmpRuntimeTotal);
        final boolean _tmpIsTrailer;
        _tmpIsTrailer = _cursor.getInt(_cursorIndexOfIsTrailer) != 0;
        _result.setTrailer(_tmpIsTrailer);
        final int _tmpFlags;
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        _result.setFlags(_tmpFlags);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
        final boolean _tmpIsOnlineCut;
        _tmpIsOnlineCut = _cursor.getInt(_cursorIndexOfIsOnlineCut) != 0;
        _result.setIsOnlineCut(_tmpIsOnlineCut);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final boolean _tmpIsMipTv;
        _tmpIsMipTv = _cursor.getInt(_cursorIndexOfIsMipTv) != 0;
        _result.setMipTv(_tmpIsMipTv);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        _result.setQuality(_tmpQuality);
        final boolean _tmpPrimary;
        _tmpPrimary = _cursor.getInt(_cursorIndexOfPrimary) != 0;
        _result.setPrimary(_tmpPrimary);
        final String _tmpUtd;
        if (_cursor.isNull(_cursorIndexOfUtd)) {
          _tmpUtd = null;
        } else {
          _tmpUtd = _cursor.getString(_cursorIndexOfUtd);
        }
        _result.setUtd(_tmpUtd);
        final String _tmpVid;
        if (_cursor.isNull(_cursorIndexOfVid)) {
          _tmpVid = null;
        } else {
          _tmpVid = _cursor.getString(_cursorIndexOfVid);
        }
        _result.setVid(_tmpVid);
        final String _tmpUcid;
        if (_cursor.isNull(_cursorIndexOfUcid)) {
          _tmpUcid = null;
        } else {
          _tmpUcid = _cursor.getString(_cursorIndexOfUcid);
        }
        _result.setUcid(_tmpUcid);
        final boolean _tmpIsUnique;
        _tmpIsUnique = _cursor.getInt(_cursorIndexOfIsUnique) != 0;
        _result.setUnique(_tmpIsUnique);
        final byte[] _tmpAssetThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfAssetThumbnailImage)) {
          _tmpAssetThumbnailImage = null;
        } else {
          _tmpAssetThumbnailImage = _cursor.getBlob(_cursorIndexOfAssetThumbnailImage);
        }
        _result.setAssetThumbnailImage(_tmpAssetThumbnailImage);
        final byte[] _tmpParentThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfParentThumbnailImage)) {
          _tmpParentThumbnailImage = null;
        } else {
          _tmpParentThumbnailImage = _cursor.getBlob(_cursorIndexOfParentThumbnailImage);
        }
        _result.setParentThumbnailImage(_tmpParentThumbnailImage);
        final byte[] _tmpTitleThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfTitleThumbnailImage)) {
          _tmpTitleThumbnailImage = null;
        } else {
          _tmpTitleThumbnailImage = _cursor.getBlob(_cursorIndexOfTitleThumbnailImage);
        }
        _result.setTitleThumbnailImage(_tmpTitleThumbnailImage);
        final Date _tmpDownload_expiration;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDownloadExpiration)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDownloadExpiration);
        }
        _tmpDownload_expiration = DateConverter.toDate(_tmp);
        _result.setDownload_expiration(_tmpDownload_expiration);
      } else {
        // null when no row has this flag combination.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Statement released after the single run.
      _statement.release();
    }
  }

  // LiveData form of getCurrentDownload(boolean, boolean). It emits the first row with the given
  // flag pair, or null, and recomputes after each change to downloadmodellite, so observers see
  // the row appear, change and disappear as flags are updated.
  @Override
  public LiveData<DownloadModelLite> getDownloadingTitle(final boolean downloadComplete,
      final boolean downloadStarted) {
    // Same SQL as the blocking overload; the -1 id filters of the parameterless query are not
    // applied.
    final String _sql = "SELECT * FROM downloadmodellite WHERE download_complete=? AND download_started=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound once here; each recompute reuses these two values.
    _statement.bindLong(_argIndex, downloadComplete ? 1L : 0L);
    _argIndex = 2;
    _statement.bindLong(_argIndex, downloadStarted ? 1L : 0L);
    // Single-object LiveData: each recompute replaces the previous value, including with null.
    return __db.getInvalidationTracker().createLiveData(new String[] {"downloadmodellite"}, false, new Callable<DownloadModelLite>() {
      @Override
      public DownloadModelLite call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDownloadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "download_complete");
          final int _cursorIndexOfDownloadStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "download_started");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "title_name");
          final int _cursorIndexOfParentTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description1");
          final int _cursorIndexOfWprId = CursorUtil.getColumnIndexOrThrow(_cursor, "wpr_id");
          final int _cursorIndexOfUnsortedTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "unsorted_title_name");
          final int _cursorIndexOfElapsedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_seconds");
          final int _cursorIndexOfIsWatchedCompletely = CursorUtil.getColumnIndexOrThrow(_cursor, "is_watched_completely");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
          final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
          final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type_id");
          final int _cursorIndexOfTitleThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_url");
          final int _cursorIndexOfTitleDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_description1");
          final int _cursorIndexOfParentThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_url");
          final int _cursorIndexOfParentTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_title_name");
          final int _cursorIndexOfParentTitleDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent title_description2");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "release_year");
          final int _cursorIndexOfProductTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type_id");
          final int _cursorIndexOfScreenerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_count");
          final int _cursorIndexOfScreenerSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "screener_sort_order");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
          final int _cursorIndexOfAssetThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_url");
          final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
          final int _cursorIndexOfRuntimeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime_total");
          final int _cursorIndexOfIsTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trailer");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfIsOnlineCut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online_cut");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIsMipTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isMipTv");
          final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
          final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
          final int _cursorIndexOfUtd = CursorUtil.getColumnIndexOrThrow(_cursor, "utd");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfUcid = CursorUtil.getColumnIndexOrThrow(_cursor, "ucid");
          final int _cursorIndexOfIsUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unique");
          final int _cursorIndexOfAssetThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_thumbnail_image");
          final int _cursorIndexOfParentThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_thumbnail_image");
          final int _cursorIndexOfTitleThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_thumbnail_image");
          final int _cursorIndexOfDownloadExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "download_expiration");
          final DownloadModelLite _result;
          // When the table has no matching row, the LiveData value becomes null rather than
          // keeping the old row.
          if(_cursor.moveToFirst()) {
            _result = new DownloadModelLite();
            final boolean _tmpDownloadComplete;
            _tmpDownloadComplete = _cursor.getInt(_cursorIndexOfDownloadComplete) != 0;
            _result.setDownloadComplete(_tmpDownloadComplete);
            final boolean _tmpDownloadStarted;
            _tmpDownloadStarted = _cursor.getInt(_cursorIndexOfDownloadStarted) != 0;
            _result.setDownloadStarted(_tmpDownloadStarted);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _result.setPriority(_tmpPriority);
            final long _tmpDownloadId;
            _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            _result.setDownloadId(_tmpDownloadId);
            final int _tmpAssetId;
            _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
            _result.setAssetId(_tmpAssetId);
            final String _tmpTitleName;
            if (_cursor.isNull(_cursorIndexOfTitleName)) {
              _tmpTitleName = null;
            } else {
              _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
            }
            _result.setTitleName(_tmpTitleName);
            final String _tmpParentTitleDescription1;
            if (_cursor.isNull(_cursorIndexOfParentTitleDescription1)) {
              _tmpParentTitleDescription1 = null;
            } else {
              _tmpParentTitleDescription1 = _cursor.getString(_cursorIndexOfParentTitleDescription1);
            }
            _result.setParentTitleDescription1(_tmpParentTitleDescription1);
            final String _tmpWprId;
            if (_cursor.isNull(_cursorIndexOfWprId)) {
              _tmpWprId = null;
            } else {
              _tmpWprId = _cursor.getString(_cursorIndexOfWprId);
            }
            _result.setWprId(_tmpWprId);
            final String _tmpUnsortedTitleName;
            if (_cursor.isNull(_cursorIndexOfUnsortedTitleName)) {
              _tmpUnsortedTitleName = null;
            } else {
              _tmpUnsortedTitleName = _cursor.getString(_cursorIndexOfUnsortedTitleName);
            }
            _result.setUnsortedTitleName(_tmpUnsortedTitleName);
            final int _tmpElapsedSeconds;
            _tmpElapsedSeconds = _cursor.getInt(_cursorIndexOfElapsedSeconds);
            _result.setElapsedSeconds(_tmpElapsedSeconds);
            final boolean _tmpIsWatchedCompletely;
            _tmpIsWatchedCompletely = _cursor.getInt(_cursorIndexOfIsWatchedCompletely) != 0;
            _result.setWatchedCompletely(_tmpIsWatchedCompletely);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            _result.setStreamUrl(_tmpStreamUrl);
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            _result.setLicenseUrl(_tmpLicenseUrl);
            final int _tmpTitleId;
            _tmpTitleId = _cursor.getInt(_cursorIndexOfTitleId);
            _result.setTitleId(_tmpTitleId);
            final int _tmpAssetTypeId;
            _tmpAssetTypeId = _cursor.getInt(_cursorIndexOfAssetTypeId);
            _result.setAssetTypeId(_tmpAssetTypeId);
            final String _tmpTitleThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfTitleThumbnailUrl)) {
              _tmpTitleThumbnailUrl = null;
            } else {
              _tmpTitleThumbnailUrl = _cursor.getString(_cursorIndexOfTitleThumbnailUrl);
            }
            _result.setTitleThumbnailUrl(_tmpTitleThumbnailUrl);
            final String _tmpTitleDescription1;
            if (_cursor.isNull(_cursorIndexOfTitleDescription1)) {
              _tmpTitleDescription1 = null;
            } else {
              _tmpTitleDescription1 = _cursor.getString(_cursorIndexOfTitleDescription1);
            }
            _result.setTitleDescription1(_tmpTitleDescription1);
            final String _tmpParentThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfParentThumbnailUrl)) {
              _tmpParentThumbnailUrl = null;
            } else {
              _tmpParentThumbnailUrl = _cursor.getString(_cursorIndexOfParentThumbnailUrl);
            }
            _result.setParentThumbnailUrl(_tmpParentThumbnailUrl);
            final String _tmpParentTitleName;
            if (_cursor.isNull(_cursorIndexOfParentTitleName)) {
              _tmpParentTitleName = null;
            } else {
              _tmpParentTitleName = _cursor.getString(_cursorIndexOfParentTitleName);
            }
            _result.setParentTitleName(_tmpParentTitleName);
            final String _tmpParentTitleDescription2;
            if (_cursor.isNull(_cursorIndexOfParentTitleDescription2)) {
              _tmpParentTitleDescription2 = null;
            } else {
              _tmpParentTitleDescription2 = _cursor.getString(_cursorIndexOfParentTitleDescription2);
            }
            _result.setParentTitleDescription2(_tmpParentTitleDescription2);
            final int _tmpReleaseYear;
            _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
            _result.setReleaseYear(_tmpReleaseYear);
            final int _tmpProductTypeId;
            _tmpProductTypeId = _cursor.getInt(_cursorIndexOfProductTypeId);
            _result.setProductTypeId(_tmpProductTypeId);
            final int _tmpScreenerCount;
            _tmpScreenerCount = _cursor.getInt(_cursorIndexOfScreenerCount);
            _result.setScreenerCount(_tmpScreenerCount);
            final int _tmpScreenerSortOrder;
            _tmpScreenerSortOrder = _cursor.getInt(_cursorIndexOfScreenerSortOrder);
            _result.setScreenerSortOrder(_tmpScreenerSortOrder);
            final String _tmpAssetName;
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _tmpAssetName = null;
            } else {
              _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            _result.setAssetName(_tmpAssetName);
            final String _tmpAssetThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfAssetThumbnailUrl)) {
              _tmpAssetThumbnailUrl = null;
            } else {
              _tmpAssetThumbnailUrl = _cursor.getString(_cursorIndexOfAssetThumbnailUrl);
            }
            _result.setAssetThumbnailUrl(_tmpAssetThumbnailUrl);
            final int _tmpSequenceId;
            _tmpSequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
            _result.setSequenceId(_tmpSequenceId);
            final int _tmpRuntimeTotal;
            _tmpRuntimeTotal = _cursor.getInt(_cursorIndexOfRuntimeTotal);
            _result.setRuntimeTotal(_tmpRuntimeTotal);
            final boolean _tmpIsTrailer;
            _tmpIsTrailer = _cursor.getInt(_cursorIndexOfIsTrailer) != 0;
            _result.setTrailer(_tmpIsTrailer);
            final int _tmpFlags;
            _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
            _result.setFlags(_tmpFlags);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _result.setSortOrder(_tmpSortOrder);
            final boolean _tmpIsOnlineCut;
            _tmpIsOnlineCut = _cursor.getInt(_cursorIndexOfIsOnlineCut) != 0;
            _result.setIsOnlineCut(_tmpIsOnlineCut);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            _result.setPosition(_tmpPosition);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _result.setDuration(_tmpDuration);
            final boolean _tmpIsMipTv;
            _tmpIsMipTv = _cursor.getInt(_cursorIndexOfIsMipTv) != 0;
            _result.setMipTv(_tmpIsMipTv);
            final int _tmpQuality;
            _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
            _result.setQuality(_tmpQuality);
            final boolean _tmpPrimary;
            _tmpPrimary = _cursor.getInt(_cursorIndexOfPrimary) != 0;
            _result.setPrimary(_tmpPrimary);
            final String _tmpUtd;
            if (_cursor.isNull(_cursorIndexOfUtd)) {
              _tmpUtd = null;
            } else {
              _tmpUtd = _cursor.getString(_cursorIndexOfUtd);
            }
            _result.setUtd(_tmpUtd);
            final String _tmpVid;
            if (_cursor.isNull(_cursorIndexOfVid)) {
              _tmpVid = null;
            } else {
              _tmpVid = _cursor.getString(_cursorIndexOfVid);
            }
            _result.setVid(_tmpVid);
            final String _tmpUcid;
            if (_cursor.isNull(_cursorIndexOfUcid)) {
              _tmpUcid = null;
            } else {
              _tmpUcid = _cursor.getString(_cursorIndexOfUcid);
            }
            _result.setUcid(_tmpUcid);
            final boolean _tmpIsUnique;
            _tmpIsUnique = _cursor.getInt(_cursorIndexOfIsUnique) != 0;
            _result.setUnique(_tmpIsUnique);
            final byte[] _tmpAssetThumbnailImage;
            if (_cursor.isNull(_cursorIndexOfAssetThumbnailImage)) {
              _tmpAssetThumbnailImage = null;
            } else {
              _tmpAssetThumbnailImage = _cursor.getBlob(_cursorIndexOfAssetThumbnailImage);
            }
            _result.setAssetThumbnailImage(_tmpAssetThumbnailImage);
            final byte[] _tmpParentThumbnailImage;
            if (_cursor.isNull(_cursorIndexOfParentThumbnailImage)) {
              _tmpParentThumbnailImage = null;
            } else {
              _tmpParentThumbnailImage = _cursor.getBlob(_cursorIndexOfParentThumbnailImage);
            }
            _result.setParentThumbnailImage(_tmpParentThumbnailImage);
            final byte[] _tmpTitleThumbnailImage;
            if (_cursor.isNull(_cursorIndexOfTitleThumbnailImage)) {
              _tmpTitleThumbnailImage = null;
            } else {
              _tmpTitleThumbnailImage = _cursor.getBlob(_cursorIndexOfTitleThumbnailImage);
            }
            _result.setTitleThumbnailImage(_tmpTitleThumbnailImage);
            final Date _tmpDownload_expiration;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDownloadExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDownloadExpiration);
            }
            _tmpDownload_expiration = DateConverter.toDate(_tmp);
            _result.setDownload_expiration(_tmpDownload_expiration);
          } else {
            // null is a normal emission here, so observers must handle it.
            _result = null;
          }
          // Returned to the LiveData, which delivers it to active observers.
          return _result;
        } finally {
          // The cursor is closed each run; the statement is held for later runs.
          _cursor.close();
        }
      }

      // The pooled query is released once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no type converters to supply for this DAO. The Date conversion here goes through
  // static DateConverter calls named directly in the code, not through a converter instance handed
  // in from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
