/*
 * Maps CustomerGroup objects to the CUSTOMER_GROUP table, whose only column is the autoincrement
 * _id. AbstractDao calls bindValues before writes, readKey and readEntity after queries, and
 * updateKeyAfterInsert once SQLite has assigned an id, so the single id field is the whole row.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.CustomerGroup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 客户分组 */
public class CustomerGroupDao extends AbstractDao<CustomerGroup, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "CUSTOMER_GROUP";

    public static class Properties {
        /**
         * Ordinal 0 is both the id's cursor offset and the position of the only column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public CustomerGroupDao(DaoConfig config) {
        super(config);
    }

    public CustomerGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A row holds nothing but its id, so inserting an object with a null id just creates a new
        // id.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMER_GROUP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMER_GROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomerGroup entity) {
        // Clearing first matters because the statement is reused; a null id then stays NULL and
        // SQLite picks the next id instead of reusing the last bound value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomerGroup entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 2, the key is read from column 2 of the row; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CustomerGroup readEntity(Cursor cursor, int offset) {
        // Builds a new object from the single column, so a row with _id 5 becomes
        // CustomerGroup(5).
        CustomerGroup entity = new CustomerGroup( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomerGroup entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CustomerGroup entity, long rowId) {
        // rowId equals _id for this INTEGER PRIMARY KEY table, so the object now matches its
        // stored row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CustomerGroup entity) {
        if(entity != null) {
            // Null input gives a null key rather than an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CustomerGroup entity) {
        // Throws NullPointerException for a null entity; false means the object has not been
        // inserted or given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
