/*
 * Maps CreditCard objects to the CREDIT_CARD table through greenDAO's AbstractDao, turning each
 * object into bound statement parameters on write and back into an object from cursor columns on
 * read. Sum, average and usage are stored as TEXT strings, amount and orgs are NOT NULL integers,
 * and id and cid are nullable INTEGERs. The column ordinals in Properties, the CREATE TABLE column
 * list, the bind indexes and the cursor offsets all follow one order and must be kept in step. The
 * key is assigned by SQLite on insert and copied back by updateKeyAfterInsert.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.CreditCard;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 信用卡信息 */
public class CreditCardDao extends AbstractDao<CreditCard, Long> {

    public static final String TABLENAME = "CREDIT_CARD";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
        /**
         * sum is held as a String and stored as TEXT, so the database compares and sorts it as
         * text; for example, "100" sorts before "20".
         */
        public final static Property Sum = new Property(2, String.class, "sum", false, "SUM");
        public final static Property Amount = new Property(3, int.class, "amount", false, "AMOUNT");
        public final static Property Orgs = new Property(4, int.class, "orgs", false, "ORGS");
        public final static Property Average = new Property(5, String.class, "average", false, "AVERAGE");
        public final static Property Usage = new Property(6, String.class, "usage", false, "USAGE");
    }

    public CreditCardDao(DaoConfig config) {
        super(config);
    }

    public CreditCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every identifier is wrapped in double quotes, so names such as SUM are taken as column
        // names rather than parsed as anything else.
        db.execSQL("CREATE TABLE " + constraint + "\"CREDIT_CARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER," + // 1: cid
                "\"SUM\" TEXT," + // 2: sum
                "\"AMOUNT\" INTEGER NOT NULL ," + // 3: amount
                "\"ORGS\" INTEGER NOT NULL ," + // 4: orgs
                "\"AVERAGE\" TEXT," + // 5: average
                "\"USAGE\" TEXT);"); // 6: usage
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CREDIT_CARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CreditCard entity) {
        // Clearing first matters because the statement object is reused. A null sum, average or
        // usage skips its bind and so must fall back to NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        String sum = entity.getSum();
        if (sum != null) {
            stmt.bindString(3, sum);
        }
        // amount and orgs are ints in the entity and are bound at indexes 4 and 5, which is their
        // ordinal plus one.
        stmt.bindLong(4, entity.getAmount());
        stmt.bindLong(5, entity.getOrgs());
        String average = entity.getAverage();
        if (average != null) {
            stmt.bindString(6, average);
        }
        String usage = entity.getUsage();
        if (usage != null) {
            stmt.bindString(7, usage);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CreditCard entity) {
        // Mirrors the DatabaseStatement overload parameter for parameter, so a change to one must
        // be repeated in the other.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        String sum = entity.getSum();
        if (sum != null) {
            stmt.bindString(3, sum);
        }
        stmt.bindLong(4, entity.getAmount());
        stmt.bindLong(5, entity.getOrgs());
        String average = entity.getAverage();
        if (average != null) {
            stmt.bindString(6, average);
        }
        String usage = entity.getUsage();
        if (usage != null) {
            stmt.bindString(7, usage);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CreditCard readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 through offset+6 in Properties order. Null TEXT and INTEGER
        // columns become null objects, and the two primitive columns are read directly because the
        // schema forbids NULL in them.
        CreditCard entity = new CreditCard( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sum
            cursor.getInt(offset + 3), // amount
            cursor.getInt(offset + 4), // orgs
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // average
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // usage
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CreditCard entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAmount(cursor.getInt(offset + 3));
        entity.setOrgs(cursor.getInt(offset + 4));
        entity.setAverage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUsage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CreditCard entity, long rowId) {
        // Example: a new card inserted with a null id gets rowId 12 from SQLite; the entity's id
        // becomes 12, so hasKey now returns true.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CreditCard entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CreditCard entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true, which tells AbstractDao that entities of this type may be changed, as the
     * in-place readEntity does through its setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
