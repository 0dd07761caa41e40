/*
 * Maps Guarantee objects to the GUARANTEE table through the hooks that greenDAO's AbstractDao
 * calls when writing and reading rows. Each row has an AUTOINCREMENT key, a nullable CID number, a
 * NOT NULL AMOUNT integer and a SUM text value. bindValues writes fields to 1-based statement
 * parameters in column order and readEntity reads them back from a cursor at an offset, so the
 * Properties ordinals, the CREATE TABLE order, the bind indexes and the cursor offsets must stay
 * aligned.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.Guarantee;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 担保信息 */
public class GuaranteeDao extends AbstractDao<Guarantee, Long> {

    public static final String TABLENAME = "GUARANTEE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Cid is a nullable Long, stored as a plain INTEGER column with no NOT NULL constraint or
         * foreign-key clause.
         */
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
        /**
         * Amount is a primitive int, hence NOT NULL in the schema and read without a null check.
         */
        public final static Property Amount = new Property(2, int.class, "amount", false, "AMOUNT");
        public final static Property Sum = new Property(3, String.class, "sum", false, "SUM");
    }

    public GuaranteeDao(DaoConfig config) {
        super(config);
    }

    public GuaranteeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, IF NOT EXISTS is placed before the quoted name, so repeating the
        // call on an existing database is harmless.
        db.execSQL("CREATE TABLE " + constraint + "\"GUARANTEE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER," + // 1: cid
                "\"AMOUNT\" INTEGER NOT NULL ," + // 2: amount
                "\"SUM\" TEXT);"); // 3: sum
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GUARANTEE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Guarantee entity) {
        // Cleared first so that null id, cid or sum values are stored as SQL NULL instead of
        // keeping bindings from the previous object.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        // Amount cannot be null, so parameter 3 is always bound; its ordinal is 2, and bind
        // indexes are ordinal plus one.
        stmt.bindLong(3, entity.getAmount());
        String sum = entity.getSum();
        if (sum != null) {
            stmt.bindString(4, sum);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Guarantee entity) {
        // Plain Android statement variant of the binding above; any column change must be made in
        // both.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        stmt.bindLong(3, entity.getAmount());
        String sum = entity.getSum();
        if (sum != null) {
            stmt.bindString(4, sum);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 the key is column 0; when this table's columns start later in a row, say
        // at 4, the key is column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Guarantee readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: cid from offset + 1, amount from offset + 2, sum from
        // offset + 3.
        Guarantee entity = new Guarantee( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.getInt(offset + 2), // amount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // sum
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Guarantee entity, int offset) {
        // Fills an existing object in place, reading each column the same way as the constructor
        // path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAmount(cursor.getInt(offset + 2));
        entity.setSum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Guarantee entity, long rowId) {
        // SQLite's row id for the new row, e.g. 21, is stored on the object as its key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Guarantee entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Guarantee entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class refresh existing objects in place through the three-argument
        // readEntity.
        return true;
    }

}
