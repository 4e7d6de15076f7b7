/*
 * Stores photos and four kinds of child rows (contributors, crops, taxonomies and content
 * packages) in SQLite through Room, and reads them back. The constructor builds reusable statement
 * adapters that flatten a Photo's nested Image and Metadata, or a child's wrapped value, into
 * positional parameters. Write methods wrap those adapters in transactions, either on the calling
 * thread or as lazy RxJava sources that run only when subscribed. Read paths map cursor columns
 * back into Photo objects, using CoreConverters for flags, contribution and aspect ratio values.
 * The relation read selects a photo, gathers its id into one map per child table, fills each map
 * with a single IN query, then assembles a PhotoWithRelationData.
 */
package com.evtetec.persistence;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtetec.model.core.AspectRatio;
import com.evtetec.model.core.ContentPackage;
import com.evtetec.model.core.Contribution;
import com.evtetec.model.core.Contributor;
import com.evtetec.model.core.Crop;
import com.evtetec.model.core.Dimensions;
import com.evtetec.model.core.Image;
import com.evtetec.model.core.Metadata;
import com.evtetec.model.core.Photo;
import com.evtetec.model.core.Taxonomy;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Every field is final and set in the constructor, so each adapter and the shared delete statement
 * is built once per instance and reused by every call.
 */
public final class PhotoDao_Impl implements PhotoDao {
  /**
   * Every transaction, adapter and query in this class runs against this one database.
   */
  private final RoomDatabase db;

  /**
   * Used by insertSync and insertCollection; its INSERT OR REPLACE replaces a conflicting photo
   * row instead of failing.
   */
  private final EntityInsertionAdapter<Photo> __insertionAdapterOfPhoto;

  /**
   * The four child adapters follow the same pattern: an id passed through nullif, the owning photo
   * id, then the columns of the wrapped model.
   */
  private final EntityInsertionAdapter<PhotoContributor> __insertionAdapterOfPhotoContributor;

  private final EntityInsertionAdapter<PhotoCrop> __insertionAdapterOfPhotoCrop;

  private final EntityInsertionAdapter<PhotoTaxonomy> __insertionAdapterOfPhotoTaxonomy;

  private final EntityInsertionAdapter<PhotoContentPackage> __insertionAdapterOfPhotoContentPackage;

  /**
   * One converter instance shared by all adapters and read paths, for the flags list, contribution
   * and aspect ratio values in both directions.
   */
  private final CoreConverters __coreConverters = new CoreConverters();

  /**
   * Deletes by id alone, so only getId() of the passed Photo matters.
   */
  private final EntityDeletionOrUpdateAdapter<Photo> __deletionAdapterOfPhoto;

  /**
   * Rewrites every column of an existing photo row, matched by id.
   */
  private final EntityDeletionOrUpdateAdapter<Photo> __updateAdapterOfPhoto;

