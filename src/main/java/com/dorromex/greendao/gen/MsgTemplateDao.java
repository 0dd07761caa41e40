/*
 * Maps MsgTemplate objects to the MSG_TEMPLATE table, with an autoincrement _id and two nullable
 * text columns, for greenDAO's AbstractDao. The Properties ordinals fix the column order.
 * bindValues writes each field to parameter ordinal + 1, and the readEntity methods read it from
 * cursor column offset + ordinal. After an insert, updateKeyAfterInsert copies the row id into the
 * entity. createTable must have been run on the Database before any read or write.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.MsgTemplate;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 短信模板 */
public class MsgTemplateDao extends AbstractDao<MsgTemplate, Long> {

    public static final String TABLENAME = "MSG_TEMPLATE";

    public static class Properties {
        /**
         * Name at ordinal 1 maps to statement parameter 2 and cursor column offset + 1; Msg at
         * ordinal 2 maps to parameter 3 and column offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Msg = new Property(2, String.class, "msg", false, "MSG");
    }

    public MsgTemplateDao(DaoConfig config) {
        super(config);
    }

    public MsgTemplateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both NAME and MSG are plain TEXT without NOT NULL, so a template may be stored with
        // either value missing.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_TEMPLATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"MSG\" TEXT);"); // 2: msg
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_TEMPLATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgTemplate entity) {
        // Clearing first means a null name or msg is stored as NULL rather than the value bound
        // for the previous template on this statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(3, msg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgTemplate entity) {
        // Same three parameters in the same order as the DatabaseStatement overload; the two must
        // change together so both insert paths fill the same columns.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(3, msg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 3 the key is read from cursor column 3, and NULL becomes null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public MsgTemplate readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before reading, so every field of the new template can
        // come back null; with offset 3, name and msg are read from columns 4 and 5.
        MsgTemplate entity = new MsgTemplate( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // msg
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MsgTemplate entity, int offset) {
        // Refills an existing instance, id included, from the same column positions the
        // constructor path uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MsgTemplate entity, long rowId) {
        // Stores the row id SQLite returned, for example 9, so the template can later be updated
        // or deleted by that key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(MsgTemplate entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MsgTemplate entity) {
        // Requires a non-null entity; only getKey tolerates null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing MsgTemplate instances can be updated in
        // place.
        return true;
    }

}
