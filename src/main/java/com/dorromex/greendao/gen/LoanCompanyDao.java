/*
 * Maps LoanCompany objects to the LOAN_COMPANY table, whose single column is an autoincrement _id,
 * for greenDAO's AbstractDao. On insert, bindValues fills the statement and updateKeyAfterInsert
 * writes the new row id back into the entity. On load, readKey and readEntity read column offset +
 * 0 of the cursor AbstractDao supplies. createTable has to be run on the Database before the DAO
 * touches LOAN_COMPANY.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.LoanCompany;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 贷款公司 */
public class LoanCompanyDao extends AbstractDao<LoanCompany, Long> {

    public static final String TABLENAME = "LOAN_COMPANY";

    public static class Properties {
        /**
         * The ordinal 0 here must match the _id position in CREATE TABLE and the offset + 0 reads
         * below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public LoanCompanyDao(DaoConfig config) {
        super(config);
    }

    public LoanCompanyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // An ifNotExists of true yields CREATE TABLE IF NOT EXISTS, so repeated setup on an
        // existing database does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOAN_COMPANY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOAN_COMPANY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoanCompany entity) {
        // Resetting bindings first means a null id is inserted as NULL and AUTOINCREMENT chooses
        // the key, rather than reusing a value left from an earlier entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoanCompany entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull test maps a NULL key to null; otherwise getLong would return 0 for it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public LoanCompany readEntity(Cursor cursor, int offset) {
        // Builds a new instance from column offset + 0; with offset 3, for example, the id is read
        // from column 3.
        LoanCompany entity = new LoanCompany( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LoanCompany entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LoanCompany entity, long rowId) {
        // Stores the row id produced by the insert, so later updates and deletes of this entity
        // target that row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(LoanCompany entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LoanCompany entity) {
        // Does not guard against a null entity, unlike getKey, so the argument must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
