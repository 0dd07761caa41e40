/*
 * Maps Accfound objects to rows of the ACCFOUND SQLite table for greenDAO's AbstractDao, which
 * calls the hooks below when it inserts, loads, updates or refreshes entities. Four places
 * describe the same nine columns: the Properties ordinals, the column order in createTable, the
 * bind indexes in both bindValues overloads, and the cursor offsets in readEntity. A column that
 * is added or moved must change in all four places at once. On insert, a null id is left unbound
 * so SQLite assigns the key, and updateKeyAfterInsert copies that row id back into the entity.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.Accfound;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 公积金信息 */
public class AccfoundDao extends AbstractDao<Accfound, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ACCFOUND";

    /**
     * Column descriptors used to build queries. Each ordinal is the cursor position relative to
     * offset and is one less than the 1-based bind index. For example, Fee has ordinal 2, binds at
     * index 3 and is read from offset + 2. Only Id is flagged as the primary key, and it maps to
     * "_id" rather than an upper-cased name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
        public final static Property Fee = new Property(2, int.class, "fee", false, "FEE");
        public final static Property Months = new Property(3, int.class, "months", false, "MONTHS");
        public final static Property Base = new Property(4, int.class, "base", false, "BASE");
        public final static Property Feecompany = new Property(5, String.class, "feecompany", false, "FEECOMPANY");
        public final static Property Alarm = new Property(6, String.class, "alarm", false, "ALARM");
        public final static Property AlarmDate = new Property(7, String.class, "alarmDate", false, "ALARM_DATE");
        public final static Property SaveDate = new Property(8, String.class, "saveDate", false, "SAVE_DATE");
    }

    public AccfoundDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes only to AbstractDao; this class keeps no copy of it.
     */
    public AccfoundDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement gains IF NOT EXISTS, so running it against a database
     * that already has the table does nothing instead of failing. FEE, MONTHS and BASE are NOT
     * NULL because they back int fields that are always bound. The Long and String columns accept
     * NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCFOUND\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER," + // 1: cid
                "\"FEE\" INTEGER NOT NULL ," + // 2: fee
                "\"MONTHS\" INTEGER NOT NULL ," + // 3: months
                "\"BASE\" INTEGER NOT NULL ," + // 4: base
                "\"FEECOMPANY\" TEXT," + // 5: feecompany
                "\"ALARM\" TEXT," + // 6: alarm
                "\"ALARM_DATE\" TEXT," + // 7: alarmDate
                "\"SAVE_DATE\" TEXT);"); // 8: saveDate
    }

    /**
     * With ifExists true, dropping a table that is not there does not raise an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCFOUND\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity using 1-based indexes in column order.
     * clearBindings runs first because the statement can be reused: without it, a field skipped
     * for being null would keep the previous entity's value instead of becoming NULL. A null id
     * stays unbound so AUTOINCREMENT picks the key.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Accfound entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        // Primitive int getters cannot return null, so these three are bound unconditionally,
        // matching their NOT NULL columns.
        stmt.bindLong(3, entity.getFee());
        stmt.bindLong(4, entity.getMonths());
        stmt.bindLong(5, entity.getBase());
        String feecompany = entity.getFeecompany();
        if (feecompany != null) {
            stmt.bindString(6, feecompany);
        }
        String alarm = entity.getAlarm();
        if (alarm != null) {
            stmt.bindString(7, alarm);
        }
        String alarmDate = entity.getAlarmDate();
        if (alarmDate != null) {
            stmt.bindString(8, alarmDate);
        }
        String saveDate = entity.getSaveDate();
        if (saveDate != null) {
            stmt.bindString(9, saveDate);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a plain Android SQLiteStatement.
     * Both overloads must use identical indexes, or the two write paths would store different
     * columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Accfound entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        stmt.bindLong(3, entity.getFee());
        stmt.bindLong(4, entity.getMonths());
        stmt.bindLong(5, entity.getBase());
        String feecompany = entity.getFeecompany();
        if (feecompany != null) {
            stmt.bindString(6, feecompany);
        }
        String alarm = entity.getAlarm();
        if (alarm != null) {
            stmt.bindString(7, alarm);
        }
        String alarmDate = entity.getAlarmDate();
        if (alarmDate != null) {
            stmt.bindString(8, alarmDate);
        }
        String saveDate = entity.getSaveDate();
        if (saveDate != null) {
            stmt.bindString(9, saveDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. A NULL there yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Accfound readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the same code reads
        // rows whose columns follow others in a wider select. With offset 4, cid comes from column
        // 5 and saveDate from column 12. Nullable columns go through isNull so SQL NULL becomes
        // Java null; the three int columns are read directly.
        Accfound entity = new Accfound( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.getInt(offset + 2), // fee
            cursor.getInt(offset + 3), // months
            cursor.getInt(offset + 4), // base
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // feecompany
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // alarm
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // alarmDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // saveDate
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Accfound entity, int offset) {
        // Refills an existing instance in place using the same offsets as the constructor-based
        // readEntity, so the two methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFee(cursor.getInt(offset + 2));
        entity.setMonths(cursor.getInt(offset + 3));
        entity.setBase(cursor.getInt(offset + 4));
        entity.setFeecompany(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAlarm(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlarmDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSaveDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Accfound entity, long rowId) {
        // rowId is the id SQLite reports for the new row. If the id was left unbound and SQLite
        // chose 7, the entity's id becomes 7 and 7 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Accfound entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Accfound entity) {
        // Unlike getKey, this reads the entity without a null check, so it expects a non-null
        // entity. A null id means no key has been assigned.
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that stored rows of this type may be updated and refreshed.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
