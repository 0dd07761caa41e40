/*
 * Maps InsCompany objects to the INS_COMPANY table, whose only column is an autoincrement _id, for
 * greenDAO's AbstractDao. On insert, AbstractDao fills statement parameters through bindValues and
 * then copies the new row id back through updateKeyAfterInsert. On load, it passes a cursor and a
 * column offset to readKey and readEntity. The static createTable must have run against the
 * Database before any DAO call reads or writes the table.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.InsCompany;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 保险公司 */
public class InsCompanyDao extends AbstractDao<InsCompany, Long> {

    public static final String TABLENAME = "INS_COMPANY";

    public static class Properties {
        /**
         * Ordinal 0 and column name _id must stay in step with the CREATE TABLE column order and
         * with cursor index offset + 0 in the read methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public InsCompanyDao(DaoConfig config) {
        super(config);
    }

    public InsCompanyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "INS_COMPANY"
        // (...), so running it on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INS_COMPANY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INS_COMPANY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InsCompany entity) {
        // Clearing first means a null id leaves parameter 1 as NULL, so AUTOINCREMENT assigns the
        // key instead of the statement reusing the id of the entity bound before.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InsCompany entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so with offset 4 the id is read from
        // cursor column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public InsCompany readEntity(Cursor cursor, int offset) {
        InsCompany entity = new InsCompany( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InsCompany entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(InsCompany entity, long rowId) {
        // Writes the id SQLite assigned, for example 12, into the entity so that later updates and
        // deletes address the same row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(InsCompany entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(InsCompany entity) {
        // Unlike getKey this does not test the entity for null, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
