/*
 * Maps CreditCheck objects to the CREDIT_CHECK table through greenDAO's AbstractDao. Apart from
 * the id and cid keys, all eight fields are nullable strings stored as TEXT, so every bind is
 * guarded by a null check and every read by an isNull check. Writes go through bindValues, where
 * the parameter index equals the ordinal plus one. Reads go through readEntity, where the column
 * index equals the cursor offset plus the ordinal. Both rely on the column order declared in
 * Properties and createTable.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.CreditCheck;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 征信查询信息 */
public class CreditCheckDao extends AbstractDao<CreditCheck, Long> {

    /**
     * Holds the same name used in the quoted CREATE TABLE and DROP TABLE statements below; the SQL
     * repeats it literally, so renaming the table means changing both.
     */
    public static final String TABLENAME = "CREDIT_CHECK";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
        /**
         * checkDate is a String stored as TEXT rather than a number, so the database orders it by
         * characters, not by time.
         */
        public final static Property CheckDate = new Property(2, String.class, "checkDate", false, "CHECK_DATE");
        /**
         * check1 to check3 and over1 to over4 sit at consecutive ordinals 3 to 9; their position,
         * not their name, decides which cursor column and bind slot they use.
         */
        public final static Property Check1 = new Property(3, String.class, "check1", false, "CHECK1");
        public final static Property Check2 = new Property(4, String.class, "check2", false, "CHECK2");
        public final static Property Check3 = new Property(5, String.class, "check3", false, "CHECK3");
        public final static Property Over1 = new Property(6, String.class, "over1", false, "OVER1");
        public final static Property Over2 = new Property(7, String.class, "over2", false, "OVER2");
        public final static Property Over3 = new Property(8, String.class, "over3", false, "OVER3");
        public final static Property Over4 = new Property(9, String.class, "over4", false, "OVER4");
    }

    public CreditCheckDao(DaoConfig config) {
        super(config);
    }

    public CreditCheckDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Ten columns in ordinal order; only _id has a constraint, so every other column accepts
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CREDIT_CHECK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER," + // 1: cid
                "\"CHECK_DATE\" TEXT," + // 2: checkDate
                "\"CHECK1\" TEXT," + // 3: check1
                "\"CHECK2\" TEXT," + // 4: check2
                "\"CHECK3\" TEXT," + // 5: check3
                "\"OVER1\" TEXT," + // 6: over1
                "\"OVER2\" TEXT," + // 7: over2
                "\"OVER3\" TEXT," + // 8: over3
                "\"OVER4\" TEXT);"); // 9: over4
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail; with true, the
        // statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CREDIT_CHECK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CreditCheck entity) {
        // The reset is needed before binding because only non-null fields are bound; without it, a
        // stale value from the previous entity would fill any slot left unbound.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        String checkDate = entity.getCheckDate();
        if (checkDate != null) {
            stmt.bindString(3, checkDate);
        }
        String check1 = entity.getCheck1();
        if (check1 != null) {
            stmt.bindString(4, check1);
        }
        String check2 = entity.getCheck2();
        if (check2 != null) {
            stmt.bindString(5, check2);
        }
        String check3 = entity.getCheck3();
        if (check3 != null) {
            stmt.bindString(6, check3);
        }
        String over1 = entity.getOver1();
        if (over1 != null) {
            stmt.bindString(7, over1);
        }
        String over2 = entity.getOver2();
        if (over2 != null) {
            stmt.bindString(8, over2);
        }
        String over3 = entity.getOver3();
        if (over3 != null) {
            stmt.bindString(9, over3);
        }
        String over4 = entity.getOver4();
        if (over4 != null) {
            // over4 is the last column, at ordinal 9, so its bind index is 10.
            stmt.bindString(10, over4);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CreditCheck entity) {
        // Uses the same logic as the DatabaseStatement overload; both must bind the same value to
        // the same index.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        String checkDate = entity.getCheckDate();
        if (checkDate != null) {
            stmt.bindString(3, checkDate);
        }
        String check1 = entity.getCheck1();
        if (check1 != null) {
            stmt.bindString(4, check1);
        }
        String check2 = entity.getCheck2();
        if (check2 != null) {
            stmt.bindString(5, check2);
        }
        String check3 = entity.getCheck3();
        if (check3 != null) {
            stmt.bindString(6, check3);
        }
        String over1 = entity.getOver1();
        if (over1 != null) {
            stmt.bindString(7, over1);
        }
        String over2 = entity.getOver2();
        if (over2 != null) {
            stmt.bindString(8, over2);
        }
        String over3 = entity.getOver3();
        if (over3 != null) {
            stmt.bindString(9, over3);
        }
        String over4 = entity.getOver4();
        if (over4 != null) {
            stmt.bindString(10, over4);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null for a NULL id instead of whatever
        // getLong would give for it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CreditCheck readEntity(Cursor cursor, int offset) {
        // Example: with offset 0 the constructor receives columns 0 to 9 in order, and a row whose
        // OVER2 is NULL yields an over2 of null rather than an empty string.
        CreditCheck entity = new CreditCheck( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // checkDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // check1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // check2
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // check3
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // over1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // over2
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // over3
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // over4
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CreditCheck entity, int offset) {
        // Overwrites all ten fields of an existing object from the cursor, so fields that are NULL
        // in the row are set to null in the entity too.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCheckDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCheck1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCheck2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCheck3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOver1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOver2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOver3(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOver4(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CreditCheck entity, long rowId) {
        // The rowId from SQLite replaces whatever id the entity held and becomes the returned key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CreditCheck entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CreditCheck entity) {
        // There is no null guard here, so the entity must be non-null, unlike in getKey.
        return entity.getId() != null;
    }

    /**
     * Always true, so AbstractDao treats these entities as changeable; the in-place readEntity
     * updates them through setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
