/*
 * Maps CustomProperty objects, which carry only an id and a cid, to the two-column CUSTOM_PROPERTY
 * table through greenDAO's AbstractDao. bindValues turns an object into statement parameters 1 and
 * 2, and readEntity turns cursor columns back into an object. After an insert,
 * updateKeyAfterInsert writes SQLite's new row id onto the object.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.CustomProperty;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 客户自定义属性 */
public class CustomPropertyDao extends AbstractDao<CustomProperty, Long> {

    public static final String TABLENAME = "CUSTOM_PROPERTY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * cid is a nullable Long with no constraint in the schema, so a row may hold NULL there,
         * and it reads back as null.
         */
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
    }

    public CustomPropertyDao(DaoConfig config) {
        super(config);
    }

    public CustomPropertyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_PROPERTY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER);"); // 1: cid
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_PROPERTY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomProperty entity) {
        // Clearing first keeps a null id or cid as NULL instead of a value left over from the
        // previous bind of this reused statement; a NULL id lets AUTOINCREMENT pick the key.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomProperty entity) {
        // Makes the same bindings as the DatabaseStatement overload, for the plain Android
        // statement type.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CustomProperty readEntity(Cursor cursor, int offset) {
        // Example: with offset 2, id is read from column 2 and cid from column 3.
        CustomProperty entity = new CustomProperty( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // cid
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomProperty entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CustomProperty entity, long rowId) {
        // Example: a rowId of 3 after insert sets the id to 3 and is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CustomProperty entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CustomProperty entity) {
        // Requires a non-null entity; a null id means no key has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
