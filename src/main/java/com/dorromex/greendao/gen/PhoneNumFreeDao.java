/*
 * Maps PhoneNumFree objects to the PHONE_NUM_FREE table for greenDAO's AbstractDao. Besides the
 * autoincrement _id, the table has a nullable PHONE text column and two NOT NULL integer columns,
 * TAG (a Java int) and DATE (a Java long). bindValues writes each field to parameter ordinal + 1,
 * and the readEntity methods read it from cursor column offset + ordinal, so the Properties order
 * binds both directions together. createTable must have run before the DAO reads or writes.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.PhoneNumFree;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 免费拨号记录 */
public class PhoneNumFreeDao extends AbstractDao<PhoneNumFree, Long> {

    public static final String TABLENAME = "PHONE_NUM_FREE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        /**
         * Tag is an int at ordinal 2, while Date at ordinal 3 is a long, so it keeps the full
         * 64-bit value through bindLong and getLong.
         */
        public final static Property Tag = new Property(2, int.class, "tag", false, "TAG");
        public final static Property Date = new Property(3, long.class, "date", false, "DATE");
    }

    public PhoneNumFreeDao(DaoConfig config) {
        super(config);
    }

    public PhoneNumFreeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TAG and DATE are NOT NULL because their getters return primitives; only PHONE may be
        // NULL besides a not-yet-assigned id.
        db.execSQL("CREATE TABLE " + constraint + "\"PHONE_NUM_FREE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"TAG\" INTEGER NOT NULL ," + // 2: tag
                "\"DATE\" INTEGER NOT NULL );"); // 3: date
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHONE_NUM_FREE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhoneNumFree entity) {
        // Clearing first makes a null phone go in as NULL instead of a number bound for the
        // previous row on the same statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
        // Tag and date are bound unconditionally as parameters 3 and 4; the int tag widens to long
        // without loss.
        stmt.bindLong(3, entity.getTag());
        stmt.bindLong(4, entity.getDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhoneNumFree entity) {
        // Must keep the same parameter order as the DatabaseStatement overload, or the two insert
        // paths would store tag and date in different columns.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
        stmt.bindLong(3, entity.getTag());
        stmt.bindLong(4, entity.getDate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 4 the key comes from cursor column 4; a NULL key becomes null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PhoneNumFree readEntity(Cursor cursor, int offset) {
        // Tag and date use getInt and getLong without isNull tests, relying on their NOT NULL
        // constraints. With offset 4, phone, tag and date come from columns 5, 6 and 7.
        PhoneNumFree entity = new PhoneNumFree( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.getInt(offset + 2), // tag
            cursor.getLong(offset + 3) // date
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PhoneNumFree entity, int offset) {
        // Overwrites all four fields of an existing instance from the same positions as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTag(cursor.getInt(offset + 2));
        entity.setDate(cursor.getLong(offset + 3));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PhoneNumFree entity, long rowId) {
        // Stores the inserted row id so later updates and deletes of this record find its row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(PhoneNumFree entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PhoneNumFree entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
