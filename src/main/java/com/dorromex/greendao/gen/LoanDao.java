/*
 * Maps Loan objects to the five-column LOAN table for greenDAO's AbstractDao. Each field's
 * Properties ordinal fixes three things: its CREATE TABLE position, its statement parameter
 * (ordinal + 1) in bindValues, and its cursor column (offset + ordinal) in readEntity. Type is an
 * int in an INTEGER NOT NULL column and is bound on every call. The id, cid, name and sum fields
 * are nullable and are left unbound when null. The table must exist, via createTable, before the
 * DAO is used.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.Loan;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 负债信息 */
public class LoanDao extends AbstractDao<Loan, Long> {

    public static final String TABLENAME = "LOAN";

    public static class Properties {
        /**
         * Type at ordinal 4 becomes statement parameter 5 and cursor column offset + 4; Sum is a
         * String stored as TEXT, so any numeric handling of it happens outside this class.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Sum = new Property(3, String.class, "sum", false, "SUM");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
    }

    public LoanDao(DaoConfig config) {
        super(config);
    }

    public LoanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TYPE is NOT NULL because its Java getter returns a primitive int; CID, NAME and SUM
        // accept NULL to match their nullable Java types.
        db.execSQL("CREATE TABLE " + constraint + "\"LOAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER," + // 1: cid
                "\"NAME\" TEXT," + // 2: name
                "\"SUM\" TEXT," + // 3: sum
                "\"TYPE\" INTEGER NOT NULL );"); // 4: type
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Loan entity) {
        // Clearing first lets each null field, such as a null name, go in as NULL instead of
        // keeping the previous entity's value on the reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String sum = entity.getSum();
        if (sum != null) {
            stmt.bindString(4, sum);
        }
        // getType returns int, so parameter 5 is bound on every call and never NULL, as the column
        // requires.
        stmt.bindLong(5, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Loan entity) {
        // Must stay identical to the DatabaseStatement overload above; if one changes parameter
        // order without the other, inserts through the two statement types will store fields in
        // different columns.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String sum = entity.getSum();
        if (sum != null) {
            stmt.bindString(4, sum);
        }
        stmt.bindLong(5, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key; with offset 5 the id comes from cursor column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Loan readEntity(Cursor cursor, int offset) {
        // With offset 5, id, cid, name, sum and type are read from columns 5 to 9. Type uses
        // getInt without an isNull test, relying on the NOT NULL constraint. The nullable columns
        // turn NULL into null instead of 0.
        Loan entity = new Loan( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sum
            cursor.getInt(offset + 4) // type
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Loan entity, int offset) {
        // Overwrites every field of an existing instance, id included, from the same column
        // positions used by the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Loan entity, long rowId) {
        // After storing the inserted row id, hasKey returns true for the entity.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Loan entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Loan entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing Loan instances can be updated in place.
        return true;
    }

}