  /**
   * A single compiled statement that delete(String) borrows with acquire() and hands back with
   * release() on each run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Only builds the adapters; no SQL runs until a DAO method uses one, and each adapter asks its
   * createQuery() for the SQL when it first needs a statement.
   */
  public PhotoDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPhoto = new EntityInsertionAdapter<Photo>(__db) {
      @Override
      protected String createQuery() {
        // The 13 placeholders line up one to one with the bind positions below; Image fields go to
        // the image_ columns and Metadata fields to the unprefixed ones, so adding a column means
        // changing both places.
        return "INSERT OR REPLACE INTO `photo` (`id`,`title`,`caption`,`image_url`,`image_placeholder`,`image_imageTokenRequired`,`canonicalUrl`,`excerpt`,`accessibilityCaption`,`flags`,`created`,`published`,`modified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Photo value) {
        // A null id is bound as NULL instead of throwing; every nullable string field below
        // follows the same branch.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCaption());
        }
        // Image and Metadata are dereferenced with no null check, so a Photo passed here must
        // carry both.
        final Image _tmpImage = value.getImage();
        if (_tmpImage.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpImage.getUrl());
        }
        if (_tmpImage.getPlaceholder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpImage.getPlaceholder());
        }
        // The boolean is stored as 1 or 0; the read paths turn it back with != 0, so any nonzero
        // stored value reads as true.
        final int _tmp = _tmpImage.getImageTokenRequired() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final Metadata _tmpMetadata = value.getMetadata();
        if (_tmpMetadata.getCanonicalUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpMetadata.getCanonicalUrl());
        }
        if (_tmpMetadata.getExcerpt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpMetadata.getExcerpt());
        }
        if (_tmpMetadata.getAccessibilityCaption() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpMetadata.getAccessibilityCaption());
        }
        // The flags list is stored as one string built by the converter; if the converter returns
        // null the column is bound as NULL, and valueToStringList reverses this on read.
        final String _tmp_1 = __coreConverters.stringListToString(_tmpMetadata.getFlags());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (_tmpMetadata.getCreated() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpMetadata.getCreated());
        }
        if (_tmpMetadata.getPublished() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpMetadata.getPublished());
        }
        if (_tmpMetadata.getModified() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpMetadata.getModified());
        }
      }
    };
    this.__insertionAdapterOfPhotoContributor = new EntityInsertionAdapter<PhotoContributor>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound 0 into NULL, so a child whose id is 0 is written without an id of
        // its own; any nonzero id is written as given and, under OR REPLACE, overwrites a row it
        // conflicts with.
        return "INSERT OR REPLACE INTO `photo_contributor` (`id`,`photoId`,`contribution`,`name`,`affiliation`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PhotoContributor value) {
        // The id is always bound as a number, zero included, because nullif in the SQL is what
        // handles the zero case.
        stmt.bindLong(1, value.getId());
        if (value.getPhotoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoId());
        }
        // The Contributor is dereferenced directly, so a PhotoContributor passed here must carry
        // one.
        final Contributor _tmpContributor = value.getContributor();
        // The contribution is stored as the converter's string form; a null result becomes a NULL
        // column.
        final String _tmp = __coreConverters.contributionToValue(_tmpContributor.getContribution());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (_tmpContributor.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpContributor.getName());
        }
        if (_tmpContributor.getAffiliation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpContributor.getAffiliation());
        }
      }
    };
    this.__insertionAdapterOfPhotoCrop = new EntityInsertionAdapter<PhotoCrop>(__db) {
      @Override
      protected String createQuery() {
        // Same id handling as the contributor insert: a crop id of 0 is written as NULL through
        // nullif.
        return "INSERT OR REPLACE INTO `photo_crop` (`id`,`photoId`,`aspectRatio`,`url`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PhotoCrop value) {
        // getCropId() feeds the id column, matching the column the crop read helper puts back into
        // PhotoCrop.
        stmt.bindLong(1, value.getCropId());
        if (value.getPhotoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoId());
        }
        final Crop _tmpCrop = value.getCrop();
        // The aspect ratio is stored as the converter's string form and read back with
        // valueToAspectRatio.
        final String _tmp = __coreConverters.aspectRatioToValue(_tmpCrop.getAspectRatio());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (_tmpCrop.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpCrop.getUrl());
        }
        // Width and height are nullable Integers; a missing size is stored as NULL rather than 0,
        // and the crop read helper turns NULL back into null.
        final Dimensions _tmpSize = _tmpCrop.getSize();
        if (_tmpSize.getWidth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpSize.getWidth());
        }
        if (_tmpSize.getHeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpSize.getHeight());
        }
      }
    };
    this.__insertionAdapterOfPhotoTaxonomy = new EntityInsertionAdapter<PhotoTaxonomy>(__db) {
      @Override
      protected String createQuery() {
        // Taxonomy rows store only type and title next to the id and owning photo id.
        return "INSERT OR REPLACE INTO `photo_taxonomy` (`id`,`photoId`,`type`,`title`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PhotoTaxonomy value) {
        stmt.bindLong(1, value.getId());
        if (value.getPhotoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoId());
        }
        final Taxonomy _tmpTaxonomy = value.getTaxonomy();
        if (_tmpTaxonomy.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpTaxonomy.getType());
        }
        if (_tmpTaxonomy.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpTaxonomy.getTitle());
        }
      }
    };
    this.__insertionAdapterOfPhotoContentPackage = new EntityInsertionAdapter<PhotoContentPackage>(__db) {
      @Override
      protected String createQuery() {
        // Content package rows store identifier and name next to the id and owning photo id.
        return "INSERT OR REPLACE INTO `photo_content_package` (`id`,`photoId`,`identifier`,`name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PhotoContentPackage value) {
        stmt.bindLong(1, value.getId());
        if (value.getPhotoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoId());
        }
        final ContentPackage _tmpContentPackage = value.getContentPackage();
        if (_tmpContentPackage.getIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpContentPackage.getIdentifier());
        }
        if (_tmpContentPackage.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpContentPackage.getName());
        }
      }
    };
    this.__deletionAdapterOfPhoto = new EntityDeletionOrUpdateAdapter<Photo>(__db) {
      @Override
      protected String createQuery() {
        // Only the id is used to find the row; if the id is null, `id` = NULL is never true in
        // SQL, so nothing is deleted.
        return "DELETE FROM `photo` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Photo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPhoto = new EntityDeletionOrUpdateAdapter<Photo>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation; 14 parameters are bound,
        // 13 for SET and one more for the WHERE clause.
        return "UPDATE OR ABORT `photo` SET `id` = ?,`title` = ?,`caption` = ?,`image_url` = ?,`image_placeholder` = ?,`image_imageTokenRequired` = ?,`canonicalUrl` = ?,`excerpt` = ?,`accessibilityCaption` = ?,`flags` = ?,`created` = ?,`published` = ?,`modified` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Photo value) {
        // Position 1 sets id to the same value that position 14 matches on, so this update can't
        // move a photo to a new id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCaption());
        }
        final Image _tmpImage = value.getImage();
        if (_tmpImage.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpImage.getUrl());
        }
        if (_tmpImage.getPlaceholder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpImage.getPlaceholder());
        }
        // Same 1/0 encoding as the insert adapter, so updated rows read back the same way.
        final int _tmp = _tmpImage.getImageTokenRequired() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final Metadata _tmpMetadata = value.getMetadata();
        if (_tmpMetadata.getCanonicalUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpMetadata.getCanonicalUrl());
        }
        if (_tmpMetadata.getExcerpt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpMetadata.getExcerpt());
        }
        if (_tmpMetadata.getAccessibilityCaption() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpMetadata.getAccessibilityCaption());
        }
        final String _tmp_1 = __coreConverters.stringListToString(_tmpMetadata.getFlags());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (_tmpMetadata.getCreated() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpMetadata.getCreated());
        }
        if (_tmpMetadata.getPublished() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpMetadata.getPublished());
        }
        if (_tmpMetadata.getModified() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpMetadata.getModified());
        }
        // The WHERE id uses the same getId() as position 1; a Photo with no stored row, or a null
        // id, updates nothing and the adapter reports 0.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by a bare id string, for callers that don't hold a Photo object.
        final String _query = "DELETE FROM photo WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Runs on the calling thread and returns the row id SQLite reports for the inserted or replacing
   * row.
   */
  @Override
  public long insertSync(final Photo photo) {
    // Room throws here if the thread is inside a suspending transaction, so this blocking call
    // isn't mixed into one.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      final long _result = this.__insertionAdapterOfPhoto.insertAndReturnId(photo);
      // Marked successful just before the finally block; if the insert throws, this is skipped and
      // endTransaction rolls the write back.
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Lazy: nothing is written until the Single is subscribed, and each new subscription inserts the
   * whole collection again.
   */
  @Override
  public Single<List<Long>> insertCollection(final Collection<? extends Photo> list) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // All rows go in within one transaction, so a failure on any element leaves none of them
          // written; the ids come back in the collection's iteration order.
          final List<Long> _result = __insertionAdapterOfPhoto.insertAndReturnIdsList(list);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Synchronous batch insert of contributors in one transaction; a list of three returns three
   * ids, with database-assigned ids for any entries that had id 0.
   */
  @Override
  public List<Long> insertPhotoContributors(final List<PhotoContributor> list) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPhotoContributor.insertAndReturnIdsList(list);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing batch insert as the contributor method, for crops.
   */
  @Override
  public List<Long> insertPhotoCrops(final List<PhotoCrop> list) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPhotoCrop.insertAndReturnIdsList(list);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing batch insert, for taxonomies.
   */
  @Override
  public List<Long> insertPhotoTaxonomies(final List<PhotoTaxonomy> list) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPhotoTaxonomy.insertAndReturnIdsList(list);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing batch insert, for content packages.
   */
  @Override
  public List<Long> insertPhotoContentPackages(final List<PhotoContentPackage> list) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPhotoContentPackage.insertAndReturnIdsList(list);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Deletes when subscribed; the adapter's row count is dropped, so deleting a photo that isn't
   * stored still completes normally.
   */
  @Override
  public Completable delete(final Photo photo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          __deletionAdapterOfPhoto.handle(photo);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * The whole list is deleted in one transaction, so an exception on any element rolls back the
   * deletions made before it.
   */
  @Override
  public Completable delete(final List<? extends Photo> list) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          __deletionAdapterOfPhoto.handleMultiple(list);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the number of rows changed: 1 when a row with the photo's id exists, 0 when none does.
   */
  @Override
  public Single<Integer> update(final Photo photo) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final int _total = __updateAdapterOfPhoto.handle(photo);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * handleMultiple adds up the per-photo counts; for three photos of which two are stored, the
   * Single emits 2.
   */
  @Override
  public Single<Integer> update(final List<? extends Photo> list) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final int _total = __updateAdapterOfPhoto.handleMultiple(list);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes by id when subscribed; a null id is bound as NULL and removes nothing.
   */
  @Override
  public Completable delete(final String photoId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired inside call(), so each subscription borrows the shared statement for its own
        // run only.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        if (photoId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, photoId);
        }
        // The outer finally hands the statement back even when beginTransaction or the delete
        // throws.
        try {
          db.beginTransaction();
          try {
            // The count of deleted rows is ignored, so a missing id still completes normally.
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

  /**
   * Emits the stored photo, or completes empty when no row matches.
   */
  @Override
  public Maybe<Photo> findPhoto(final String photoId) {
    final String _sql = "SELECT * FROM photo WHERE id = ?";
    // The query is taken from the pool and bound once, when this method is called rather than on
    // subscription, so every subscription re-runs the same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (photoId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, photoId);
    }
    return Maybe.fromCallable(new Callable<Photo>() {
      @Override
      public Photo call() throws Exception {
        // No transaction is opened here: a single SELECT already sees one consistent state.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each index lookup throws if the result lacks that column, so a renamed column fails at
          // read time instead of quietly returning nulls.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "image_placeholder");
          final int _cursorIndexOfImageTokenRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "image_imageTokenRequired");
          final int _cursorIndexOfCanonicalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalUrl");
          final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
          final int _cursorIndexOfAccessibilityCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityCaption");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final Photo _result;
          // Only the first row is turned into a Photo; a null photoId binds NULL, matches no row
          // and takes the else branch.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpPlaceholder;
            if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
              _tmpPlaceholder = null;
            } else {
              _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
            }
            final boolean _tmpImageTokenRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfImageTokenRequired);
            // Any nonzero stored value maps to true, matching the 1/0 the adapters write.
            _tmpImageTokenRequired = _tmp != 0;
            final Image _tmpImage;
            _tmpImage = new Image(_tmpUrl,_tmpPlaceholder,_tmpImageTokenRequired);
            final String _tmpCanonicalUrl;
            if (_cursor.isNull(_cursorIndexOfCanonicalUrl)) {
              _tmpCanonicalUrl = null;
            } else {
              _tmpCanonicalUrl = _cursor.getString(_cursorIndexOfCanonicalUrl);
            }
            final String _tmpExcerpt;
            if (_cursor.isNull(_cursorIndexOfExcerpt)) {
              _tmpExcerpt = null;
            } else {
              _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            }
            final String _tmpAccessibilityCaption;
            if (_cursor.isNull(_cursorIndexOfAccessibilityCaption)) {
              _tmpAccessibilityCaption = null;
            } else {
              _tmpAccessibilityCaption = _cursor.getString(_cursorIndexOfAccessibilityCaption);
            }
            final String _tmpFlagsStr;
            if (_cursor.isNull(_cursorIndexOfFlags)) {
              _tmpFlagsStr = null;
            } else {
              _tmpFlagsStr = _cursor.getString(_cursorIndexOfFlags);
            }
            final List<String> _tmpFlags;
            // The converter is also called when the column is NULL, so its result for a null input
            // decides what flags a Photo read back holds.
            _tmpFlags = __coreConverters.valueToStringList(_tmpFlagsStr);
            final String _tmpCreated;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            }
            final String _tmpPublished;
            if (_cursor.isNull(_cursorIndexOfPublished)) {
              _tmpPublished = null;
            } else {
              _tmpPublished = _cursor.getString(_cursorIndexOfPublished);
            }
            final String _tmpModified;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmpModified = null;
            } else {
              _tmpModified = _cursor.getString(_cursorIndexOfModified);
            }
            final Metadata _tmpMetadata;
            // Metadata and Image are built from their flattened columns before the Photo that
            // holds them.
            _tmpMetadata = new Metadata(_tmpCanonicalUrl,_tmpExcerpt,_tmpAccessibilityCaption,_tmpFlags,_tmpCreated,_tmpPublished,_tmpModified);
            _result = new Photo(_tmpId,_tmpTitle,_tmpCaption,_tmpImage,_tmpMetadata);
          } else {
            // A null result makes Maybe.fromCallable complete without emitting, which is how a
            // missing photo reaches subscribers.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is given back only when this callable is garbage-collected, so it stays
      // bound and reusable for as long as the Maybe is reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits how many photo rows have the given id.
   */
  @Override
  public Single<Long> count(final String photoId) {
    // The query is bound once at call time; a null photoId binds NULL and counts no rows.
    final String _sql = "SELECT COUNT(1) FROM photo WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (photoId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, photoId);
    }
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Long _result;
          // COUNT returns exactly one row, so this branch normally yields a number, 0 when nothing
          // matches.
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A Single can't emit null, so a missing or NULL result is turned into
          // EmptyResultSetException and reaches subscribers as an error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in findPhoto, the bound query goes back to the pool only when the callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the photo with all four child lists, or completes empty when no row matches.
   */
  @Override
  public Maybe<PhotoWithRelationData> findPhotoWithRelationData(final String id) {
    final String _sql = "SELECT * FROM photo WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return Maybe.fromCallable(new Callable<PhotoWithRelationData>() {
      @Override
      public PhotoWithRelationData call() throws Exception {
        // The parent query and the four child queries share one transaction, so the child rows
        // match the photo row that was read.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "image_placeholder");
            final int _cursorIndexOfImageTokenRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "image_imageTokenRequired");
            final int _cursorIndexOfCanonicalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalUrl");
            final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
            final int _cursorIndexOfAccessibilityCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityCaption");
            final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            // One map per child table, keyed by photo id; each list starts empty here and is
            // filled in place by the matching fetch helper.
            final ArrayMap<String, ArrayList<PhotoContributor>> _collectionPhotoContributors = new ArrayMap<String, ArrayList<PhotoContributor>>();
            final ArrayMap<String, ArrayList<PhotoCrop>> _collectionCrops = new ArrayMap<String, ArrayList<PhotoCrop>>();
            final ArrayMap<String, ArrayList<PhotoTaxonomy>> _collectionTaxonomies = new ArrayMap<String, ArrayList<PhotoTaxonomy>>();
            final ArrayMap<String, ArrayList<PhotoContentPackage>> _collectionContentPackages = new ArrayMap<String, ArrayList<PhotoContentPackage>>();
            // First pass: every row's non-null id gets an empty list in each of the four maps
            // before any child table is queried.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              // containsKey keeps the existing list if the same id appears on a second row; a null
              // id gets no entry and no child query.
              if (_tmpKey != null) {
                if (!_collectionPhotoContributors.containsKey(_tmpKey)) {
                  _collectionPhotoContributors.put(_tmpKey, new ArrayList<PhotoContributor>());
                }
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                if (!_collectionCrops.containsKey(_tmpKey_1)) {
                  _collectionCrops.put(_tmpKey_1, new ArrayList<PhotoCrop>());
                }
              }
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_2 != null) {
                if (!_collectionTaxonomies.containsKey(_tmpKey_2)) {
                  _collectionTaxonomies.put(_tmpKey_2, new ArrayList<PhotoTaxonomy>());
                }
              }
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_3 != null) {
                if (!_collectionContentPackages.containsKey(_tmpKey_3)) {
                  _collectionContentPackages.put(_tmpKey_3, new ArrayList<PhotoContentPackage>());
                }
              }
            }
            // Rewinds the cursor to before the first row, since the key pass consumed every row.
            _cursor.moveToPosition(-1);
            // Each helper runs one IN query over its map's keys, or several for more than 999
            // keys, and appends matching child rows to the lists.
            __fetchRelationshipphotoContributorAscomDisneyPersistencePhotoContributor(_collectionPhotoContributors);
            __fetchRelationshipphotoCropAscomDisneyPersistencePhotoCrop(_collectionCrops);
            __fetchRelationshipphotoTaxonomyAscomDisneyPersistencePhotoTaxonomy(_collectionTaxonomies);
            __fetchRelationshipphotoContentPackageAscomDisneyPersistencePhotoContentPackage(_collectionContentPackages);
            final PhotoWithRelationData _result;
            // Only the first row becomes the result; any further rows added nothing beyond map
            // keys.
            if(_cursor.moveToFirst()) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpCaption;
              if (_cursor.isNull(_cursorIndexOfCaption)) {
                _tmpCaption = null;
              } else {
                _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpPlaceholder;
              if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
                _tmpPlaceholder = null;
              } else {
                _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
              }
              final boolean _tmpImageTokenRequired;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfImageTokenRequired);
              // Same nonzero-means-true rule as the other read paths.
              _tmpImageTokenRequired = _tmp_1 != 0;
              final Image _tmpImage;
              _tmpImage = new Image(_tmpUrl,_tmpPlaceholder,_tmpImageTokenRequired);
              final String _tmpCanonicalUrl;
              if (_cursor.isNull(_cursorIndexOfCanonicalUrl)) {
                _tmpCanonicalUrl = null;
              } else {
                _tmpCanonicalUrl = _cursor.getString(_cursorIndexOfCanonicalUrl);
              }
              final String _tmpExcerpt;
              if (_cursor.isNull(_cursorIndexOfExcerpt)) {
                _tmpExcerpt = null;
              } else {
                _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
              }
              final String _tmpAccessibilityCaption;
              if (_cursor.isNull(_cursorIndexOfAccessibilityCaption)) {
                _tmpAccessibilityCaption = null;
              } else {
                _tmpAccessibilityCaption = _cursor.getString(_cursorIndexOfAccessibilityCaption);
              }
              final String _tmpFlagsStr;
              if (_cursor.isNull(_cursorIndexOfFlags)) {
                _tmpFlagsStr = null;
              } else {
                _tmpFlagsStr = _cursor.getString(_cursorIndexOfFlags);
              }
              final List<String> _tmpFlags;
              _tmpFlags = __coreConverters.valueToStringList(_tmpFlagsStr);
              final String _tmpCreated;
              if (_cursor.isNull(_cursorIndexOfCreated)) {
                _tmpCreated = null;
              } else {
                _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
              }
              final String _tmpPublished;
              if (_cursor.isNull(_cursorIndexOfPublished)) {
                _tmpPublished = null;
              } else {
                _tmpPublished = _cursor.getString(_cursorIndexOfPublished);
              }
              final String _tmpModified;
              if (_cursor.isNull(_cursorIndexOfModified)) {
                _tmpModified = null;
              } else {
                _tmpModified = _cursor.getString(_cursorIndexOfModified);
              }
              final Metadata _tmpMetadata;
              _tmpMetadata = new Metadata(_tmpCanonicalUrl,_tmpExcerpt,_tmpAccessibilityCaption,_tmpFlags,_tmpCreated,_tmpPublished,_tmpModified);
              final Photo _tmpPhoto;
              _tmpPhoto = new Photo(_tmpId,_tmpTitle,_tmpCaption,_tmpImage,_tmpMetadata);
              final ArrayList<PhotoContributor> _tmpPhotoContributorsCollection;
              final String _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              }
              // This is the same list the contributor helper filled; it can't be missing, because
              // the first pass added every non-null id to the map.
              if (_tmpKey_4 != null) {
                _tmpPhotoContributorsCollection = _collectionPhotoContributors.get(_tmpKey_4);
              } else {
                // A photo with a null id has no map entry and gets an empty list, since no child
                // rows were fetched for it.
                _tmpPhotoContributorsCollection = new ArrayList<PhotoContributor>();
              }
              final ArrayList<PhotoCrop> _tmpCropsCollection;
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_5 != null) {
                // Crops are taken from their own map by the same key.
                _tmpCropsCollection = _collectionCrops.get(_tmpKey_5);
              } else {
                _tmpCropsCollection = new ArrayList<PhotoCrop>();
              }
              final ArrayList<PhotoTaxonomy> _tmpTaxonomiesCollection;
              final String _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_6 != null) {
                // Taxonomies are taken from their own map by the same key.
                _tmpTaxonomiesCollection = _collectionTaxonomies.get(_tmpKey_6);
              } else {
                _tmpTaxonomiesCollection = new ArrayList<PhotoTaxonomy>();
              }
              final ArrayList<PhotoContentPackage> _tmpContentPackagesCollection;
              final String _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_7 != null) {
                // Content packages are taken from their own map by the same key.
                _tmpContentPackagesCollection = _collectionContentPackages.get(_tmpKey_7);
              } else {
                _tmpContentPackagesCollection = new ArrayList<PhotoContentPackage>();
              }
              // Photo and child lists are combined only after all four helpers have run, so every
              // list is complete here.
              _result = new PhotoWithRelationData(_tmpPhoto,_tmpPhotoContributorsCollection,_tmpCropsCollection,_tmpTaxonomiesCollection,_tmpContentPackagesCollection);
            } else {
              _result = null;
            }
            // Marked successful even though nothing was written; an exception while reading skips
            // this, and endTransaction ends the read without committing.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // Returns the bound query to the pool once this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Long> insert(final Photo photo) {
    // insert, find and contains run the default bodies declared on PhotoDao. This instance is
    // passed in, so those bodies call back into the methods here. insert's body runs only when its
    // Single is subscribed, so the transaction is opened there: a failing child insert rolls back
    // the photo row and the child rows before it.
    final Single<Long> _single = PhotoDao.DefaultImpls.insert(PhotoDao_Impl.this, photo);
    // Subscribing to the returned Single opens the transaction and then runs the wrapped one.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // blockingGet runs the default body's Single on the subscribing thread inside the open
          // transaction; if it fails, its error is rethrown here, which skips
          // setTransactionSuccessful and rolls everything back.
          final Long _result = _single.blockingGet();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Passes straight to the default body with this instance, adding no transaction around it.
   */
  @Override
  public Maybe<Photo> find(final String photoId) {
    return PhotoDao.DefaultImpls.find(PhotoDao_Impl.this, photoId);
  }

  /**
   * Passes straight to the default body with this instance, like find.
   */
  @Override
  public Single<Boolean> contains(final String photoId) {
    return PhotoDao.DefaultImpls.contains(PhotoDao_Impl.this, photoId);
  }

  /**
   * An empty list means the database supplies no converter instances for this DAO; CoreConverters
   * is built by the field initializer instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each list in _map with the contributor rows whose photoId equals that list's key,
   * mutating the lists in place and returning nothing.
   */
  private void __fetchRelationshipphotoContributorAscomDisneyPersistencePhotoContributor(
      final ArrayMap<String, ArrayList<PhotoContributor>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set would produce an empty IN list, so no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay under SQLite's bound-variable limit
    if (_map.size() > 999) {
      // Splits the map into smaller maps, runs this method on each so every query stays under the
      // limit, and the filled lists end up back in _map.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipphotoContributorAscomDisneyPersistencePhotoContributor(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds one placeholder per key: for three keys the SQL ends in IN (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`photoId`,`contribution`,`name`,`affiliation` FROM `photo_contributor` WHERE `photoId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, since the IN list holds the only placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound from position 1 in key set order, the same order and count as the
    // placeholders.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // Unlike the OrThrow lookup, this returns -1 when the column is absent, and then no rows are
      // added.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "photoId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices follow the column order of the SELECT above; reordering that column list
      // means changing these too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPhotoId = 1;
      final int _cursorIndexOfContribution = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfAffiliation = 4;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // A row whose photoId has no list in the map is skipped.
          final ArrayList<PhotoContributor> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PhotoContributor _item_1;
            final int _tmpId;
            // The id is read as an int and stored as is in the PhotoContributor.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPhotoId;
            if (_cursor.isNull(_cursorIndexOfPhotoId)) {
              _tmpPhotoId = null;
            } else {
              _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
            }
            final Contribution _tmpContribution;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfContribution)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfContribution);
            }
            // The converter also gets null when the column is NULL, so its null handling decides
            // the contribution value here.
            _tmpContribution = __coreConverters.valueToContribution(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAffiliation;
            if (_cursor.isNull(_cursorIndexOfAffiliation)) {
              _tmpAffiliation = null;
            } else {
              _tmpAffiliation = _cursor.getString(_cursorIndexOfAffiliation);
            }
            final Contributor _tmpContributor;
            _tmpContributor = new Contributor(_tmpContribution,_tmpName,_tmpAffiliation);
            _item_1 = new PhotoContributor(_tmpId,_tmpPhotoId,_tmpContributor);
            // Rows are appended in cursor order; the query has no ORDER BY, so the list order is
            // whatever SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same in-place fill as the contributor helper, for photo_crop rows.
   */
  private void __fetchRelationshipphotoCropAscomDisneyPersistencePhotoCrop(
      final ArrayMap<String, ArrayList<PhotoCrop>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay under SQLite's bound-variable limit
    if (_map.size() > 999) {
      // Chunks more than 999 keys the same way as the contributor helper.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipphotoCropAscomDisneyPersistencePhotoCrop(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list again gets one placeholder per map key.
    _stringBuilder.append("SELECT `id`,`photoId`,`aspectRatio`,`url`,`width`,`height` FROM `photo_crop` WHERE `photoId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "photoId");
      if (_itemKeyIndex == -1) {
        // No photoId column in the result means no crops are added.
        return;
      }
      // Indices follow the SELECT column order: id, photoId, aspectRatio, url, width, height.
      final int _cursorIndexOfCropId = 0;
      final int _cursorIndexOfPhotoId = 1;
      final int _cursorIndexOfAspectRatio = 2;
      final int _cursorIndexOfUrl = 3;
      final int _cursorIndexOfWidth = 4;
      final int _cursorIndexOfHeight = 5;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows for photo ids that aren't in the map are skipped.
          final ArrayList<PhotoCrop> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PhotoCrop _item_1;
            final int _tmpCropId;
            _tmpCropId = _cursor.getInt(_cursorIndexOfCropId);
            final String _tmpPhotoId;
            if (_cursor.isNull(_cursorIndexOfPhotoId)) {
              _tmpPhotoId = null;
            } else {
              _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
            }
            final AspectRatio _tmpAspectRatio;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAspectRatio);
            }
            // A NULL aspect ratio column still goes through the converter, which decides the value
            // stored in the Crop.
            _tmpAspectRatio = __coreConverters.valueToAspectRatio(_tmp);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            // Width and height stay null when their columns are NULL, matching how the crop
            // adapter wrote a missing size.
            final Integer _tmpWidth;
            if (_cursor.isNull(_cursorIndexOfWidth)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            }
            final Integer _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            }
            final Dimensions _tmpSize;
            _tmpSize = new Dimensions(_tmpWidth,_tmpHeight);
            final Crop _tmpCrop;
            // The crop is rebuilt inner to outer: Dimensions, then Crop, then the PhotoCrop that
            // holds its id and photo id.
            _tmpCrop = new Crop(_tmpAspectRatio,_tmpUrl,_tmpSize);
            _item_1 = new PhotoCrop(_tmpCropId,_tmpPhotoId,_tmpCrop);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same in-place fill as the other helpers, for photo_taxonomy rows.
   */
  private void __fetchRelationshipphotoTaxonomyAscomDisneyPersistencePhotoTaxonomy(
      final ArrayMap<String, ArrayList<PhotoTaxonomy>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay under SQLite's bound-variable limit
    if (_map.size() > 999) {
      // Chunks more than 999 keys the same way as the other helpers.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipphotoTaxonomyAscomDisneyPersistencePhotoTaxonomy(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per map key, all bound below.
    _stringBuilder.append("SELECT `id`,`photoId`,`type`,`title` FROM `photo_taxonomy` WHERE `photoId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "photoId");
      // No photoId column in the result means no taxonomies are added.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indices follow the SELECT column order: id, photoId, type, title.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPhotoId = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfTitle = 3;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows for photo ids that aren't in the map are skipped.
          final ArrayList<PhotoTaxonomy> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PhotoTaxonomy _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPhotoId;
            if (_cursor.isNull(_cursorIndexOfPhotoId)) {
              _tmpPhotoId = null;
            } else {
              _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Taxonomy _tmpTaxonomy;
            // The Taxonomy is built from type and title, then wrapped with its row id and photo
            // id.
            _tmpTaxonomy = new Taxonomy(_tmpType,_tmpTitle);
            _item_1 = new PhotoTaxonomy(_tmpId,_tmpPhotoId,_tmpTaxonomy);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same in-place fill as the other helpers, for photo_content_package rows.
   */
  private void __fetchRelationshipphotoContentPackageAscomDisneyPersistencePhotoContentPackage(
      final ArrayMap<String, ArrayList<PhotoContentPackage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay under SQLite's bound-variable limit
    if (_map.size() > 999) {
      // Chunks more than 999 keys the same way as the other helpers.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipphotoContentPackageAscomDisneyPersistencePhotoContentPackage(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per map key, all bound below.
    _stringBuilder.append("SELECT `id`,`photoId`,`identifier`,`name` FROM `photo_content_package` WHERE `photoId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "photoId");
      // No photoId column in the result means no content packages are added.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indices follow the SELECT column order: id, photoId, identifier, name.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPhotoId = 1;
      final int _cursorIndexOfIdentifier = 2;
      final int _cursorIndexOfName = 3;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows for photo ids that aren't in the map are skipped.
          final ArrayList<PhotoContentPackage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PhotoContentPackage _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPhotoId;
            if (_cursor.isNull(_cursorIndexOfPhotoId)) {
              _tmpPhotoId = null;
            } else {
              _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
            }
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final ContentPackage _tmpContentPackage;
            // The ContentPackage is built from identifier and name, then wrapped with its row id
            // and photo id.
            _tmpContentPackage = new ContentPackage(_tmpIdentifier,_tmpName);
            _item_1 = new PhotoContentPackage(_tmpId,_tmpPhotoId,_tmpContentPackage);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed in finally, so the cursor is released even when the early return for a missing
      // photoId column is taken.
      _cursor.close();
    }
  }
}
