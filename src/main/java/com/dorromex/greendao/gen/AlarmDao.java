/*
 * Maps Alarm objects to the ALARM table for greenDAO's AbstractDao and, unlike the plain table
 * mappings, also links each entity it manages to the DaoSession. Eleven columns are kept in one
 * order across the Properties ordinals, the createTable column list, the bind indexes in both
 * bindValues overloads and the offsets in readEntity. The five primitive fields, including the
 * long date, map to NOT NULL columns and are always written. Nullable Long and String fields are
 * written only when set. After insert, updateKeyAfterInsert stores SQLite's row id in the entity.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.Alarm;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 提醒信息 */
public class AlarmDao extends AbstractDao<Alarm, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "ALARM";

    /**
     * Column descriptors in table order. Ordinal n is cursor column offset + n and bind index n +
     * 1. Date, for example, has ordinal 9, is bound at index 10 and read with getLong from offset
     * + 9. Id alone is the primary key and maps to "_id".
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
        public final static Property Fid = new Property(2, Long.class, "fid", false, "FID");
        public final static Property Ftype = new Property(3, int.class, "ftype", false, "FTYPE");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property IsNoticed = new Property(5, int.class, "isNoticed", false, "IS_NOTICED");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Title2 = new Property(7, String.class, "title2", false, "TITLE2");
        public final static Property DateTime = new Property(8, String.class, "dateTime", false, "DATE_TIME");
        public final static Property Date = new Property(9, long.class, "date", false, "DATE");
        public final static Property AlarmMonth = new Property(10, int.class, "alarmMonth", false, "ALARM_MONTH");
    }

    /**
     * Set only by the two-argument constructor. When the one-argument constructor is used, it
     * stays null and null is what attachEntity hands to entities.
     */
    private DaoSession daoSession;

    public AlarmDao(DaoConfig config) {
        super(config);
    }

    public AlarmDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does nothing
     * on a database that already has the table. FTYPE, TYPE, IS_NOTICED, DATE and ALARM_MONTH are
     * NOT NULL because they back primitive fields. CID, FID and the TEXT columns accept NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER," + // 1: cid
                "\"FID\" INTEGER," + // 2: fid
                "\"FTYPE\" INTEGER NOT NULL ," + // 3: ftype
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"IS_NOTICED\" INTEGER NOT NULL ," + // 5: isNoticed
                "\"TITLE\" TEXT," + // 6: title
                "\"TITLE2\" TEXT," + // 7: title2
                "\"DATE_TIME\" TEXT," + // 8: dateTime
                "\"DATE\" INTEGER NOT NULL ," + // 9: date
                "\"ALARM_MONTH\" INTEGER NOT NULL );"); // 10: alarmMonth
    }

    /**
     * With ifExists true, a missing table does not raise an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity with 1-based indexes for insert or update. clearBindings runs first because
     * a reused statement would otherwise keep the last entity's value at any index skipped here
     * for a null field. A null id stays unbound so AUTOINCREMENT supplies the key.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Alarm entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        Long fid = entity.getFid();
        if (fid != null) {
            stmt.bindLong(3, fid);
        }
        // Primitive getters cannot return null, so ftype, type and isNoticed are bound
        // unconditionally.
        stmt.bindLong(4, entity.getFtype());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getIsNoticed());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
        String title2 = entity.getTitle2();
        if (title2 != null) {
            stmt.bindString(8, title2);
        }
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(9, dateTime);
        }
        // date is a long and alarmMonth an int. Both are bound through bindLong without a null
        // check, matching their NOT NULL columns.
        stmt.bindLong(10, entity.getDate());
        stmt.bindLong(11, entity.getAlarmMonth());
    }

    /**
     * Mirror of the DatabaseStatement overload for a plain Android SQLiteStatement. The indexes
     * must stay identical, or the two write paths would fill different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Alarm entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        Long fid = entity.getFid();
        if (fid != null) {
            stmt.bindLong(3, fid);
        }
        stmt.bindLong(4, entity.getFtype());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getIsNoticed());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
        String title2 = entity.getTitle2();
        if (title2 != null) {
            stmt.bindString(8, title2);
        }
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(9, dateTime);
        }
        stmt.bindLong(10, entity.getDate());
        stmt.bindLong(11, entity.getAlarmMonth());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. A NULL there becomes null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Alarm readEntity(Cursor cursor, int offset) {
        // Reads eleven columns starting at offset, where this entity's columns begin in the
        // cursor. Nullable ones pass through isNull so SQL NULL becomes Java null. With offset 5,
        // fid comes from column 7 and alarmMonth from column 15. The date column is read with
        // getLong so values beyond int range survive.
        Alarm entity = new Alarm( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // fid
            cursor.getInt(offset + 3), // ftype
            cursor.getInt(offset + 4), // type
            cursor.getInt(offset + 5), // isNoticed
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title2
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dateTime
            cursor.getLong(offset + 9), // date
            cursor.getInt(offset + 10) // alarmMonth
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Alarm entity, int offset) {
        // Overwrites an existing instance using the same offsets as the constructor-based
        // readEntity, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFtype(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setIsNoticed(cursor.getInt(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDate(cursor.getLong(offset + 9));
        entity.setAlarmMonth(cursor.getInt(offset + 10));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Alarm entity, long rowId) {
        // Stores the id SQLite reports for the new row in the entity and returns it. An insert
        // that SQLite numbers 30 leaves the entity's id at 30.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Alarm entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Alarm entity) {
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

    /**
     * Runs AbstractDao's own attach step first, then hands the entity the session kept in
     * daoSession so it can reach other DAOs through it.
     */
    @Override
    protected final void attachEntity(Alarm entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
