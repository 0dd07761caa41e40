/*
 * Maps InsPolicy objects to the ten-column INS_POLICY table for greenDAO's AbstractDao. Each
 * field's Properties ordinal is its column position. bindValues writes the field to statement
 * parameter ordinal + 1, and the readEntity methods read it from cursor column offset + ordinal,
 * so these three orders must agree. Fee, coverage and months are ints in INTEGER NOT NULL columns
 * and are bound and read without null checks. Id, cid and the text fields are nullable and are
 * left unbound when null. createTable must have run before any read or write.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.InsPolicy;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 保单信息 */
public class InsPolicyDao extends AbstractDao<InsPolicy, Long> {

    public static final String TABLENAME = "INS_POLICY";

    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * Fee at ordinal 2, for example, becomes statement parameter 3 and cursor column offset +
         * 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
        public final static Property Fee = new Property(2, int.class, "fee", false, "FEE");
        public final static Property Coverage = new Property(3, int.class, "coverage", false, "COVERAGE");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Inscompany = new Property(5, String.class, "inscompany", false, "INSCOMPANY");
        public final static Property Months = new Property(6, int.class, "months", false, "MONTHS");
        public final static Property Alarm = new Property(7, String.class, "alarm", false, "ALARM");
        public final static Property AlarmDate = new Property(8, String.class, "alarmDate", false, "ALARM_DATE");
        public final static Property SaveDate = new Property(9, String.class, "saveDate", false, "SAVE_DATE");
    }

    public InsPolicyDao(DaoConfig config) {
        super(config);
    }

    public InsPolicyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order; FEE, COVERAGE and MONTHS are NOT NULL because their
        // Java getters return primitive ints that cannot carry null.
        db.execSQL("CREATE TABLE " + constraint + "\"INS_POLICY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER," + // 1: cid
                "\"FEE\" INTEGER NOT NULL ," + // 2: fee
                "\"COVERAGE\" INTEGER NOT NULL ," + // 3: coverage
                "\"TYPE\" TEXT," + // 4: type
                "\"INSCOMPANY\" TEXT," + // 5: inscompany
                "\"MONTHS\" INTEGER NOT NULL ," + // 6: months
                "\"ALARM\" TEXT," + // 7: alarm
                "\"ALARM_DATE\" TEXT," + // 8: alarmDate
                "\"SAVE_DATE\" TEXT);"); // 9: saveDate
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INS_POLICY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InsPolicy entity) {
        // Clearing first makes every skipped nullable field, such as a null alarm, go in as NULL
        // instead of keeping a value bound for a previous entity on the same statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        // getFee and getCoverage return int, so parameters 3 and 4 are bound on every call and are
        // never NULL, which the NOT NULL columns require.
        stmt.bindLong(3, entity.getFee());
        stmt.bindLong(4, entity.getCoverage());
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
        String inscompany = entity.getInscompany();
        if (inscompany != null) {
            stmt.bindString(6, inscompany);
        }
        // Months takes parameter 7 because its ordinal is 6; the text fields that follow shift to
        // 8, 9 and 10 in the same way.
        stmt.bindLong(7, entity.getMonths());
        String alarm = entity.getAlarm();
        if (alarm != null) {
            stmt.bindString(8, alarm);
        }
        String alarmDate = entity.getAlarmDate();
        if (alarmDate != null) {
            stmt.bindString(9, alarmDate);
        }
        String saveDate = entity.getSaveDate();
        if (saveDate != null) {
            stmt.bindString(10, saveDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InsPolicy entity) {
        // Keeps the same parameter order as the DatabaseStatement overload above; change the two
        // together, or inserts through the two statement types will write fields into different
        // columns.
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
        stmt.bindLong(4, entity.getCoverage());
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
        String inscompany = entity.getInscompany();
        if (inscompany != null) {
            stmt.bindString(6, inscompany);
        }
        stmt.bindLong(7, entity.getMonths());
        String alarm = entity.getAlarm();
        if (alarm != null) {
            stmt.bindString(8, alarm);
        }
        String alarmDate = entity.getAlarmDate();
        if (alarmDate != null) {
            stmt.bindString(9, alarmDate);
        }
        String saveDate = entity.getSaveDate();
        if (saveDate != null) {
            stmt.bindString(10, saveDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; with offset 10 the id comes from cursor column 10.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public InsPolicy readEntity(Cursor cursor, int offset) {
        // The offset lets one cursor row hold several entities' columns side by side: with offset
        // 10, id is read from column 10 and saveDate from column 19. Int columns use getInt
        // directly, relying on their NOT NULL constraint. Nullable columns test isNull first, so a
        // NULL id or cid becomes null rather than 0.
        InsPolicy entity = new InsPolicy( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.getInt(offset + 2), // fee
            cursor.getInt(offset + 3), // coverage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // inscompany
            cursor.getInt(offset + 6), // months
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // alarm
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // alarmDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // saveDate
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InsPolicy entity, int offset) {
        // Refills an existing instance with the same column layout as the constructor path above,
        // overwriting every field including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFee(cursor.getInt(offset + 2));
        entity.setCoverage(cursor.getInt(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInscompany(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMonths(cursor.getInt(offset + 6));
        entity.setAlarm(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAlarmDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSaveDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(InsPolicy entity, long rowId) {
        // After this, hasKey returns true for the entity, because its id is no longer null.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(InsPolicy entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(InsPolicy entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing InsPolicy instances may be updated in
        // place.
        return true;
    }

}
