/*
 * Defines a SQLite schema of eleven tables for issues and print issues, opens and checks it,
 * clears it, and hands out the two data-access objects. createOpenHelper wraps a delegate whose
 * callbacks create or drop every table, switch on foreign keys when a connection opens, and
 * compare the live schema with the expected one before use. Children of the issue and print_issue
 * tables hang off them through ON DELETE CASCADE foreign keys, so removing a parent row removes
 * its dependants. clearAllTables empties every table in one transaction. issueDao and
 * printIssueDao create their objects lazily under a lock and then reuse them.
 */
package com.evtetec.model.issue.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for the IssueDatabase API: it supplies the open helper, invalidation tracker,
 * table clearing and DAO instances that the RoomDatabase base class calls into. The two DAO fields
 * are the only state it adds; everything else lives in the base class, such as mDatabase and
 * mCallbacks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IssueDatabase_Impl extends IssueDatabase {
  // Cached IssueDao instance, created on first call to issueDao(); volatile so a thread reading it
  // outside the lock sees a fully built object once another thread has published it.
  private volatile IssueDao _issueDao;

  // Cached PrintIssueDao instance, filled lazily by printIssueDao() under the same double-checked
  // pattern as _issueDao.
  private volatile PrintIssueDao _printIssueDao;

  // Builds the SupportSQLiteOpenHelper that opens the database file: a RoomOpenHelper callback
  // carries the schema delegate, then the configured factory wraps it around the file named in the
  // configuration.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built with schema version 6, and the RoomOpenHelper also receives two hash
    // strings after the delegate. The first of them matches the identity_hash written into
    // room_master_table by createAllTables, and RoomOpenHelper compares the stored value against
    // it on open to detect a schema that no longer matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      // Creates every table and index on a fresh database. Parent tables come before the tables
      // whose foreign keys point at them, and each index follows its table; IF NOT EXISTS lets the
      // statements run against a file that already holds some of the tables without failing.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Issue rows are keyed by a TEXT id. Columns with cover_ and thumbnail_ prefixes are
        // flattened nested values and are all nullable, so an issue can exist without cover or
        // thumbnail data; title, description, pageCount and flags are the only NOT NULL fields
        // besides the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `publicationNumber` TEXT, `seriesId` TEXT, `description` TEXT NOT NULL, `pageCount` INTEGER NOT NULL, `cover_date_month` INTEGER, `cover_date_year` INTEGER, `cover_id` TEXT, `cover_type` TEXT, `cover_thumbnail_url` TEXT, `cover_thumbnail_placeholder` TEXT, `cover_thumbnail_credit` TEXT, `cover_thumbnail_ratio` TEXT, `thumbnail_url` TEXT, `thumbnail_placeholder` TEXT, `thumbnail_credit` TEXT, `thumbnail_ratio` TEXT, `canonicalUrl` TEXT, `excerpt` TEXT, `accessibilityCaption` TEXT, `flags` TEXT NOT NULL, `created` TEXT, `published` TEXT, `modified` TEXT, PRIMARY KEY(`id`))");
        // Article digests get an auto-incremented integer id, which the contributor and crop
        // tables reference. `order` is back-quoted because it is an SQL keyword. Deleting an issue
        // deletes its articles through the cascade, while updates to issue ids are not propagated
        // (NO ACTION).
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue_article` (`issueId` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `content_id` TEXT NOT NULL, `content_type` TEXT, `thumbnail_url` TEXT, `thumbnail_placeholder` TEXT, `thumbnail_credit` TEXT, `thumbnail_ratio` TEXT, `actions_tap_action` TEXT, FOREIGN KEY(`issueId`) REFERENCES `issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Composite non-unique index over issueId, order and type, so lookups by issue can also
        // use the index for ordering by position; duplicate (issueId, order, type) triples are
        // allowed.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_issue_article_issueId_order_type` ON `issue_article` (`issueId`, `order`, `type`)");
        // print_issue holds only an id; its content lives in the page, panel and action tables
        // chained beneath it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `print_issue` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Pages reference print_issue by issueId with delete cascade. image_imageTokenRequired is
        // a NOT NULL INTEGER, so the boolean it carries is stored as 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `print_issue_page` (`id` TEXT NOT NULL, `issueId` TEXT NOT NULL, `pageNumber` INTEGER NOT NULL, `size_width` INTEGER, `size_height` INTEGER, `image_url` TEXT NOT NULL, `image_placeholder` TEXT, `image_imageTokenRequired` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`issueId`) REFERENCES `print_issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the foreign-key column so that per-issue page queries and cascade deletes from
        // print_issue do not scan the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_print_issue_page_issueId` ON `print_issue_page` (`issueId`)");
        // Panel ids are plain INTEGER primary keys without AUTOINCREMENT, so callers supply them
        // and a repeated id collides with the existing row. The rectangle size and corner columns
        // are nullable, which lets a panel exist with no rectangle.
        db.execSQL("CREATE TABLE IF NOT EXISTS `print_issue_page_panel` (`id` INTEGER NOT NULL, `pageId` TEXT NOT NULL, `order` INTEGER NOT NULL, `panel_id` INTEGER NOT NULL, `panel_masking` TEXT NOT NULL, `panel_rectangle_size_width` INTEGER, `panel_rectangle_size_height` INTEGER, `panel_rectangle_topLeft_x` INTEGER, `panel_rectangle_topLeft_y` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`pageId`) REFERENCES `print_issue_page`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_print_issue_page_panel_pageId` ON `print_issue_page_panel` (`pageId`)");
        // Panel actions have no id of their own: the primary key is (panelId, order), so each
        // panel can hold one action per position, and inserting a second action at the same
        // position conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `print_issue_page_panel_action` (`panelId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `action_action_invocation` TEXT NOT NULL, `action_action_action` TEXT NOT NULL, `action_action_direction` TEXT NOT NULL, `action_transition_type` TEXT NOT NULL, `action_transition_duration` REAL NOT NULL, PRIMARY KEY(`panelId`, `order`), FOREIGN KEY(`panelId`) REFERENCES `print_issue_page_panel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_print_issue_page_panel_action_panelId` ON `print_issue_page_panel_action` (`panelId`)");
        // Contributors point at issue_article by its integer id, not at the issue. They also store
        // issueId, but that column has no foreign key, so deleting an issue reaches contributors
        // only through the issue -> issue_article -> contributor cascade chain.
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue_article_contributor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueArticleDigestId` INTEGER NOT NULL, `issueId` TEXT NOT NULL, `contribution` TEXT NOT NULL, `name` TEXT NOT NULL, `affiliation` TEXT, FOREIGN KEY(`issueArticleDigestId`) REFERENCES `issue_article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on (issueArticleDigestId, issueId), matching the pair of columns contributor
        // lookups filter on; the leading column also serves the foreign key.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_issue_article_contributor_issueArticleDigestId_issueId` ON `issue_article_contributor` (`issueArticleDigestId`, `issueId`)");
        // Article crops follow the same shape as contributors: an auto id, a cascading link to
        // issue_article, and an issueId copy with no constraint of its own. width and height are
        // nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue_article_crops` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueArticleDigestId` INTEGER NOT NULL, `issueId` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER, `height` INTEGER, FOREIGN KEY(`issueArticleDigestId`) REFERENCES `issue_article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_issue_article_crops_issueArticleDigestId_issueId` ON `issue_article_crops` (`issueArticleDigestId`, `issueId`)");
        // Issue-level crops reference issue directly with delete cascade. Unlike the other child
        // tables, no index is created on issueId here, and the validation step below expects none.
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue_crop` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueId` TEXT NOT NULL, `type` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER, `height` INTEGER, FOREIGN KEY(`issueId`) REFERENCES `issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Taxonomy entries belong to an issue by issueId. Both type and title may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue_taxonomy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueId` TEXT NOT NULL, `type` TEXT, `title` TEXT, FOREIGN KEY(`issueId`) REFERENCES `issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_issue_taxonomy_issueId` ON `issue_taxonomy` (`issueId`)");
        // Content packages belong to an issue. identifier is required while name is optional.
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue_content_package` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueId` TEXT NOT NULL, `identifier` TEXT NOT NULL, `name` TEXT, FOREIGN KEY(`issueId`) REFERENCES `issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_issue_content_package_issueId` ON `issue_content_package` (`issueId`)");
        // Bookkeeping table that stores the schema identity next to the user tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed primary key keeps exactly one row. Reruns overwrite the
        // hash instead of adding rows, so RoomOpenHelper always reads a single value when it
        // checks identity on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5347a9201b645906cbc8955c68d70ffb')");
      }

      // Drops every user table when the version cannot be migrated and the configuration allows
      // destructive migration. Registered callbacks are then told the data has been discarded. The
      // room_master_table is not dropped here.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `issue`");
        db.execSQL("DROP TABLE IF EXISTS `issue_article`");
        db.execSQL("DROP TABLE IF EXISTS `print_issue`");
        db.execSQL("DROP TABLE IF EXISTS `print_issue_page`");
        db.execSQL("DROP TABLE IF EXISTS `print_issue_page_panel`");
        db.execSQL("DROP TABLE IF EXISTS `print_issue_page_panel_action`");
        db.execSQL("DROP TABLE IF EXISTS `issue_article_contributor`");
        db.execSQL("DROP TABLE IF EXISTS `issue_article_crops`");
        db.execSQL("DROP TABLE IF EXISTS `issue_crop`");
        db.execSQL("DROP TABLE IF EXISTS `issue_taxonomy`");
        db.execSQL("DROP TABLE IF EXISTS `issue_content_package`");
        // mCallbacks is read once into a local so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after the tables are created for a new database; its only job is to forward the event
      // to each registered callback, if any were registered.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open. mDatabase is stored first so the base class can reach the connection.
      // Foreign keys are switched on because SQLite leaves them off per connection, and without
      // this the ON DELETE CASCADE clauses above would not fire. The invalidation tracker is set
      // up before user callbacks so any query those callbacks run is tracked.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Called before migrations run. It removes full-text-search sync triggers so a migration
      // does not fire them; this schema defines no FTS tables, so the call finds nothing to
      // remove.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after a migration, since no triggers or other derived objects are
      // recreated for this schema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks each of the eleven tables in turn. It builds a TableInfo of the expected columns,
      // foreign keys and indices, reads the live one with TableInfo.read, and compares them. The
      // first table that differs ends the check with a failure whose message holds both
      // descriptions; reaching the end means every table matched.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Map capacity equals the column count (25). Column arguments are name, declared type, NOT
        // NULL flag, position in the primary key (1 for the first key column, 0 for none), default
        // value and origin.
        final HashMap<String, TableInfo.Column> _columnsIssue = new HashMap<String, TableInfo.Column>(25);
        _columnsIssue.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("publicationNumber", new TableInfo.Column("publicationNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("seriesId", new TableInfo.Column("seriesId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("pageCount", new TableInfo.Column("pageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("cover_date_month", new TableInfo.Column("cover_date_month", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("cover_date_year", new TableInfo.Column("cover_date_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("cover_id", new TableInfo.Column("cover_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("cover_type", new TableInfo.Column("cover_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("cover_thumbnail_url", new TableInfo.Column("cover_thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("cover_thumbnail_placeholder", new TableInfo.Column("cover_thumbnail_placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("cover_thumbnail_credit", new TableInfo.Column("cover_thumbnail_credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("cover_thumbnail_ratio", new TableInfo.Column("cover_thumbnail_ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("thumbnail_placeholder", new TableInfo.Column("thumbnail_placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("thumbnail_credit", new TableInfo.Column("thumbnail_credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("thumbnail_ratio", new TableInfo.Column("thumbnail_ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("canonicalUrl", new TableInfo.Column("canonicalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("accessibilityCaption", new TableInfo.Column("accessibilityCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("flags", new TableInfo.Column("flags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("published", new TableInfo.Column("published", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssue.put("modified", new TableInfo.Column("modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The issue table declares no foreign keys and no indices, so both expected sets are empty
        // and a live table carrying either would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIssue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssue = new TableInfo("issue", _columnsIssue, _foreignKeysIssue, _indicesIssue);
        final TableInfo _existingIssue = TableInfo.read(db, "issue");
        // Equality covers columns, foreign keys and indices. A single changed type, nullability or
        // index name produces a failure naming the table and its entity, followed by Expected and
        // Found dumps for comparison.
        if (!_infoIssue.equals(_existingIssue)) {
          return new RoomOpenHelper.ValidationResult(false, "issue(com.evtetec.model.issue.Issue).\n"
                  + " Expected:\n" + _infoIssue + "\n"
                  + " Found:\n" + _existingIssue);
        }
        // The id column is expected as INTEGER NOT NULL at key position 1. The AUTOINCREMENT
        // keyword is not part of TableInfo, so it plays no part in this comparison.
        final HashMap<String, TableInfo.Column> _columnsIssueArticle = new HashMap<String, TableInfo.Column>(13);
        _columnsIssueArticle.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticle.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticle.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticle.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticle.put("content_id", new TableInfo.Column("content_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticle.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticle.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticle.put("thumbnail_placeholder", new TableInfo.Column("thumbnail_placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticle.put("thumbnail_credit", new TableInfo.Column("thumbnail_credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticle.put("thumbnail_ratio", new TableInfo.Column("thumbnail_ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticle.put("actions_tap_action", new TableInfo.Column("actions_tap_action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueArticle = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns, matching the CASCADE / NO ACTION
        // clause in createAllTables.
        _foreignKeysIssueArticle.add(new TableInfo.ForeignKey("issue", "CASCADE", "NO ACTION", Arrays.asList("issueId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesIssueArticle = new HashSet<TableInfo.Index>(1);
        // Index arguments are the name, the unique flag (false here), the columns in order and one
        // sort direction per column. Three columns give three ASC entries.
        _indicesIssueArticle.add(new TableInfo.Index("index_issue_article_issueId_order_type", false, Arrays.asList("issueId", "order", "type"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoIssueArticle = new TableInfo("issue_article", _columnsIssueArticle, _foreignKeysIssueArticle, _indicesIssueArticle);
        final TableInfo _existingIssueArticle = TableInfo.read(db, "issue_article");
        if (!_infoIssueArticle.equals(_existingIssueArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_article(com.evtetec.model.issue.persistence.IssueArticleDigestDatabaseEntity).\n"
                  + " Expected:\n" + _infoIssueArticle + "\n"
                  + " Found:\n" + _existingIssueArticle);
        }
        // print_issue expects a single TEXT key column and nothing else.
        final HashMap<String, TableInfo.Column> _columnsPrintIssue = new HashMap<String, TableInfo.Column>(1);
        _columnsPrintIssue.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrintIssue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrintIssue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrintIssue = new TableInfo("print_issue", _columnsPrintIssue, _foreignKeysPrintIssue, _indicesPrintIssue);
        final TableInfo _existingPrintIssue = TableInfo.read(db, "print_issue");
        if (!_infoPrintIssue.equals(_existingPrintIssue)) {
          return new RoomOpenHelper.ValidationResult(false, "print_issue(com.evtetec.model.issue.PrintIssue).\n"
                  + " Expected:\n" + _infoPrintIssue + "\n"
                  + " Found:\n" + _existingPrintIssue);
        }
        // Eight page columns, including image_imageTokenRequired as NOT NULL INTEGER. The size_
        // pair is expected nullable.
        final HashMap<String, TableInfo.Column> _columnsPrintIssuePage = new HashMap<String, TableInfo.Column>(8);
        _columnsPrintIssuePage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePage.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePage.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePage.put("size_width", new TableInfo.Column("size_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePage.put("size_height", new TableInfo.Column("size_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePage.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePage.put("image_placeholder", new TableInfo.Column("image_placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePage.put("image_imageTokenRequired", new TableInfo.Column("image_imageTokenRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrintIssuePage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPrintIssuePage.add(new TableInfo.ForeignKey("print_issue", "CASCADE", "NO ACTION", Arrays.asList("issueId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPrintIssuePage = new HashSet<TableInfo.Index>(1);
        _indicesPrintIssuePage.add(new TableInfo.Index("index_print_issue_page_issueId", false, Arrays.asList("issueId"), Arrays.asList("ASC")));
        final TableInfo _infoPrintIssuePage = new TableInfo("print_issue_page", _columnsPrintIssuePage, _foreignKeysPrintIssuePage, _indicesPrintIssuePage);
        final TableInfo _existingPrintIssuePage = TableInfo.read(db, "print_issue_page");
        if (!_infoPrintIssuePage.equals(_existingPrintIssuePage)) {
          return new RoomOpenHelper.ValidationResult(false, "print_issue_page(com.evtetec.model.issue.PrintIssuePage).\n"
                  + " Expected:\n" + _infoPrintIssuePage + "\n"
                  + " Found:\n" + _existingPrintIssuePage);
        }
        // Panel table expectations; id sits at key position 1 and is an ordinary INTEGER key.
        final HashMap<String, TableInfo.Column> _columnsPrintIssuePagePanel = new HashMap<String, TableInfo.Column>(9);
        _columnsPrintIssuePagePanel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePagePanel.put("pageId", new TableInfo.Column("pageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePagePanel.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePagePanel.put("panel_id", new TableInfo.Column("panel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePagePanel.put("panel_masking", new TableInfo.Column("panel_masking", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePagePanel.put("panel_rectangle_size_width", new TableInfo.Column("panel_rectangle_size_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePagePanel.put("panel_rectangle_size_height", new TableInfo.Column("panel_rectangle_size_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePagePanel.put("panel_rectangle_topLeft_x", new TableInfo.Column("panel_rectangle_topLeft_x", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePagePanel.put("panel_rectangle_topLeft_y", new TableInfo.Column("panel_rectangle_topLeft_y", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrintIssuePagePanel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPrintIssuePagePanel.add(new TableInfo.ForeignKey("print_issue_page", "CASCADE", "NO ACTION", Arrays.asList("pageId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPrintIssuePagePanel = new HashSet<TableInfo.Index>(1);
        _indicesPrintIssuePagePanel.add(new TableInfo.Index("index_print_issue_page_panel_pageId", false, Arrays.asList("pageId"), Arrays.asList("ASC")));
        final TableInfo _infoPrintIssuePagePanel = new TableInfo("print_issue_page_panel", _columnsPrintIssuePagePanel, _foreignKeysPrintIssuePagePanel, _indicesPrintIssuePagePanel);
        final TableInfo _existingPrintIssuePagePanel = TableInfo.read(db, "print_issue_page_panel");
        if (!_infoPrintIssuePagePanel.equals(_existingPrintIssuePagePanel)) {
          return new RoomOpenHelper.ValidationResult(false, "print_issue_page_panel(com.evtetec.model.issue.PrintIssuePagePanel).\n"
                  + " Expected:\n" + _infoPrintIssuePagePanel + "\n"
                  + " Found:\n" + _existingPrintIssuePagePanel);
        }
        final HashMap<String, TableInfo.Column> _columnsPrintIssuePagePanelAction = new HashMap<String, TableInfo.Column>(7);
        // panelId has key position 1 and order has position 2, which describes the composite key
        // (panelId, order); swapping the numbers would describe a different key and fail
        // validation.
        _columnsPrintIssuePagePanelAction.put("panelId", new TableInfo.Column("panelId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePagePanelAction.put("order", new TableInfo.Column("order", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePagePanelAction.put("action_action_invocation", new TableInfo.Column("action_action_invocation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePagePanelAction.put("action_action_action", new TableInfo.Column("action_action_action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePagePanelAction.put("action_action_direction", new TableInfo.Column("action_action_direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintIssuePagePanelAction.put("action_transition_type", new TableInfo.Column("action_transition_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The transition duration is the schema's only REAL column and must be NOT NULL.
        _columnsPrintIssuePagePanelAction.put("action_transition_duration", new TableInfo.Column("action_transition_duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrintIssuePagePanelAction = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPrintIssuePagePanelAction.add(new TableInfo.ForeignKey("print_issue_page_panel", "CASCADE", "NO ACTION", Arrays.asList("panelId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPrintIssuePagePanelAction = new HashSet<TableInfo.Index>(1);
        _indicesPrintIssuePagePanelAction.add(new TableInfo.Index("index_print_issue_page_panel_action_panelId", false, Arrays.asList("panelId"), Arrays.asList("ASC")));
        final TableInfo _infoPrintIssuePagePanelAction = new TableInfo("print_issue_page_panel_action", _columnsPrintIssuePagePanelAction, _foreignKeysPrintIssuePagePanelAction, _indicesPrintIssuePagePanelAction);
        final TableInfo _existingPrintIssuePagePanelAction = TableInfo.read(db, "print_issue_page_panel_action");
        if (!_infoPrintIssuePagePanelAction.equals(_existingPrintIssuePagePanelAction)) {
          return new RoomOpenHelper.ValidationResult(false, "print_issue_page_panel_action(com.evtetec.model.issue.PrintIssuePagePanelAction).\n"
                  + " Expected:\n" + _infoPrintIssuePagePanelAction + "\n"
                  + " Found:\n" + _existingPrintIssuePagePanelAction);
        }
        // Contributor expectations: six columns, with affiliation as the one nullable field.
        final HashMap<String, TableInfo.Column> _columnsIssueArticleContributor = new HashMap<String, TableInfo.Column>(6);
        _columnsIssueArticleContributor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticleContributor.put("issueArticleDigestId", new TableInfo.Column("issueArticleDigestId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticleContributor.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticleContributor.put("contribution", new TableInfo.Column("contribution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticleContributor.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticleContributor.put("affiliation", new TableInfo.Column("affiliation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueArticleContributor = new HashSet<TableInfo.ForeignKey>(1);
        // Only the link to issue_article is expected; issueId carries no foreign key, matching the
        // CREATE statement.
        _foreignKeysIssueArticleContributor.add(new TableInfo.ForeignKey("issue_article", "CASCADE", "NO ACTION", Arrays.asList("issueArticleDigestId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesIssueArticleContributor = new HashSet<TableInfo.Index>(1);
        _indicesIssueArticleContributor.add(new TableInfo.Index("index_issue_article_contributor_issueArticleDigestId_issueId", false, Arrays.asList("issueArticleDigestId", "issueId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoIssueArticleContributor = new TableInfo("issue_article_contributor", _columnsIssueArticleContributor, _foreignKeysIssueArticleContributor, _indicesIssueArticleContributor);
        final TableInfo _existingIssueArticleContributor = TableInfo.read(db, "issue_article_contributor");
        if (!_infoIssueArticleContributor.equals(_existingIssueArticleContributor)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_article_contributor(com.evtetec.model.issue.persistence.IssueArticleContributor).\n"
                  + " Expected:\n" + _infoIssueArticleContributor + "\n"
                  + " Found:\n" + _existingIssueArticleContributor);
        }
        // Article crops mirror the contributor layout, with width and height nullable.
        final HashMap<String, TableInfo.Column> _columnsIssueArticleCrops = new HashMap<String, TableInfo.Column>(7);
        _columnsIssueArticleCrops.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticleCrops.put("issueArticleDigestId", new TableInfo.Column("issueArticleDigestId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticleCrops.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticleCrops.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticleCrops.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticleCrops.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueArticleCrops.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueArticleCrops = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysIssueArticleCrops.add(new TableInfo.ForeignKey("issue_article", "CASCADE", "NO ACTION", Arrays.asList("issueArticleDigestId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesIssueArticleCrops = new HashSet<TableInfo.Index>(1);
        _indicesIssueArticleCrops.add(new TableInfo.Index("index_issue_article_crops_issueArticleDigestId_issueId", false, Arrays.asList("issueArticleDigestId", "issueId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoIssueArticleCrops = new TableInfo("issue_article_crops", _columnsIssueArticleCrops, _foreignKeysIssueArticleCrops, _indicesIssueArticleCrops);
        final TableInfo _existingIssueArticleCrops = TableInfo.read(db, "issue_article_crops");
        if (!_infoIssueArticleCrops.equals(_existingIssueArticleCrops)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_article_crops(com.evtetec.model.issue.persistence.IssueArticleCrop).\n"
                  + " Expected:\n" + _infoIssueArticleCrops + "\n"
                  + " Found:\n" + _existingIssueArticleCrops);
        }
        // Issue crops: seven columns, with type and aspectRatio required.
        final HashMap<String, TableInfo.Column> _columnsIssueCrop = new HashMap<String, TableInfo.Column>(7);
        _columnsIssueCrop.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCrop.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCrop.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCrop.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCrop.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCrop.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCrop.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueCrop = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysIssueCrop.add(new TableInfo.ForeignKey("issue", "CASCADE", "NO ACTION", Arrays.asList("issueId"), Arrays.asList("id")));
        // Empty index set, because createAllTables builds no index for issue_crop; adding one in
        // the CREATE statements alone would make validation fail.
        final HashSet<TableInfo.Index> _indicesIssueCrop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssueCrop = new TableInfo("issue_crop", _columnsIssueCrop, _foreignKeysIssueCrop, _indicesIssueCrop);
        final TableInfo _existingIssueCrop = TableInfo.read(db, "issue_crop");
        if (!_infoIssueCrop.equals(_existingIssueCrop)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_crop(com.evtetec.model.issue.persistence.IssueCrop).\n"
                  + " Expected:\n" + _infoIssueCrop + "\n"
                  + " Found:\n" + _existingIssueCrop);
        }
        // Taxonomy expects four columns, with type and title nullable.
        final HashMap<String, TableInfo.Column> _columnsIssueTaxonomy = new HashMap<String, TableInfo.Column>(4);
        _columnsIssueTaxonomy.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTaxonomy.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTaxonomy.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTaxonomy.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueTaxonomy = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysIssueTaxonomy.add(new TableInfo.ForeignKey("issue", "CASCADE", "NO ACTION", Arrays.asList("issueId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesIssueTaxonomy = new HashSet<TableInfo.Index>(1);
        _indicesIssueTaxonomy.add(new TableInfo.Index("index_issue_taxonomy_issueId", false, Arrays.asList("issueId"), Arrays.asList("ASC")));
        final TableInfo _infoIssueTaxonomy = new TableInfo("issue_taxonomy", _columnsIssueTaxonomy, _foreignKeysIssueTaxonomy, _indicesIssueTaxonomy);
        final TableInfo _existingIssueTaxonomy = TableInfo.read(db, "issue_taxonomy");
        if (!_infoIssueTaxonomy.equals(_existingIssueTaxonomy)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_taxonomy(com.evtetec.model.issue.persistence.IssueTaxonomy).\n"
                  + " Expected:\n" + _infoIssueTaxonomy + "\n"
                  + " Found:\n" + _existingIssueTaxonomy);
        }
        // Content package expects identifier NOT NULL and name nullable.
        final HashMap<String, TableInfo.Column> _columnsIssueContentPackage = new HashMap<String, TableInfo.Column>(4);
        _columnsIssueContentPackage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueContentPackage.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueContentPackage.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueContentPackage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueContentPackage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysIssueContentPackage.add(new TableInfo.ForeignKey("issue", "CASCADE", "NO ACTION", Arrays.asList("issueId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesIssueContentPackage = new HashSet<TableInfo.Index>(1);
        _indicesIssueContentPackage.add(new TableInfo.Index("index_issue_content_package_issueId", false, Arrays.asList("issueId"), Arrays.asList("ASC")));
        final TableInfo _infoIssueContentPackage = new TableInfo("issue_content_package", _columnsIssueContentPackage, _foreignKeysIssueContentPackage, _indicesIssueContentPackage);
        final TableInfo _existingIssueContentPackage = TableInfo.read(db, "issue_content_package");
        if (!_infoIssueContentPackage.equals(_existingIssueContentPackage)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_content_package(com.evtetec.model.issue.persistence.IssueContentPackage).\n"
                  + " Expected:\n" + _infoIssueContentPackage + "\n"
                  + " Found:\n" + _existingIssueContentPackage);
        }
        // Every table matched, so the open can continue; a null message accompanies success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5347a9201b645906cbc8955c68d70ffb", "cfd17e7c78dbe4ce28a70e69972579bf");
    // The open-helper configuration takes the context and database name from the Room
    // configuration and installs the RoomOpenHelper callback, so create, upgrade and open events
    // reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory builds the concrete helper. It opens nothing yet; the file is opened
    // on the first readable or writable database request.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the eleven tables for change tracking, so observers of queries over them are
  // notified after writes. There are no FTS shadow tables or views, so both maps are empty.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "issue","issue_article","print_issue","print_issue_page","print_issue_page_panel","print_issue_page_panel_action","issue_article_contributor","issue_article_crops","issue_crop","issue_taxonomy","issue_content_package");
  }

  // Deletes all rows from every table without dropping the schema. It must not run on the main
  // thread, and the deletes run in one transaction so they either all apply or none do.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the database's own transaction methods rather than the raw connection, so the
      // base class takes part in beginning and ending the transaction.
      super.beginTransaction();
      // Postpones foreign-key checks until commit, so the DELETE order below does not matter. With
      // cascades, deleting issue rows first also removes their articles, crops, taxonomy and
      // packages, and the later deletes then find fewer rows.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `issue`");
      _db.execSQL("DELETE FROM `issue_article`");
      _db.execSQL("DELETE FROM `print_issue`");
      _db.execSQL("DELETE FROM `print_issue_page`");
      _db.execSQL("DELETE FROM `print_issue_page_panel`");
      _db.execSQL("DELETE FROM `print_issue_page_panel_action`");
      _db.execSQL("DELETE FROM `issue_article_contributor`");
      _db.execSQL("DELETE FROM `issue_article_crops`");
      _db.execSQL("DELETE FROM `issue_crop`");
      _db.execSQL("DELETE FROM `issue_taxonomy`");
      _db.execSQL("DELETE FROM `issue_content_package`");
      // Without this mark, endTransaction rolls back and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Ending in finally releases the transaction even when a DELETE throws.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If this call ran nested in an outer
      // transaction, that one is still open here and the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so the base class
  // can match them against the converters supplied in the configuration.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IssueDao.class, IssueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrintIssueDao.class, PrintIssueDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so an empty set is returned.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are defined, so the list is empty and any version change relies on
  // migrations given in the configuration or on destructive migration.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazily creates one IssueDao per database instance. The first null check avoids locking once
  // the field is set. The second check, made under the lock, stops two racing threads from each
  // creating an instance.
  @Override
  public IssueDao issueDao() {
    if (_issueDao != null) {
      return _issueDao;
    } else {
      synchronized(this) {
        if(_issueDao == null) {
          _issueDao = new IssueDao_Impl(this);
        }
        return _issueDao;
      }
    }
  }

  // Same double-checked creation as issueDao, guarding _printIssueDao with the same monitor
  // (this), so the two DAOs never initialise at the same time.
  @Override
  public PrintIssueDao printIssueDao() {
    if (_printIssueDao != null) {
      return _printIssueDao;
    } else {
      synchronized(this) {
        if(_printIssueDao == null) {
          _printIssueDao = new PrintIssueDao_Impl(this);
        }
        return _printIssueDao;
      }
    }
  }
}
