/*
 * Maps CustomerFestival objects to rows of the CUSTOMER_FESTIVAL SQLite table through the hooks
 * that greenDAO's AbstractDao calls during inserts, loads and updates. createTable and dropTable
 * manage the schema. bindValues writes the five fields into statement parameters 1 to 5 in column
 * order. readKey and the readEntity methods read the columns back from a cursor starting at a
 * given offset, and updateKeyAfterInsert copies the new row id into the object. The column order
 * in CREATE TABLE, the Property ordinals, the bind indexes and the cursor offsets must all stay in
 * step.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.CustomerFestival;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 客户节日 */
public class CustomerFestivalDao extends AbstractDao<CustomerFestival, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CUSTOMER_FESTIVAL";

    /**
     * Each ordinal is the column's 0-based position in a result row and matches the cursor offsets
     * read below. Id is the only primary-key property and maps to the "_id" column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Type and Show are primitive int, so they can never be null; that is why their columns
         * are declared NOT NULL.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Show = new Property(4, int.class, "show", false, "SHOW");
    }

    public CustomerFestivalDao(DaoConfig config) {
        super(config);
    }

    public CustomerFestivalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false, the statement fails if the table already exists. Passing true makes
     * repeated calls harmless.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows, so a new row always
        // gets an id larger than any used before.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMER_FESTIVAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER," + // 1: cid
                "\"NAME\" TEXT," + // 2: name
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"SHOW\" INTEGER NOT NULL );"); // 4: show
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMER_FESTIVAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomerFestival entity) {
        // The statement is reused across entities, and a null field leaves its parameter unbound,
        // which SQLite reads as NULL. Without clearing, the previous entity's cid or name would be
        // written into this row.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next
            // autoincrement id.
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // type and show are always bound because the getters return int, which satisfies the NOT
        // NULL columns.
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getShow());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomerFestival entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getShow());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start mid-row; with offset 4, the id is read from
        // column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CustomerFestival readEntity(Cursor cursor, int offset) {
        // Example with offset 0 and a row (7, NULL, "a", 1, 0): the result is CustomerFestival(7,
        // null, "a", 1, 0), so NULL key and text columns come back as Java null.
        CustomerFestival entity = new CustomerFestival( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4) // show
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomerFestival entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same offsets as the
        // constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setShow(cursor.getInt(offset + 4));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CustomerFestival entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowId is the _id value itself, so the entity
        // now carries its stored key. The returned value becomes the key the DAO uses for this
        // entity.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CustomerFestival entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CustomerFestival entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        // false means the object has no id yet, as before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao run UPDATE statements for this entity type.
        return true;
    }

}
