/*
 * Maps Relationship entities to the RELATIONSHIP SQLite table for greenDAO. The static helpers
 * create or drop the schema, the two bindValues overloads write an entity's fields into an insert
 * or update statement, and readKey and readEntity rebuild entities from cursor rows. All of these
 * share one column order: a property's ordinal in Properties is its position in the CREATE
 * statement and its cursor offset, and it is one less than its bind index. After an insert the new
 * row id is written back to the entity, and each attached entity receives the DAO session.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.Relationship;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 人脉维护提醒 */
public class RelationshipDao extends AbstractDao<Relationship, Long> {

    public static final String TABLENAME = "RELATIONSHIP";

    /**
     * Each entry gives ordinal, Java type, field name, primary-key flag and column name; for
     * example Title has ordinal 2, is read at cursor offset+2 and is bound at statement index 3.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Year = new Property(4, String.class, "year", false, "YEAR");
        public final static Property Date = new Property(5, long.class, "date", false, "DATE");
        public final static Property DateTime = new Property(6, String.class, "dateTime", false, "DATE_TIME");
        public final static Property IsNoticed = new Property(7, int.class, "isNoticed", false, "IS_NOTICED");
    }

    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null,
     * and attachEntity then passes null to the entity.
     */
    private DaoSession daoSession;

    public RelationshipDao(DaoConfig config) {
        super(config);
    }

    public RelationshipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run on every open without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RELATIONSHIP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER," + // 1: cid
                "\"TITLE\" TEXT," + // 2: title
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"YEAR\" TEXT," + // 4: year
                "\"DATE\" INTEGER NOT NULL ," + // 5: date
                "\"DATE_TIME\" TEXT," + // 6: dateTime
                "\"IS_NOTICED\" INTEGER NOT NULL );"); // 7: isNoticed
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RELATIONSHIP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Relationship entity) {
        // Clearing first drops values left from the statement's previous use, so a null field here
        // ends up as SQL NULL; type, date and isNoticed are primitives and are always bound,
        // matching their NOT NULL columns.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves index 1 unbound, so on insert SQLite's AUTOINCREMENT picks the next row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getType());
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(5, year);
        }
        stmt.bindLong(6, entity.getDate());
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(7, dateTime);
        }
        stmt.bindLong(8, entity.getIsNoticed());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Relationship entity) {
        // Same bindings for the Android statement type; both overloads must change together when a
        // column is added or moved.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getType());
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(5, year);
        }
        stmt.bindLong(6, entity.getDate());
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(7, dateTime);
        }
        stmt.bindLong(8, entity.getIsNoticed());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which is nonzero when one
        // query reads several entities per row; the key is the first column of that block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Relationship readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so SQL NULL becomes Java null, while the NOT NULL
        // columns type, date and isNoticed are read straight into primitives; the argument order
        // must follow the constructor's parameters.
        Relationship entity = new Relationship( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // year
            cursor.getLong(offset + 5), // date
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dateTime
            cursor.getInt(offset + 7) // isNoticed
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Relationship entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setYear(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDate(cursor.getLong(offset + 5));
        entity.setDateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsNoticed(cursor.getInt(offset + 7));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Relationship entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it lets a later update or delete of
        // this object reach that row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Relationship entity) {
        // A null entity yields a null key; hasKey below dereferences its argument, so it needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Relationship entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write row data back into existing instances through the
        // three-argument readEntity.
        return true;
    }

    @Override
    protected final void attachEntity(Relationship entity) {
        // The base call runs first, then the session is handed to the entity.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
