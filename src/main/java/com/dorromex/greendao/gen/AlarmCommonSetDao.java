/*
 * Maps AlarmCommonSet objects to the ALARM_COMMON_SET table for greenDAO's AbstractDao. The table
 * holds an autoincrement "_id" and six nullable TEXT columns. Writes go through bindValues, reads
 * through readKey and readEntity, and key handling through updateKeyAfterInsert, getKey and
 * hasKey. All of them rely on one column order: ordinal n in Properties is cursor column offset +
 * n and bind index n + 1.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.AlarmCommonSet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 提醒通用设置 */
public class AlarmCommonSetDao extends AbstractDao<AlarmCommonSet, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "ALARM_COMMON_SET";

    /**
     * Column descriptors for query building, listed in table order. Time, for instance, has
     * ordinal 6, is read from offset + 6 and is bound at index 7. Id is the only primary-key
     * property and maps to "_id".
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LoanHouse = new Property(1, String.class, "loanHouse", false, "LOAN_HOUSE");
        public final static Property InsPolicy = new Property(2, String.class, "insPolicy", false, "INS_POLICY");
        public final static Property LoanCar = new Property(3, String.class, "loanCar", false, "LOAN_CAR");
        public final static Property AccFound = new Property(4, String.class, "accFound", false, "ACC_FOUND");
        public final static Property Loan = new Property(5, String.class, "loan", false, "LOAN");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
    }

    public AlarmCommonSetDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is handed only to AbstractDao; this class stores no copy.
     */
    public AlarmCommonSetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it is harmless on
     * a database that already has the table. No column except the key carries a constraint, so
     * every TEXT column may hold NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_COMMON_SET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOAN_HOUSE\" TEXT," + // 1: loanHouse
                "\"INS_POLICY\" TEXT," + // 2: insPolicy
                "\"LOAN_CAR\" TEXT," + // 3: loanCar
                "\"ACC_FOUND\" TEXT," + // 4: accFound
                "\"LOAN\" TEXT," + // 5: loan
                "\"TIME\" TEXT);"); // 6: time
    }

    /**
     * With ifExists true, a missing table is not an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_COMMON_SET\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity for an insert or update, skipping each null field so its column is written
     * as NULL. clearBindings must come first: the statement may be reused, and a skipped index
     * would otherwise still hold the previous entity's string. Leaving a null id unbound lets
     * AUTOINCREMENT assign a new key on insert.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmCommonSet entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String loanHouse = entity.getLoanHouse();
        if (loanHouse != null) {
            stmt.bindString(2, loanHouse);
        }
        String insPolicy = entity.getInsPolicy();
        if (insPolicy != null) {
            stmt.bindString(3, insPolicy);
        }
        String loanCar = entity.getLoanCar();
        if (loanCar != null) {
            stmt.bindString(4, loanCar);
        }
        String accFound = entity.getAccFound();
        if (accFound != null) {
            stmt.bindString(5, accFound);
        }
        String loan = entity.getLoan();
        if (loan != null) {
            stmt.bindString(6, loan);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for a plain Android SQLiteStatement. Keep the
     * indexes identical in both, or the two paths would write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmCommonSet entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String loanHouse = entity.getLoanHouse();
        if (loanHouse != null) {
            stmt.bindString(2, loanHouse);
        }
        String insPolicy = entity.getInsPolicy();
        if (insPolicy != null) {
            stmt.bindString(3, insPolicy);
        }
        String loanCar = entity.getLoanCar();
        if (loanCar != null) {
            stmt.bindString(4, loanCar);
        }
        String accFound = entity.getAccFound();
        if (accFound != null) {
            stmt.bindString(5, accFound);
        }
        String loan = entity.getLoan();
        if (loan != null) {
            stmt.bindString(6, loan);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the first of this entity's columns. A NULL there becomes null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public AlarmCommonSet readEntity(Cursor cursor, int offset) {
        // Reads seven consecutive columns starting at offset, turning each SQL NULL into Java null
        // through isNull. With offset 2, the id is read from column 2 and time from column 8.
        AlarmCommonSet entity = new AlarmCommonSet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // loanHouse
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // insPolicy
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // loanCar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // accFound
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // loan
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // time
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AlarmCommonSet entity, int offset) {
        // Overwrites an existing instance with the same offsets as the constructor-based
        // readEntity; both must be kept in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLoanHouse(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInsPolicy(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoanCar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAccFound(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLoan(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AlarmCommonSet entity, long rowId) {
        // Writes the row id SQLite produced for the insert into the entity and returns it as the
        // key. A row stored as 12 leaves the entity's id at 12.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(AlarmCommonSet entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AlarmCommonSet entity) {
        // Calls getId on the entity without checking it, so the entity must not be null. A null id
        // means no key has been assigned.
        return entity.getId() != null;
    }

    /**
     * True tells AbstractDao that rows of this type may be updated and refreshed.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
