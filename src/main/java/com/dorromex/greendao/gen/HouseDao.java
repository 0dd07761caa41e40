/*
 * Maps House objects to the fifteen-column HOUSE table through the hooks that greenDAO's
 * AbstractDao calls for inserts, updates, loads and refreshes. A row holds an AUTOINCREMENT key, a
 * nullable CID number, four primitive int fields stored as NOT NULL integers (type, mpay, months,
 * age) and nine nullable text fields. bindValues writes each field to the statement parameter
 * equal to its ordinal plus one, and readEntity reads it from cursor column offset plus its
 * ordinal. The Properties ordinals, the CREATE TABLE order, the bind indexes and the cursor
 * offsets must all stay aligned.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.House;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 房产信息 */
public class HouseDao extends AbstractDao<House, Long> {

    public static final String TABLENAME = "HOUSE";

    public static class Properties {
        /**
         * Only Id is the primary key and maps to "_id"; the others map to upper-cased field names,
         * with camel case split by underscores, as in SAVE_DATE.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
        /**
         * Type, Mpay, Months and Age are primitive ints, so their columns are NOT NULL and they
         * are read without null checks.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Mpay = new Property(3, int.class, "mpay", false, "MPAY");
        public final static Property Months = new Property(4, int.class, "months", false, "MONTHS");
        public final static Property Location = new Property(5, String.class, "location", false, "LOCATION");
        public final static Property Bank = new Property(6, String.class, "bank", false, "BANK");
        /**
         * SaveDate and AlarmDate are kept as Strings in TEXT columns; no date type or format is
         * applied at this level.
         */
        public final static Property SaveDate = new Property(7, String.class, "saveDate", false, "SAVE_DATE");
        public final static Property Alarm = new Property(8, String.class, "alarm", false, "ALARM");
        public final static Property AlarmDate = new Property(9, String.class, "alarmDate", false, "ALARM_DATE");
        public final static Property Area = new Property(10, String.class, "area", false, "AREA");
        public final static Property Value = new Property(11, String.class, "value", false, "VALUE");
        public final static Property Age = new Property(12, int.class, "age", false, "AGE");
        public final static Property IsHaveCer = new Property(13, String.class, "isHaveCer", false, "IS_HAVE_CER");
        /**
         * A field named Property inside Properties is legal Java; it is the last one, and the ones
         * declared before it still refer to the Property type.
         */
        public final static Property Property = new Property(14, String.class, "property", false, "PROPERTY");
    }

    public HouseDao(DaoConfig config) {
        super(config);
    }

    public HouseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here sets the ordinals that every bind index and cursor offset below relies
        // on; a column inserted in the middle shifts all later ones.
        db.execSQL("CREATE TABLE " + constraint + "\"HOUSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER," + // 1: cid
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"MPAY\" INTEGER NOT NULL ," + // 3: mpay
                "\"MONTHS\" INTEGER NOT NULL ," + // 4: months
                "\"LOCATION\" TEXT," + // 5: location
                "\"BANK\" TEXT," + // 6: bank
                "\"SAVE_DATE\" TEXT," + // 7: saveDate
                "\"ALARM\" TEXT," + // 8: alarm
                "\"ALARM_DATE\" TEXT," + // 9: alarmDate
                "\"AREA\" TEXT," + // 10: area
                "\"VALUE\" TEXT," + // 11: value
                "\"AGE\" INTEGER NOT NULL ," + // 12: age
                "\"IS_HAVE_CER\" TEXT," + // 13: isHaveCer
                "\"PROPERTY\" TEXT);"); // 14: property
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOUSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, House entity) {
        // Statements are reused, so bindings are cleared first; a null field is then left unbound
        // and stored as SQL NULL rather than a value from the previous object.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        // The three ints are always bound because primitives cannot be null: type at 3, mpay at 4,
        // months at 5.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getMpay());
        stmt.bindLong(5, entity.getMonths());
        // From here each nullable text field is bound at its ordinal plus one, location (ordinal
        // 5) going to parameter 6.
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(6, location);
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
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(11, area);
        }
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(12, value);
        }
        // Age, ordinal 12, is bound unconditionally at 13 for the same reason as the other ints.
        stmt.bindLong(13, entity.getAge());
        String isHaveCer = entity.getIsHaveCer();
        if (isHaveCer != null) {
            stmt.bindString(14, isHaveCer);
        }
        // Property, ordinal 14, goes to the last parameter, 15.
        String property = entity.getProperty();
        if (property != null) {
            stmt.bindString(15, property);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, House entity) {
        // Plain Android statement variant of the binding above; both overloads must list the same
        // fields at the same indexes.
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
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(6, location);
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
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(11, area);
        }
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(12, value);
        }
        stmt.bindLong(13, entity.getAge());
        String isHaveCer = entity.getIsHaveCer();
        if (isHaveCer != null) {
            stmt.bindString(14, isHaveCer);
        }
        String property = entity.getProperty();
        if (property != null) {
            stmt.bindString(15, property);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this table in the cursor row; with offset 0 the key is
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public House readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; with offset 0, location comes from column 5 and property
        // from column 14.
        House entity = new House( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // mpay
            cursor.getInt(offset + 4), // months
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // location
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bank
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // saveDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // alarm
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // alarmDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // area
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // value
            cursor.getInt(offset + 12), // age
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // isHaveCer
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // property
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, House entity, int offset) {
        // Fills an existing object in place, reading each column exactly as the constructor path
        // does; a new column must be added here and there.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setMpay(cursor.getInt(offset + 3));
        entity.setMonths(cursor.getInt(offset + 4));
        entity.setLocation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBank(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSaveDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAlarm(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAlarmDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setArea(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setValue(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAge(cursor.getInt(offset + 12));
        entity.setIsHaveCer(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setProperty(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(House entity, long rowId) {
        // The row id SQLite assigns on insert, e.g. 30, is stored on the object so later updates
        // and deletes can find it.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(House entity) {
        // A null object yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(House entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class refresh existing objects in place through the three-argument
        // readEntity.
        return true;
    }

}
