/*
 * Maps Car objects to the CAR table, with thirteen columns, for greenDAO's AbstractDao, which
 * calls these hooks to write, read and key entities. The column order is defined once by the
 * Properties ordinals and repeated in createTable, in both bindValues overloads and in both
 * readEntity methods. Ordinal n is always cursor column offset + n and bind index n + 1. Three int
 * fields map to NOT NULL columns; the nullable Long cid and the eight String fields are written
 * only when set. A null id is left unbound on insert so SQLite picks the key, and
 * updateKeyAfterInsert copies it back into the entity.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.Car;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 车辆信息 */
public class CarDao extends AbstractDao<Car, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "CAR";

    /**
     * Column descriptors in table order. Age, the last, has ordinal 12, is read from offset + 12
     * and bound at index 13. Id is the only primary-key property and maps to "_id", not an
     * upper-cased field name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Mpay = new Property(3, int.class, "mpay", false, "MPAY");
        public final static Property Months = new Property(4, int.class, "months", false, "MONTHS");
        public final static Property Mileage = new Property(5, String.class, "mileage", false, "MILEAGE");
        public final static Property Bank = new Property(6, String.class, "bank", false, "BANK");
        public final static Property SaveDate = new Property(7, String.class, "saveDate", false, "SAVE_DATE");
        public final static Property Alarm = new Property(8, String.class, "alarm", false, "ALARM");
        public final static Property AlarmDate = new Property(9, String.class, "alarmDate", false, "ALARM_DATE");
        public final static Property Model = new Property(10, String.class, "model", false, "MODEL");
        public final static Property Price = new Property(11, String.class, "price", false, "PRICE");
        public final static Property Age = new Property(12, String.class, "age", false, "AGE");
    }

    public CarDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is passed to AbstractDao only and is not kept here.
     */
    public CarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, the table is created only when absent. TYPE, MPAY and MONTHS are NOT
     * NULL because they back int fields that are always bound. Mileage, price, age and the other
     * text values are stored as TEXT and may be NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CAR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER," + // 1: cid
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"MPAY\" INTEGER NOT NULL ," + // 3: mpay
                "\"MONTHS\" INTEGER NOT NULL ," + // 4: months
                "\"MILEAGE\" TEXT," + // 5: mileage
                "\"BANK\" TEXT," + // 6: bank
                "\"SAVE_DATE\" TEXT," + // 7: saveDate
                "\"ALARM\" TEXT," + // 8: alarm
                "\"ALARM_DATE\" TEXT," + // 9: alarmDate
                "\"MODEL\" TEXT," + // 10: model
                "\"PRICE\" TEXT," + // 11: price
                "\"AGE\" TEXT);"); // 12: age
    }

    /**
     * With ifExists true, dropping a missing table is not an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement with 1-based indexes. clearBindings runs first because
     * the statement can be reused, and any index skipped for a null field would otherwise still
     * hold the last entity's value. Leaving a null id unbound lets AUTOINCREMENT pick the key.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Car entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        // int getters never return null, so type, mpay and months are bound every time.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getMpay());
        stmt.bindLong(5, entity.getMonths());
        // Each String field from here on is bound only when non-null; skipping it leaves the
        // column NULL.
        String mileage = entity.getMileage();
        if (mileage != null) {
            stmt.bindString(6, mileage);
        }
        String bank = entity.getBank();
        if (bank != null) {
            stmt.bindString(7, bank);
        }
        String saveDate = entity.getSaveDate();
        if (saveDate != null) {
            stmt.bindString(8, saveDate);
        }
        String alarm = entity.getAlarm();
        if (alarm != null) {
            stmt.bindString(9, alarm);
        }
        String alarmDate = entity.getAlarmDate();
        if (alarmDate != null) {
            stmt.bindString(10, alarmDate);
        }
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(11, model);
        }
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(12, price);
        }
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(13, age);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for a plain Android SQLiteStatement. Indexes 1 to
     * 13 must match there exactly, or the two write paths would fill different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Car entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getMpay());
        stmt.bindLong(5, entity.getMonths());
        String mileage = entity.getMileage();
        if (mileage != null) {
            stmt.bindString(6, mileage);
        }
        String bank = entity.getBank();
        if (bank != null) {
            stmt.bindString(7, bank);
        }
        String saveDate = entity.getSaveDate();
        if (saveDate != null) {
            stmt.bindString(8, saveDate);
        }
        String alarm = entity.getAlarm();
        if (alarm != null) {
            stmt.bindString(9, alarm);
        }
        String alarmDate = entity.getAlarmDate();
        if (alarmDate != null) {
            stmt.bindString(10, alarmDate);
        }
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(11, model);
        }
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(12, price);
        }
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(13, age);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. A NULL there becomes null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Car readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's thirteen columns begin, which lets it be
        // read from a wider row. With offset 6, cid is read from column 7, mpay from column 9 and
        // age from column 18. Nullable columns pass through isNull so SQL NULL becomes Java null;
        // the three int columns are read directly.
        Car entity = new Car( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // mpay
            cursor.getInt(offset + 4), // months
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mileage
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bank
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // saveDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // alarm
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // alarmDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // model
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // price
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // age
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Car entity, int offset) {
        // Overwrites an existing instance using the same offsets as the constructor-based
        // readEntity, so both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setMpay(cursor.getInt(offset + 3));
        entity.setMonths(cursor.getInt(offset + 4));
        entity.setMileage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBank(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSaveDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAlarm(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAlarmDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setModel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPrice(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAge(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Car entity, long rowId) {
        // Puts SQLite's id for the new row into the entity and returns it as the key. An insert
        // that becomes row 21 leaves the entity's id at 21.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Car entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Car entity) {
        // Reads the entity without a null check, so it must be non-null. A null id means no key
        // has been assigned.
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
