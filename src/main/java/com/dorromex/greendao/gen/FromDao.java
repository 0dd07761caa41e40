/*
 * Maps From objects to the FROM table, which holds only an AUTOINCREMENT "_id" key, through the
 * hooks greenDAO's AbstractDao calls when inserting, loading and refreshing rows. After an insert
 * the row id chosen by SQLite is written back onto the object, and that id is then the key used
 * for updates and deletes. Every SQL statement here quotes the table name, because FROM is an SQL
 * keyword and would not parse as a bare name.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.From;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 客户来源 */
public class FromDao extends AbstractDao<From, Long> {

    public static final String TABLENAME = "FROM";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public FromDao(DaoConfig config) {
        super(config);
    }

    public FromDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without the double quotes this would read CREATE TABLE FROM (...), which SQLite rejects
        // because FROM is a reserved word.
        db.execSQL("CREATE TABLE " + constraint + "\"FROM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        // The drop statement quotes the name for the same reason as createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FROM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, From entity) {
        // Clearing first means a null id leaves parameter 1 unbound instead of reusing a previous
        // value, so SQLite supplies the key on insert.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, From entity) {
        // Mirrors the DatabaseStatement overload for the plain Android statement; keep both in
        // step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this table's columns, found at offset in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public From readEntity(Cursor cursor, int offset) {
        From entity = new From( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, From entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(From entity, long rowId) {
        // The row id SQLite returns for the insert, e.g. 5, becomes the object's id.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(From entity) {
        // A null object yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(From entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
