/*
 * Maps DtoComic objects to the DTO_COMIC table for greenDAO: a text primary key plus two text
 * columns holding the comic and the chapter list in the converters' string form. Writing goes
 * through bindValues, which fills a prepared statement, and reading goes through readEntity, which
 * rebuilds objects from a cursor starting at a given column offset. Column order is fixed at id,
 * comic, chapterList; Properties, createTable, the bind indices and the cursor offsets all follow
 * it, so changing one means changing all of them.
 */
package com.seldetia.mh.mvvm.model.bean.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.seldetia.mh.mvvm.model.bean.ChapterList;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.dto.convert.ChapterListConvert;
import com.seldetia.mh.mvvm.model.bean.dto.convert.ComicConvert;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

public class DtoComicDao extends AbstractDao<DtoComic, String> {

    public static final String TABLENAME = "DTO_COMIC";

    /**
     * Properties of entity DtoComic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the column order used in createTable and in the cursor
         * offsets below.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Comic = new Property(1, String.class, "comic", false, "COMIC");
        public final static Property ChapterList = new Property(2, String.class, "chapterList", false, "CHAPTER_LIST");
    }

    /**
     * convertToDatabaseValue and convertToEntityProperty must undo each other, or a stored comic
     * or chapter list will not read back as it was written.
     */
    public final ComicConvert comicConverter = new ComicConvert();
    public final ChapterListConvert chapterListConverter = new ChapterListConvert();

    public DtoComicDao(DaoConfig config) {
        super(config);
    }
    
    public DtoComicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DTO_COMIC\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id(唯一ID)
                "\"COMIC\" TEXT," + // 1: comic(漫画)
                "\"CHAPTER_LIST\" TEXT);"); // 2: chapterList(章节列表)
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DTO_COMIC\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DtoComic entity) {
        // Clears earlier bindings because the statement is reused; a null field is then left
        // unbound and stored as NULL.
        stmt.clearBindings();
     
        // DtoComic.getId maps null to "", so this check passes for every entity and a missing id
        // is written as an empty key.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
     
        Comic comic = entity.getComic();
        if (comic != null) {
            stmt.bindString(2, comicConverter.convertToDatabaseValue(comic));
        }
     
        List<ChapterList> chapterList = entity.getChapterList();
        if (chapterList != null) {
            // Bind indices start at 1, one above the matching cursor offsets read back.
            stmt.bindString(3, chapterListConverter.convertToDatabaseValue(chapterList));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DtoComic entity) {
        // Same binding steps as the DatabaseStatement version, for the platform statement type.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        Comic comic = entity.getComic();
        if (comic != null) {
            stmt.bindString(2, comicConverter.convertToDatabaseValue(comic));
        }
 
        List<ChapterList> chapterList = entity.getChapterList();
        if (chapterList != null) {
            stmt.bindString(3, chapterListConverter.convertToDatabaseValue(chapterList));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column, not the empty string that getId would give.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DtoComic readEntity(Cursor cursor, int offset) {
        // Example: with offset 3, the id is read from column 3, the comic from column 4 and the
        // chapter list from column 5; a NULL column gives a null field without calling the
        // converter.
        DtoComic entity = new DtoComic(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : comicConverter.convertToEntityProperty(cursor.getString(offset + 1)), // comic
                cursor.isNull(offset + 2) ? null : chapterListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // chapterList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DtoComic entity, int offset) {
        // Overwrites every field of an existing instance, so a NULL column sets that field to
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setComic(cursor.isNull(offset + 1) ? null : comicConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setChapterList(cursor.isNull(offset + 2) ? null : chapterListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    @Override
    public final String updateKeyAfterInsert(DtoComic entity, long rowId) {
        // The key is the text id, not the SQLite row id, so rowId is ignored and the entity's own
        // id is returned.
        return entity.getId();
    }
    
    @Override
    public String getKey(DtoComic entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DtoComic entity) {
        // Because getId never returns null, this is true for every DtoComic.
        return entity.getId() != null;
    }

}
