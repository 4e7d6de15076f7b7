/*
 * Declares the Room database for stored articles: its entity tables, schema version 2, and the
 * converters for the enum and reference columns. buildArticleDatabase collects an optional
 * passphrase and the migration list into a RoomPersistence.Builder, then reads the context, name,
 * open-helper factory and migrations back into Room's own builder. The database object it returns
 * gives access to ArticleDao.
 */
package com.evtetec.model.article.persistence

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.evtetec.model.article.persistence.migrations.ArticleDatabaseV1to2Migration
import com.evtetec.persistence.RoomPersistence

/**
 * The database is stored under this file name in the application's context.
 */
private const val DATABASE_NAME_ARTICLE = "article.db"

/**
 * Internal database with all saved or cached articles data.
 */
@Database(entities = [
    Article::class,
    Section::class,
    ArticleContributor::class,
    ArticleTaxonomy::class,
    ArticleContentPackage::class,
    ArticleContainer::class,
    ArticlePrimaryMedia::class,
    CommonMedia::class,
    ArticleCrop::class,
    HeadlineItem::class,
    PersistentImage::class,
    UnformattedText::class,
    StreamAudio::class,
    Audio::class,
    ArticleDownload::class,
    FormattedText::class,
    ArticleSectionFormattedTextSpan::class,
    FormattedTextItem::class,
    FormattedTextCrossRef::class,
    EmbeddedContent::class,
    SlideshowSlides::class,
    SlideShowItem::class,
    Video::class,
    SectionSlideshowCrossRef::class,
    GalleryCrossRef::class,
    GalleryImage::class,
    GalleryItem::class,
    SectionMedia::class,
    SectionItem::class,
    SectionDetails::class
], version = 2)
/**
 * Converters registered here apply to every entity and DAO in this database, so enum columns such
 * as ArticleCropType are stored through them.
 */
@TypeConverters(
    value = [ArticleConverters::class, ArticleCropTypeConverter::class, ArticleMediaReferenceTypeConverter::class]
)
abstract class ArticleDatabase : RoomPersistence() {

    /**
     * Room generates this accessor.
     */
    abstract fun articleDao(): ArticleDao
}

/**
 * Builds [ArticleDatabase].
 *
 * @param encryptionKey Database key if encryption is required.
 * @return [ArticleDatabase] instance.
 */
fun Context.buildArticleDatabase(encryptionKey: String?): ArticleDatabase {

    // This function always returns a non-null array, so the migrations are always added to the
    // builder below.
    val migrations = articleDatabaseMigrations()
    val builder = RoomPersistence
        .Builder(this, DATABASE_NAME_ARTICLE).apply {
            // With a null key, passphrase is never called.
            encryptionKey?.let { passphrase(it) }
            migrations?.let { addMigrations(it) }
        }
    // Casting to the nullable factory type lets a null supportFactory through, and Room then uses
    // its default open helper.
    val roomBuilder = Room
        .databaseBuilder(builder.applicationContext, ArticleDatabase::class.java, builder.name)
        .openHelperFactory(builder.supportFactory as SupportSQLiteOpenHelper.Factory?)
    val builderMigrations = builder.migrations
    // Migrations are added only when the builder holds at least one. Without the 1-to-2 migration,
    // opening a version 1 file would fail.
    if (builderMigrations != null && builderMigrations.isNotEmpty()) {
        roomBuilder.addMigrations(*builderMigrations)
    }
    // Room opens the database file on first access, not inside build.
    return roomBuilder.build()
}

/**
 * Migrations for [ArticleDatabase].
 */
fun articleDatabaseMigrations(): Array<Migration> = arrayOf(
    ArticleDatabaseV1to2Migration()
)
