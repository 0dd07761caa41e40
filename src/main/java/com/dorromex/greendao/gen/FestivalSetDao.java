/*
 * Maps FestivalSet objects to rows of the FESTIVAL_SET SQLite table through the hooks that
 * greenDAO's AbstractDao calls during inserts, updates, loads and refreshes. Writes go through
 * bindValues, which puts each field at the 1-based statement parameter for its column; reads go
 * through readEntity, which takes the same columns from a cursor starting at a given offset. The
 * Properties ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets
 * share one order, so a new column must be added at the same position in all four.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.FestivalSet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 节日设置 */
public class FestivalSetDao extends AbstractDao<FestivalSet, Long> {

    public static final String TABLENAME = "FESTIVAL_SET";

    public static class Properties {
        /**
         * Only Id passes true for the primary-key flag, and its column is "_id" rather than the
         * upper-cased field name used by the other properties.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        /**
         * Type is a primitive int, so its column is declared NOT NULL and it is read back without
         * a null check.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Year = new Property(4, String.class, "year", false, "YEAR");
    }

    public FestivalSetDao(DaoConfig config) {
        super(config);
    }

    public FestivalSetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "FESTIVAL_SET" (...),
        // so running it against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FESTIVAL_SET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DATE\" TEXT," + // 2: date
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"YEAR\" TEXT);"); // 4: year
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FESTIVAL_SET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FestivalSet entity) {
        // The base class reuses statements, so bindings are cleared first; a null field is then
        // left unbound and stored as SQL NULL rather than keeping the previous object's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so on insert the AUTOINCREMENT key lets SQLite
        // choose the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
        // Bind index is the column ordinal plus one: Type has ordinal 3 and goes to parameter 4.
        stmt.bindLong(4, entity.getType());
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(5, year);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FestivalSet entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android statement; the two
        // must be changed together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
        stmt.bindLong(4, entity.getType());
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(5, year);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row: 0 for a plain query, and
        // with offset 3 the key comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public FestivalSet readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; with offset 0 the name is read from column 1
        // and the year from column 4.
        FestivalSet entity = new FestivalSet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // year
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FestivalSet entity, int offset) {
        // Fills an existing object in place, reading each column exactly as the constructor path
        // does.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setYear(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FestivalSet entity, long rowId) {
        // After an insert with a null id SQLite assigns a row id, say 12, which is stored on the
        // object so later updates and deletes can find it by key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(FestivalSet entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FestivalSet entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class refresh existing objects in place through the
        // three-argument readEntity.
        return true;
    }

}
