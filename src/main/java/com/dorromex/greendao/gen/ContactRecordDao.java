/*
 * Maps ContactRecord objects to the nine-column CONTACT_RECORD table through greenDAO's
 * AbstractDao. Properties fixes each column's ordinal, and that same order governs createTable,
 * the bind indexes in both bindValues overloads and the cursor offsets in both readEntity
 * overloads, so a column that is added or moved must be changed in all five places together. The
 * nullable fields (id, cid, phone, content) are null-checked on both write and read, while the int
 * and long fields map to NOT NULL columns and are always bound. Inserts leave the key to SQLite,
 * and updateKeyAfterInsert writes it back.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.ContactRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 联系记录 */
public class ContactRecordDao extends AbstractDao<ContactRecord, Long> {

    public static final String TABLENAME = "CONTACT_RECORD";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Ptype = new Property(3, int.class, "ptype", false, "PTYPE");
        public final static Property Mtype = new Property(4, int.class, "mtype", false, "MTYPE");
        public final static Property Duration = new Property(5, int.class, "duration", false, "DURATION");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        /**
         * cdate is declared as a primitive long, so its column is NOT NULL and it is read without
         * an isNull check; a row can never give cdate a null.
         */
        public final static Property Cdate = new Property(7, long.class, "cdate", false, "CDATE");
        public final static Property Content = new Property(8, String.class, "content", false, "CONTENT");
    }

    public ContactRecordDao(DaoConfig config) {
        super(config);
    }

    public ContactRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table raises no error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER," + // 1: cid
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"PTYPE\" INTEGER NOT NULL ," + // 3: ptype
                "\"MTYPE\" INTEGER NOT NULL ," + // 4: mtype
                "\"DURATION\" INTEGER NOT NULL ," + // 5: duration
                "\"PHONE\" TEXT," + // 6: phone
                "\"CDATE\" INTEGER NOT NULL ," + // 7: cdate
                "\"CONTENT\" TEXT);"); // 8: content
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactRecord entity) {
        // Bindings are cleared first because the statement is reused. Fields skipped below for
        // being null must then bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        // Primitive fields are bound unconditionally; an int such as a type of 3 is widened to
        // long and stored as 3.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getPtype());
        stmt.bindLong(5, entity.getMtype());
        stmt.bindLong(6, entity.getDuration());
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
        stmt.bindLong(8, entity.getCdate());
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactRecord entity) {
        // Must stay identical to the DatabaseStatement overload above, with the same indexes 1 to
        // 9 and the same null handling; only the statement type differs.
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
        stmt.bindLong(4, entity.getPtype());
        stmt.bindLong(5, entity.getMtype());
        stmt.bindLong(6, entity.getDuration());
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
        stmt.bindLong(8, entity.getCdate());
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // getLong alone cannot tell NULL apart from a value, so the isNull test is what lets a row
        // without a key come back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ContactRecord readEntity(Cursor cursor, int offset) {
        // Each column index is offset plus ordinal. With offset 4, for instance from a query that
        // places other columns first, id is read at 4, phone at 10 and content at 12.
        ContactRecord entity = new ContactRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // ptype
            cursor.getInt(offset + 4), // mtype
            cursor.getInt(offset + 5), // duration
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phone
            cursor.getLong(offset + 7), // cdate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // content
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ContactRecord entity, int offset) {
        // Fills an existing object in place, using the same offsets as the constructor path and
        // overwriting every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setPtype(cursor.getInt(offset + 3));
        entity.setMtype(cursor.getInt(offset + 4));
        entity.setDuration(cursor.getInt(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCdate(cursor.getLong(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ContactRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ContactRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ContactRecord entity) {
        // The entity must not be null here, because unlike getKey there is no null guard; a null
        // id means no key has been assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
