/*
 * Gives greenDAO persistence for UserDefinedInfo entities in the USER_DEFINED_INFO table, which
 * holds only an auto-incremented _id. The static helpers build or remove the table, the bind
 * methods write the id into a statement, and the cursor readers turn a row back into an entity.
 * When an entity is inserted with a null id, SQLite generates the key and the DAO stores it on the
 * object.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.UserDefinedInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 自定义信息 */
public class UserDefinedInfoDao extends AbstractDao<UserDefinedInfo, Long> {

    public static final String TABLENAME = "USER_DEFINED_INFO";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public UserDefinedInfoDao(DaoConfig config) {
        super(config);
    }

    public UserDefinedInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Passing ifNotExists true makes the create safe to repeat when the table is already
        // present.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DEFINED_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DEFINED_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDefinedInfo entity) {
        // Clears previous bindings so a null id really reaches SQLite as unbound and AUTOINCREMENT
        // supplies the value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDefinedInfo entity) {
        // Same single binding for the Android statement type; it must agree with the
        // DatabaseStatement overload.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the row; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public UserDefinedInfo readEntity(Cursor cursor, int offset) {
        // The constructor takes only the id, so no other column is read.
        UserDefinedInfo entity = new UserDefinedInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserDefinedInfo entity, int offset) {
        // Updates the id of an existing instance from the row, the refresh counterpart of the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserDefinedInfo entity, long rowId) {
        // Copies the id SQLite generated into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserDefinedInfo entity) {
        // Null entity in, null key out.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserDefinedInfo entity) {
        // Requires a non-null entity; an entity without an id reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true permits in-place refresh through the three-argument readEntity.
        return true;
    }

}
