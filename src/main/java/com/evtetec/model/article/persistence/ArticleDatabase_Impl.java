/*
 * Builds and checks the SQLite schema that stores articles and plugs it into Room's database
 * lifecycle. createOpenHelper hands Room a callback whose delegate does four jobs: it creates 25
 * tables, one article table plus child tables that reference article.id and cascade on delete. It
 * also drops those tables on destructive migration, turns on foreign keys every time a connection
 * opens, and compares the live schema with the expected one, table by table.
 * createInvalidationTracker watches the same 25 tables, clearAllTables empties them in one
 * transaction and then compacts the file, and articleDao lazily creates one DAO that is reused
 * afterwards. A change to any table must be mirrored in createAllTables, dropAllTables,
 * onValidateSchema, the tracker list and clearAllTables.
 */
package com.evtetec.model.article.persistence;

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
 * Concrete Room database for ArticleDatabase: it supplies the open helper, the invalidation
 * tracker, table clearing, converter and auto-migration metadata, and the single ArticleDao
 * instance. The unchecked and deprecation warnings are silenced for the raw Room APIs used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDatabase_Impl extends ArticleDatabase {
  // Lazily created DAO shared by all callers of articleDao. It is volatile so that a thread
  // reading it outside the synchronized block sees a fully constructed ArticleDao_Impl, or null,
  // and never a half-built object.
  private volatile ArticleDao _articleDao;

  // Room calls this once while building the database, passing its configuration. The method wraps
  // the schema delegate in a RoomOpenHelper callback and asks the configured factory for the
  // SupportSQLiteOpenHelper that actually opens the file. No database is opened here; the
  // callbacks below run later, when a connection is first requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 given to the delegate is the schema version: Room compares it with the version stored
    // in the file to decide between onCreate and a migration. The two trailing strings are the
    // identity hash and an alternative legacy hash. RoomOpenHelper accepts a database whose
    // room_master_table holds either one and rejects any other value.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      // Called for a brand-new database file, and again after dropAllTables during a destructive
      // migration. Every statement uses IF NOT EXISTS, so running it against a file that already
      // has some of these tables leaves those tables unchanged rather than failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Parent table keyed by the text id. title, subtitle and flags are NOT NULL, while the
        // remaining descriptive, date and thumbnail columns may hold NULL. Each other table
        // created here points back to this id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `canonicalUrl` TEXT, `excerpt` TEXT, `accessibilityCaption` TEXT, `flags` TEXT NOT NULL, `created` TEXT, `published` TEXT, `modified` TEXT, `thumbnail_url` TEXT, `thumbnail_placeholder` TEXT, `thumbnail_credit` TEXT, `thumbnail_ratio` TEXT, PRIMARY KEY(`id`))");
        // Section tables store one row per section, keyed by (articleId, position), so an article
        // can hold a single quote at each position. Example: inserting a second quote for ('a1',
        // 0) breaks the primary key. Deleting article 'a1' removes its quote rows through ON
        // DELETE CASCADE, but only while foreign keys are enabled, as set in onOpen.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_quote` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `text` TEXT NOT NULL, `attribution` TEXT NOT NULL, `title` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Non-unique index on articleId so lookups and cascaded deletes by article do not scan the
        // whole table. Each child table gets the same kind of index, and onValidateSchema expects
        // every one of them by exact name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_quote_articleId` ON `article_section_quote` (`articleId`)");
        // Summary sections: the same composite key and cascade as quotes, with only text and id as
        // payload.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_summary` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `text` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_summary_articleId` ON `article_section_summary` (`articleId`)");
        // videoCredit and leadCredit are INTEGER NOT NULL, so a missing flag cannot be stored as
        // NULL and needs an explicit value such as 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_media_credit` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `caption` TEXT NOT NULL, `contributors` TEXT NOT NULL, `videoCredit` INTEGER NOT NULL, `leadCredit` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_media_credit_articleId` ON `article_section_media_credit` (`articleId`)");
        // Credit sections: composite key (articleId, position) with a required text and id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_credit` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `text` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_credit_articleId` ON `article_section_credit` (`articleId`)");
        // Gallery sections store the gallery and aspectRatio as TEXT, so whatever structure they
        // carry must be reduced to a string by a type converter before it is written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_gallery` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `gallery` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_entity_gallery_articleId` ON `article_section_entity_gallery` (`articleId`)");
        // Photo sections mirror the gallery layout, with a required photo value and aspectRatio.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_photo` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `photo` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_entity_photo_articleId` ON `article_section_entity_photo` (`articleId`)");
        // Video and audio sections, like the lead photo and lead video tables further down, each
        // hold one required TEXT payload column plus the id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_video` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `video` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_entity_video_articleId` ON `article_section_entity_video` (`articleId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_audio` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `audio` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_entity_audio_articleId` ON `article_section_entity_audio` (`articleId`)");
        // Image sections: placeholder is the only nullable column. imageTokenRequired is INTEGER
        // NOT NULL, so the flag must always be written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_image` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `aspectRatio` TEXT NOT NULL, `id` TEXT NOT NULL, `url` TEXT NOT NULL, `placeholder` TEXT, `imageTokenRequired` INTEGER NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_image_articleId` ON `article_section_image` (`articleId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_lead_photo` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `photo` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_entity_lead_photo_articleId` ON `article_section_entity_lead_photo` (`articleId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_lead_video` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `video` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_entity_lead_video_articleId` ON `article_section_entity_lead_video` (`articleId`)");
        // Separator sections carry no payload at all. A row only records that an article has a
        // separator at a given position.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_separator` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_separator_articleId` ON `article_section_separator` (`articleId`)");
        // Web view sections require url and webViewType, both stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_webview` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `id` TEXT NOT NULL, `url` TEXT NOT NULL, `webViewType` TEXT NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_webview_articleId` ON `article_section_webview` (`articleId`)");
        // Body text sections. Styling for this text is stored separately, in
        // article_sections_text_span, and tied to the section by position and type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_body` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `text` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_body_articleId` ON `article_section_body` (`articleId`)");
        // Byline sections require all of name, contributions, title and override, so an absent
        // value has to be stored as some non-null text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_byline` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `name` TEXT NOT NULL, `contributions` TEXT NOT NULL, `title` TEXT NOT NULL, `override` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_byline_articleId` ON `article_section_byline` (`articleId`)");
        // Date sections keep the date together with date_type and date_semantic, all as required
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_date` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `id` TEXT NOT NULL, `date` TEXT NOT NULL, `date_type` TEXT NOT NULL, `date_semantic` TEXT NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_date_articleId` ON `article_section_date` (`articleId`)");
        // Header sections store level as TEXT rather than a number, so any ordering by level is
        // not done by SQLite numerically.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_header` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `text` TEXT NOT NULL, `level` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_header_articleId` ON `article_section_header` (`articleId`)");
        // Note sections: required text, title and id under the shared composite key. Nothing in
        // the schema stops the same position being used in two different section tables for one
        // article.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_note` (`articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `text` TEXT NOT NULL, `title` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`articleId`, `position`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_note_articleId` ON `article_section_note` (`articleId`)");
        // Contributors use an AUTOINCREMENT integer id instead of a composite key, so the same
        // contributor can appear twice for one article. Each insert receives a new id that SQLite
        // does not reuse after deletion.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_contributor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `contribution` TEXT NOT NULL, `name` TEXT NOT NULL, `affiliation` TEXT, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_contributor_articleId` ON `article_contributor` (`articleId`)");
        // Containers are keyed by (articleId, id): a container id may repeat across articles but
        // appears at most once per article. type may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_container` (`articleId` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT, PRIMARY KEY(`articleId`, `id`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_container_articleId` ON `article_container` (`articleId`)");
        // Taxonomy rows use an autoincrement id, and both type and title may be NULL, so a row may
        // carry nothing beyond its article link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_taxonomy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `type` TEXT, `title` TEXT, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_taxonomy_articleId` ON `article_taxonomy` (`articleId`)");
        // Crops may belong to the article as a whole or to one section. sectionPosition is
        // nullable, and so are width and height, while type, aspectRatio and url are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_crop` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `type` TEXT NOT NULL, `sectionPosition` INTEGER, `aspectRatio` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER, `height` INTEGER, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_crop_articleId` ON `article_crop` (`articleId`)");
        // Formatted text spans are tied to a section only through the sectionPosition and
        // sectionType values. There is no foreign key to any section table, so only the article
        // cascade removes them. start and length give the span's range within that section's text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_sections_text_span` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `sectionPosition` INTEGER NOT NULL, `sectionType` TEXT NOT NULL, `start` INTEGER NOT NULL, `length` INTEGER NOT NULL, `style` TEXT NOT NULL, `url` TEXT NOT NULL, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_sections_text_span_articleId` ON `article_sections_text_span` (`articleId`)");
        // Content packages: an autoincrement id, a required identifier and an optional name per
        // article.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_content_package` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `identifier` TEXT NOT NULL, `name` TEXT, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_content_package_articleId` ON `article_content_package` (`articleId`)");
        // Room's bookkeeping table holding the schema identity hash. It is created here alongside
        // the entity tables, so a fresh file is marked at the same moment its tables appear.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, which is overwritten on every
        // call. The stored hash must equal the first hash passed to RoomOpenHelper below;
        // otherwise opening the file fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9ca0046782315db7642fbebc1cb4b25')");
      }

      // Used when Room falls back to a destructive migration. It drops every entity table, though
      // not room_master_table, and then notifies the registered callbacks. createAllTables runs
      // after it to rebuild an empty schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `article`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_quote`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_summary`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_media_credit`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_credit`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_entity_gallery`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_entity_photo`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_entity_video`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_entity_audio`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_image`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_entity_lead_photo`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_entity_lead_video`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_separator`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_webview`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_body`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_byline`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_date`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_header`");
        _db.execSQL("DROP TABLE IF EXISTS `article_section_note`");
        _db.execSQL("DROP TABLE IF EXISTS `article_contributor`");
        _db.execSQL("DROP TABLE IF EXISTS `article_container`");
        _db.execSQL("DROP TABLE IF EXISTS `article_taxonomy`");
        _db.execSQL("DROP TABLE IF EXISTS `article_crop`");
        _db.execSQL("DROP TABLE IF EXISTS `article_sections_text_span`");
        _db.execSQL("DROP TABLE IF EXISTS `article_content_package`");
        // mCallbacks may be null when no callbacks were added to the builder, hence the guard. The
        // loop uses an indexed loop, not an iterator, and informs each callback that all data was
        // discarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only after the tables have been created for a new file. Its sole job is to forward
      // onCreate to each registered callback, in registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration. The order matters: the connection is
      // recorded, foreign keys are enabled, and the invalidation tracker is set up before user
      // callbacks see the database, so callbacks already find cascades active.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the RoomDatabase base class, which uses it for its own
        // operations.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracker's own bookkeeping on this connection, so that later writes to the
        // 25 listed tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps are applied and removes any full-text-search sync triggers
      // Room may have installed. None of the tables created above is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Called after migrations and on opens that need checking. For each of the 25 tables in turn
      // it builds the expected TableInfo (columns, foreign keys, indices), reads the actual one
      // from the file, and returns a failed result at the first mismatch. Later tables are then
      // not checked, so a report names only one table.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, 14 for article. The Column arguments are:
        // name, declared type, NOT NULL flag, position in the primary key (0 meaning not a key
        // column), default value, and the origin marker.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(14);
        // id is the only key column here, so it has primary key position 1 and is NOT NULL,
        // matching PRIMARY KEY(`id`) in createAllTables.
        _columnsArticle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable columns pass false for notNull. If the CREATE TABLE statement gained or lost
        // NOT NULL without this line changing, validation would fail.
        _columnsArticle.put("canonicalUrl", new TableInfo.Column("canonicalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("accessibilityCaption", new TableInfo.Column("accessibilityCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("flags", new TableInfo.Column("flags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("published", new TableInfo.Column("published", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("modified", new TableInfo.Column("modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("thumbnail_placeholder", new TableInfo.Column("thumbnail_placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("thumbnail_credit", new TableInfo.Column("thumbnail_credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("thumbnail_ratio", new TableInfo.Column("thumbnail_ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The article table declares no foreign keys and no indices, so both expected sets are
        // empty, and the live table must have none either to compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticle = new TableInfo("article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        // Reads the table's real definition from the open database, including its columns, foreign
        // keys and indices.
        final TableInfo _existingArticle = TableInfo.read(_db, "article");
        // On any difference Room receives false together with a message naming the table and its
        // entity class, followed by the expected and found definitions. Opening the database then
        // fails instead of continuing with a mismatched schema.
        if (!_infoArticle.equals(_existingArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "article(com.evtetec.model.article.Article).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        // Quote sections: six columns, the key split across articleId and position.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionQuote = new HashMap<String, TableInfo.Column>(6);
        // articleId has primary key position 1 and position has position 2, matching PRIMARY
        // KEY(`articleId`, `position`). Swapping the order here or in the SQL makes the comparison
        // fail.
        _columnsArticleSectionQuote.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionQuote.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionQuote.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionQuote.put("attribution", new TableInfo.Column("attribution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionQuote.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionQuote.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionQuote = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments: the referenced table, the on-delete action, the on-update action,
        // the local columns and the referenced columns. CASCADE before NO ACTION matches ON UPDATE
        // NO ACTION ON DELETE CASCADE in the SQL, despite the reversed order of the clauses there.
        _foreignKeysArticleSectionQuote.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionQuote = new HashSet<TableInfo.Index>(1);
        // Index arguments: name, unique flag, columns and sort orders. The name must match the
        // CREATE INDEX statement exactly, and false means duplicates of articleId are allowed.
        _indicesArticleSectionQuote.add(new TableInfo.Index("index_article_section_quote_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionQuote = new TableInfo("article_section_quote", _columnsArticleSectionQuote, _foreignKeysArticleSectionQuote, _indicesArticleSectionQuote);
        final TableInfo _existingArticleSectionQuote = TableInfo.read(_db, "article_section_quote");
        if (!_infoArticleSectionQuote.equals(_existingArticleSectionQuote)) {
          // The entity class named in the message identifies which model type maps to the failing
          // table.
          return new RoomOpenHelper.ValidationResult(false, "article_section_quote(com.evtetec.model.article.persistence.ArticleSectionEntity.Quote).\n"
                  + " Expected:\n" + _infoArticleSectionQuote + "\n"
                  + " Found:\n" + _existingArticleSectionQuote);
        }
        // Summary sections: four columns with the same composite key, cascade and index pattern as
        // quotes.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionSummary = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleSectionSummary.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionSummary.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionSummary.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionSummary.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionSummary = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionSummary.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionSummary = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionSummary.add(new TableInfo.Index("index_article_section_summary_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionSummary = new TableInfo("article_section_summary", _columnsArticleSectionSummary, _foreignKeysArticleSectionSummary, _indicesArticleSectionSummary);
        final TableInfo _existingArticleSectionSummary = TableInfo.read(_db, "article_section_summary");
        if (!_infoArticleSectionSummary.equals(_existingArticleSectionSummary)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_summary(com.evtetec.model.article.persistence.ArticleSectionEntity.Summary).\n"
                  + " Expected:\n" + _infoArticleSectionSummary + "\n"
                  + " Found:\n" + _existingArticleSectionSummary);
        }
        // Media credit sections: eight columns, including the two required INTEGER flags.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionMediaCredit = new HashMap<String, TableInfo.Column>(8);
        _columnsArticleSectionMediaCredit.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionMediaCredit.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionMediaCredit.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionMediaCredit.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionMediaCredit.put("contributors", new TableInfo.Column("contributors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionMediaCredit.put("videoCredit", new TableInfo.Column("videoCredit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionMediaCredit.put("leadCredit", new TableInfo.Column("leadCredit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionMediaCredit.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionMediaCredit = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionMediaCredit.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionMediaCredit = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionMediaCredit.add(new TableInfo.Index("index_article_section_media_credit_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionMediaCredit = new TableInfo("article_section_media_credit", _columnsArticleSectionMediaCredit, _foreignKeysArticleSectionMediaCredit, _indicesArticleSectionMediaCredit);
        final TableInfo _existingArticleSectionMediaCredit = TableInfo.read(_db, "article_section_media_credit");
        if (!_infoArticleSectionMediaCredit.equals(_existingArticleSectionMediaCredit)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_media_credit(com.evtetec.model.article.persistence.ArticleSectionEntity.MediaCredit).\n"
                  + " Expected:\n" + _infoArticleSectionMediaCredit + "\n"
                  + " Found:\n" + _existingArticleSectionMediaCredit);
        }
        // Credit sections: four columns with the shared composite key pattern.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionCredit = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleSectionCredit.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionCredit.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionCredit.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionCredit.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionCredit = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionCredit.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionCredit = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionCredit.add(new TableInfo.Index("index_article_section_credit_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionCredit = new TableInfo("article_section_credit", _columnsArticleSectionCredit, _foreignKeysArticleSectionCredit, _indicesArticleSectionCredit);
        final TableInfo _existingArticleSectionCredit = TableInfo.read(_db, "article_section_credit");
        if (!_infoArticleSectionCredit.equals(_existingArticleSectionCredit)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_credit(com.evtetec.model.article.persistence.ArticleSectionEntity.Credit).\n"
                  + " Expected:\n" + _infoArticleSectionCredit + "\n"
                  + " Found:\n" + _existingArticleSectionCredit);
        }
        // Gallery sections: five columns, and aspectRatio must be NOT NULL here just as in the
        // SQL.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityGallery = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleSectionEntityGallery.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityGallery.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityGallery.put("gallery", new TableInfo.Column("gallery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityGallery.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityGallery.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityGallery = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityGallery.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityGallery = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionEntityGallery.add(new TableInfo.Index("index_article_section_entity_gallery_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionEntityGallery = new TableInfo("article_section_entity_gallery", _columnsArticleSectionEntityGallery, _foreignKeysArticleSectionEntityGallery, _indicesArticleSectionEntityGallery);
        final TableInfo _existingArticleSectionEntityGallery = TableInfo.read(_db, "article_section_entity_gallery");
        if (!_infoArticleSectionEntityGallery.equals(_existingArticleSectionEntityGallery)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_gallery(com.evtetec.model.article.persistence.ArticleSectionEntity.Gallery).\n"
                  + " Expected:\n" + _infoArticleSectionEntityGallery + "\n"
                  + " Found:\n" + _existingArticleSectionEntityGallery);
        }
        // Photo sections: five columns, mapped to the Photo entity.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityPhoto = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleSectionEntityPhoto.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityPhoto.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityPhoto.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityPhoto.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityPhoto.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityPhoto = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityPhoto.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityPhoto = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionEntityPhoto.add(new TableInfo.Index("index_article_section_entity_photo_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionEntityPhoto = new TableInfo("article_section_entity_photo", _columnsArticleSectionEntityPhoto, _foreignKeysArticleSectionEntityPhoto, _indicesArticleSectionEntityPhoto);
        final TableInfo _existingArticleSectionEntityPhoto = TableInfo.read(_db, "article_section_entity_photo");
        if (!_infoArticleSectionEntityPhoto.equals(_existingArticleSectionEntityPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_photo(com.evtetec.model.article.persistence.ArticleSectionEntity.Photo).\n"
                  + " Expected:\n" + _infoArticleSectionEntityPhoto + "\n"
                  + " Found:\n" + _existingArticleSectionEntityPhoto);
        }
        // Video sections: four columns. The audio table below has the same shape.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityVideo = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleSectionEntityVideo.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityVideo.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityVideo.put("video", new TableInfo.Column("video", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityVideo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityVideo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityVideo.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityVideo = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionEntityVideo.add(new TableInfo.Index("index_article_section_entity_video_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionEntityVideo = new TableInfo("article_section_entity_video", _columnsArticleSectionEntityVideo, _foreignKeysArticleSectionEntityVideo, _indicesArticleSectionEntityVideo);
        final TableInfo _existingArticleSectionEntityVideo = TableInfo.read(_db, "article_section_entity_video");
        if (!_infoArticleSectionEntityVideo.equals(_existingArticleSectionEntityVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_video(com.evtetec.model.article.persistence.ArticleSectionEntity.Video).\n"
                  + " Expected:\n" + _infoArticleSectionEntityVideo + "\n"
                  + " Found:\n" + _existingArticleSectionEntityVideo);
        }
        // Audio sections: four columns, with the payload column named audio.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityAudio = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleSectionEntityAudio.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityAudio.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityAudio.put("audio", new TableInfo.Column("audio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityAudio.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityAudio = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityAudio.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityAudio = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionEntityAudio.add(new TableInfo.Index("index_article_section_entity_audio_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionEntityAudio = new TableInfo("article_section_entity_audio", _columnsArticleSectionEntityAudio, _foreignKeysArticleSectionEntityAudio, _indicesArticleSectionEntityAudio);
        final TableInfo _existingArticleSectionEntityAudio = TableInfo.read(_db, "article_section_entity_audio");
        if (!_infoArticleSectionEntityAudio.equals(_existingArticleSectionEntityAudio)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_audio(com.evtetec.model.article.persistence.ArticleSectionEntity.Audio).\n"
                  + " Expected:\n" + _infoArticleSectionEntityAudio + "\n"
                  + " Found:\n" + _existingArticleSectionEntityAudio);
        }
        // Image sections: seven columns, with placeholder alone marked nullable.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionImage = new HashMap<String, TableInfo.Column>(7);
        _columnsArticleSectionImage.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionImage.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionImage.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionImage.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionImage.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionImage.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionImage.put("imageTokenRequired", new TableInfo.Column("imageTokenRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionImage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionImage.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionImage = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionImage.add(new TableInfo.Index("index_article_section_image_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionImage = new TableInfo("article_section_image", _columnsArticleSectionImage, _foreignKeysArticleSectionImage, _indicesArticleSectionImage);
        final TableInfo _existingArticleSectionImage = TableInfo.read(_db, "article_section_image");
        if (!_infoArticleSectionImage.equals(_existingArticleSectionImage)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_image(com.evtetec.model.article.persistence.ArticleSectionEntity.Image).\n"
                  + " Expected:\n" + _infoArticleSectionImage + "\n"
                  + " Found:\n" + _existingArticleSectionImage);
        }
        // Lead photo sections: four columns. These are checked separately from the ordinary photo
        // table, which has an extra aspectRatio column.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityLeadPhoto = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleSectionEntityLeadPhoto.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadPhoto.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadPhoto.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadPhoto.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityLeadPhoto = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityLeadPhoto.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityLeadPhoto = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionEntityLeadPhoto.add(new TableInfo.Index("index_article_section_entity_lead_photo_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionEntityLeadPhoto = new TableInfo("article_section_entity_lead_photo", _columnsArticleSectionEntityLeadPhoto, _foreignKeysArticleSectionEntityLeadPhoto, _indicesArticleSectionEntityLeadPhoto);
        final TableInfo _existingArticleSectionEntityLeadPhoto = TableInfo.read(_db, "article_section_entity_lead_photo");
        if (!_infoArticleSectionEntityLeadPhoto.equals(_existingArticleSectionEntityLeadPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_lead_photo(com.evtetec.model.article.persistence.ArticleSectionEntity.LeadPhoto).\n"
                  + " Expected:\n" + _infoArticleSectionEntityLeadPhoto + "\n"
                  + " Found:\n" + _existingArticleSectionEntityLeadPhoto);
        }
        // Lead video sections: four columns with a required video value.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityLeadVideo = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleSectionEntityLeadVideo.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadVideo.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadVideo.put("video", new TableInfo.Column("video", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadVideo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityLeadVideo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityLeadVideo.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityLeadVideo = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionEntityLeadVideo.add(new TableInfo.Index("index_article_section_entity_lead_video_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionEntityLeadVideo = new TableInfo("article_section_entity_lead_video", _columnsArticleSectionEntityLeadVideo, _foreignKeysArticleSectionEntityLeadVideo, _indicesArticleSectionEntityLeadVideo);
        final TableInfo _existingArticleSectionEntityLeadVideo = TableInfo.read(_db, "article_section_entity_lead_video");
        if (!_infoArticleSectionEntityLeadVideo.equals(_existingArticleSectionEntityLeadVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_lead_video(com.evtetec.model.article.persistence.ArticleSectionEntity.LeadVideo).\n"
                  + " Expected:\n" + _infoArticleSectionEntityLeadVideo + "\n"
                  + " Found:\n" + _existingArticleSectionEntityLeadVideo);
        }
        // Separator sections have only the two key columns, so the map holds two entries.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionSeparator = new HashMap<String, TableInfo.Column>(2);
        _columnsArticleSectionSeparator.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionSeparator.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionSeparator = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionSeparator.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionSeparator = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionSeparator.add(new TableInfo.Index("index_article_section_separator_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionSeparator = new TableInfo("article_section_separator", _columnsArticleSectionSeparator, _foreignKeysArticleSectionSeparator, _indicesArticleSectionSeparator);
        final TableInfo _existingArticleSectionSeparator = TableInfo.read(_db, "article_section_separator");
        if (!_infoArticleSectionSeparator.equals(_existingArticleSectionSeparator)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_separator(com.evtetec.model.article.persistence.ArticleSectionEntity.Separator).\n"
                  + " Expected:\n" + _infoArticleSectionSeparator + "\n"
                  + " Found:\n" + _existingArticleSectionSeparator);
        }
        // Web view sections: five columns, all required.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionWebview = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleSectionWebview.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionWebview.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionWebview.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionWebview.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionWebview.put("webViewType", new TableInfo.Column("webViewType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionWebview = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionWebview.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionWebview = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionWebview.add(new TableInfo.Index("index_article_section_webview_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionWebview = new TableInfo("article_section_webview", _columnsArticleSectionWebview, _foreignKeysArticleSectionWebview, _indicesArticleSectionWebview);
        final TableInfo _existingArticleSectionWebview = TableInfo.read(_db, "article_section_webview");
        if (!_infoArticleSectionWebview.equals(_existingArticleSectionWebview)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_webview(com.evtetec.model.article.persistence.ArticleSectionEntity.WebView).\n"
                  + " Expected:\n" + _infoArticleSectionWebview + "\n"
                  + " Found:\n" + _existingArticleSectionWebview);
        }
        // Body sections: four columns with required text.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionBody = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleSectionBody.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionBody.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionBody.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionBody.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionBody = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionBody.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionBody = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionBody.add(new TableInfo.Index("index_article_section_body_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionBody = new TableInfo("article_section_body", _columnsArticleSectionBody, _foreignKeysArticleSectionBody, _indicesArticleSectionBody);
        final TableInfo _existingArticleSectionBody = TableInfo.read(_db, "article_section_body");
        if (!_infoArticleSectionBody.equals(_existingArticleSectionBody)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_body(com.evtetec.model.article.persistence.ArticleSectionEntity.Body).\n"
                  + " Expected:\n" + _infoArticleSectionBody + "\n"
                  + " Found:\n" + _existingArticleSectionBody);
        }
        // Byline sections: seven columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionByline = new HashMap<String, TableInfo.Column>(7);
        _columnsArticleSectionByline.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionByline.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionByline.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionByline.put("contributions", new TableInfo.Column("contributions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionByline.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionByline.put("override", new TableInfo.Column("override", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionByline.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionByline = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionByline.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionByline = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionByline.add(new TableInfo.Index("index_article_section_byline_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionByline = new TableInfo("article_section_byline", _columnsArticleSectionByline, _foreignKeysArticleSectionByline, _indicesArticleSectionByline);
        final TableInfo _existingArticleSectionByline = TableInfo.read(_db, "article_section_byline");
        if (!_infoArticleSectionByline.equals(_existingArticleSectionByline)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_byline(com.evtetec.model.article.persistence.ArticleSectionEntity.Byline).\n"
                  + " Expected:\n" + _infoArticleSectionByline + "\n"
                  + " Found:\n" + _existingArticleSectionByline);
        }
        // Date sections: six columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionDate = new HashMap<String, TableInfo.Column>(6);
        _columnsArticleSectionDate.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionDate.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionDate.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionDate.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionDate.put("date_type", new TableInfo.Column("date_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionDate.put("date_semantic", new TableInfo.Column("date_semantic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionDate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionDate.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionDate = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionDate.add(new TableInfo.Index("index_article_section_date_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionDate = new TableInfo("article_section_date", _columnsArticleSectionDate, _foreignKeysArticleSectionDate, _indicesArticleSectionDate);
        final TableInfo _existingArticleSectionDate = TableInfo.read(_db, "article_section_date");
        if (!_infoArticleSectionDate.equals(_existingArticleSectionDate)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_date(com.evtetec.model.article.persistence.ArticleSectionEntity.Date).\n"
                  + " Expected:\n" + _infoArticleSectionDate + "\n"
                  + " Found:\n" + _existingArticleSectionDate);
        }
        // Header sections: five columns, with level declared as TEXT.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionHeader = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleSectionHeader.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionHeader.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionHeader.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionHeader.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionHeader.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionHeader = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionHeader.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionHeader = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionHeader.add(new TableInfo.Index("index_article_section_header_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionHeader = new TableInfo("article_section_header", _columnsArticleSectionHeader, _foreignKeysArticleSectionHeader, _indicesArticleSectionHeader);
        final TableInfo _existingArticleSectionHeader = TableInfo.read(_db, "article_section_header");
        if (!_infoArticleSectionHeader.equals(_existingArticleSectionHeader)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_header(com.evtetec.model.article.persistence.ArticleSectionEntity.Header).\n"
                  + " Expected:\n" + _infoArticleSectionHeader + "\n"
                  + " Found:\n" + _existingArticleSectionHeader);
        }
        // Note sections: five columns, mapped to the Note entity.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionNote = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleSectionNote.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionNote.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionNote.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionNote.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionNote.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionNote = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionNote.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionNote = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionNote.add(new TableInfo.Index("index_article_section_note_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionNote = new TableInfo("article_section_note", _columnsArticleSectionNote, _foreignKeysArticleSectionNote, _indicesArticleSectionNote);
        final TableInfo _existingArticleSectionNote = TableInfo.read(_db, "article_section_note");
        if (!_infoArticleSectionNote.equals(_existingArticleSectionNote)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_note(com.evtetec.model.article.persistence.ArticleSectionEntity.Note).\n"
                  + " Expected:\n" + _infoArticleSectionNote + "\n"
                  + " Found:\n" + _existingArticleSectionNote);
        }
        // For the autoincrement tables, id has primary key position 1 and articleId has position
        // 0, because articleId is only a foreign key here and not part of the key.
        final HashMap<String, TableInfo.Column> _columnsArticleContributor = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleContributor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContributor.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContributor.put("contribution", new TableInfo.Column("contribution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContributor.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContributor.put("affiliation", new TableInfo.Column("affiliation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleContributor = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleContributor.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleContributor = new HashSet<TableInfo.Index>(1);
        _indicesArticleContributor.add(new TableInfo.Index("index_article_contributor_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleContributor = new TableInfo("article_contributor", _columnsArticleContributor, _foreignKeysArticleContributor, _indicesArticleContributor);
        final TableInfo _existingArticleContributor = TableInfo.read(_db, "article_contributor");
        if (!_infoArticleContributor.equals(_existingArticleContributor)) {
          return new RoomOpenHelper.ValidationResult(false, "article_contributor(com.evtetec.model.article.persistence.ArticleContributor).\n"
                  + " Expected:\n" + _infoArticleContributor + "\n"
                  + " Found:\n" + _existingArticleContributor);
        }
        // Containers use a composite key of two TEXT columns: articleId at position 1 and id at
        // position 2.
        final HashMap<String, TableInfo.Column> _columnsArticleContainer = new HashMap<String, TableInfo.Column>(3);
        _columnsArticleContainer.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContainer.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContainer.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleContainer = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleContainer.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleContainer = new HashSet<TableInfo.Index>(1);
        _indicesArticleContainer.add(new TableInfo.Index("index_article_container_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleContainer = new TableInfo("article_container", _columnsArticleContainer, _foreignKeysArticleContainer, _indicesArticleContainer);
        final TableInfo _existingArticleContainer = TableInfo.read(_db, "article_container");
        if (!_infoArticleContainer.equals(_existingArticleContainer)) {
          return new RoomOpenHelper.ValidationResult(false, "article_container(com.evtetec.model.article.persistence.ArticleContainer).\n"
                  + " Expected:\n" + _infoArticleContainer + "\n"
                  + " Found:\n" + _existingArticleContainer);
        }
        // Taxonomy: the integer id is the key, and both type and title are nullable.
        final HashMap<String, TableInfo.Column> _columnsArticleTaxonomy = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleTaxonomy.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTaxonomy.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTaxonomy.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTaxonomy.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleTaxonomy = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleTaxonomy.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleTaxonomy = new HashSet<TableInfo.Index>(1);
        _indicesArticleTaxonomy.add(new TableInfo.Index("index_article_taxonomy_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleTaxonomy = new TableInfo("article_taxonomy", _columnsArticleTaxonomy, _foreignKeysArticleTaxonomy, _indicesArticleTaxonomy);
        final TableInfo _existingArticleTaxonomy = TableInfo.read(_db, "article_taxonomy");
        if (!_infoArticleTaxonomy.equals(_existingArticleTaxonomy)) {
          return new RoomOpenHelper.ValidationResult(false, "article_taxonomy(com.evtetec.model.article.persistence.ArticleTaxonomy).\n"
                  + " Expected:\n" + _infoArticleTaxonomy + "\n"
                  + " Found:\n" + _existingArticleTaxonomy);
        }
        // Crops: eight columns, with sectionPosition, width and height nullable.
        final HashMap<String, TableInfo.Column> _columnsArticleCrop = new HashMap<String, TableInfo.Column>(8);
        _columnsArticleCrop.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("sectionPosition", new TableInfo.Column("sectionPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleCrop = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleCrop.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleCrop = new HashSet<TableInfo.Index>(1);
        _indicesArticleCrop.add(new TableInfo.Index("index_article_crop_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleCrop = new TableInfo("article_crop", _columnsArticleCrop, _foreignKeysArticleCrop, _indicesArticleCrop);
        final TableInfo _existingArticleCrop = TableInfo.read(_db, "article_crop");
        if (!_infoArticleCrop.equals(_existingArticleCrop)) {
          return new RoomOpenHelper.ValidationResult(false, "article_crop(com.evtetec.model.article.persistence.ArticleCrop).\n"
                  + " Expected:\n" + _infoArticleCrop + "\n"
                  + " Found:\n" + _existingArticleCrop);
        }
        // Text spans: eight columns, all required. Only the article foreign key is expected, which
        // matches the lack of any link to the section tables.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionsTextSpan = new HashMap<String, TableInfo.Column>(8);
        _columnsArticleSectionsTextSpan.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionsTextSpan.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionsTextSpan.put("sectionPosition", new TableInfo.Column("sectionPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionsTextSpan.put("sectionType", new TableInfo.Column("sectionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionsTextSpan.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionsTextSpan.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionsTextSpan.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionsTextSpan.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionsTextSpan = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionsTextSpan.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionsTextSpan = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionsTextSpan.add(new TableInfo.Index("index_article_sections_text_span_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionsTextSpan = new TableInfo("article_sections_text_span", _columnsArticleSectionsTextSpan, _foreignKeysArticleSectionsTextSpan, _indicesArticleSectionsTextSpan);
        final TableInfo _existingArticleSectionsTextSpan = TableInfo.read(_db, "article_sections_text_span");
        if (!_infoArticleSectionsTextSpan.equals(_existingArticleSectionsTextSpan)) {
          return new RoomOpenHelper.ValidationResult(false, "article_sections_text_span(com.evtetec.model.article.persistence.ArticleSectionFormattedTextSpan).\n"
                  + " Expected:\n" + _infoArticleSectionsTextSpan + "\n"
                  + " Found:\n" + _existingArticleSectionsTextSpan);
        }
        // Content packages: four columns, with name nullable.
        final HashMap<String, TableInfo.Column> _columnsArticleContentPackage = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleContentPackage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContentPackage.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContentPackage.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContentPackage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleContentPackage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleContentPackage.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleContentPackage = new HashSet<TableInfo.Index>(1);
        _indicesArticleContentPackage.add(new TableInfo.Index("index_article_content_package_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleContentPackage = new TableInfo("article_content_package", _columnsArticleContentPackage, _foreignKeysArticleContentPackage, _indicesArticleContentPackage);
        final TableInfo _existingArticleContentPackage = TableInfo.read(_db, "article_content_package");
        if (!_infoArticleContentPackage.equals(_existingArticleContentPackage)) {
          return new RoomOpenHelper.ValidationResult(false, "article_content_package(com.evtetec.model.article.persistence.ArticleContentPackage).\n"
                  + " Expected:\n" + _infoArticleContentPackage + "\n"
                  + " Found:\n" + _existingArticleContentPackage);
        }
        // Reached only when all 25 tables matched, so Room proceeds with the open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Does nothing after migrations: no table here needs triggers or other objects recreated
      // once the migration steps have run.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "d9ca0046782315db7642fbebc1cb4b25", "6b1d1ae97fe87252696ca2814e74cf75");
    // Packages the context, the database name and the callback above into the configuration for
    // the helper factory. The callback is what ties the delegate's create, open and validate logic
    // to the real connection.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so the helper type is decided by the
    // caller, not by this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that tells observers when rows in the listed tables change. Room calls it
  // during initialisation, before any connection exists.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views depending on
    // other tables. Every observed name is therefore a plain table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The same 25 tables as createAllTables. A table left out of this list would never trigger
    // invalidation, so queries observing it would not refresh after writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "article","article_section_quote","article_section_summary","article_section_media_credit","article_section_credit","article_section_entity_gallery","article_section_entity_photo","article_section_entity_video","article_section_entity_audio","article_section_image","article_section_entity_lead_photo","article_section_entity_lead_video","article_section_separator","article_section_webview","article_section_body","article_section_byline","article_section_date","article_section_header","article_section_note","article_contributor","article_container","article_taxonomy","article_crop","article_sections_text_span","article_content_package");
  }

  // Deletes every row of every entity table while keeping the schema, then flushes and compacts
  // the file. It must not be called on the main thread, and it blocks until the work is done.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    // Opening the writable database here may run onCreate, migration or onOpen first, if no
    // connection exists yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes run in one transaction, so on failure none of them take effect.
      super.beginTransaction();
      // Postpones foreign key checks to commit time for this transaction only, so the order of the
      // deletes below cannot cause a mid-transaction constraint failure.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Because foreign keys are on and every child cascades, deleting from article already
      // removes all child rows. The later deletes still clear any rows that exist without a
      // matching article.
      _db.execSQL("DELETE FROM `article`");
      _db.execSQL("DELETE FROM `article_section_quote`");
      _db.execSQL("DELETE FROM `article_section_summary`");
      _db.execSQL("DELETE FROM `article_section_media_credit`");
      _db.execSQL("DELETE FROM `article_section_credit`");
      _db.execSQL("DELETE FROM `article_section_entity_gallery`");
      _db.execSQL("DELETE FROM `article_section_entity_photo`");
      _db.execSQL("DELETE FROM `article_section_entity_video`");
      _db.execSQL("DELETE FROM `article_section_entity_audio`");
      _db.execSQL("DELETE FROM `article_section_image`");
      _db.execSQL("DELETE FROM `article_section_entity_lead_photo`");
      _db.execSQL("DELETE FROM `article_section_entity_lead_video`");
      _db.execSQL("DELETE FROM `article_section_separator`");
      _db.execSQL("DELETE FROM `article_section_webview`");
      _db.execSQL("DELETE FROM `article_section_body`");
      _db.execSQL("DELETE FROM `article_section_byline`");
      _db.execSQL("DELETE FROM `article_section_date`");
      _db.execSQL("DELETE FROM `article_section_header`");
      _db.execSQL("DELETE FROM `article_section_note`");
      _db.execSQL("DELETE FROM `article_contributor`");
      _db.execSQL("DELETE FROM `article_container`");
      _db.execSQL("DELETE FROM `article_taxonomy`");
      _db.execSQL("DELETE FROM `article_crop`");
      _db.execSQL("DELETE FROM `article_sections_text_span`");
      _db.execSQL("DELETE FROM `article_content_package`");
      // Marks the transaction for commit. If any delete throws, this line is skipped and
      // endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, closing the transaction opened above by
      // committing or rolling back.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection. VACUUM then rebuilds the file and frees the pages the
      // deletes left empty.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which type converter classes each DAO needs, so missing converters can be detected
  // when the database is built. The only entry maps ArticleDao to the list that ArticleDao_Impl
  // reports.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ArticleDao.class, ArticleDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are used, so Room receives an empty set.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared, so an empty list is returned. Version changes rely on
  // migrations registered on the builder or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Returns the single ArticleDao for this database using double-checked locking. Example: two
  // threads calling at once both see null, one enters the lock and creates the DAO, and the other
  // then finds it set and returns the same instance.
  @Override
  public ArticleDao articleDao() {
    // Fast path once the DAO exists: the volatile read avoids taking the lock on every call.
    if (_articleDao != null) {
      return _articleDao;
    } else {
      // Locks on the database instance itself, so only one thread at a time can create the DAO.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the first check and acquiring the lock. Without this check, two DAO instances could be
        // built.
        if(_articleDao == null) {
          _articleDao = new ArticleDao_Impl(this);
        }
        return _articleDao;
      }
    }
  }
}
