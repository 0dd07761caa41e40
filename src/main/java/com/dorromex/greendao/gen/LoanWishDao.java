/*
 * Maps LoanWish objects to rows of the LOAN_WISH table for greenDAO, keyed by a nullable Long id.
 * Properties gives each column its ordinal, Java type and SQL name, createTable and dropTable
 * manage the schema, the two bindValues methods write an entity into an insert or update
 * statement, and the two readEntity methods build or refill an entity from a cursor row. All of
 * these share one column order: ordinal n in Properties is cursor column offset + n and bind index
 * n + 1. Adding, removing or moving a column therefore means changing every one of these places
 * together.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.LoanWish;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <p>
 * 贷款意向信息
 * </p>
 * 
 */
public class LoanWishDao extends AbstractDao<LoanWish, Long> {

    /**
     * Same name as the quoted table name in the CREATE and DROP statements below, which spell it
     * out again rather than using this constant.
     */
    public static final String TABLENAME = "LOAN_WISH";

    /**
     * Properties of entity LoanWish.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only the id is the primary key, and its column is named _id, the name Android cursor
         * adapters expect.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
        public final static Property Usage = new Property(2, String.class, "usage", false, "USAGE");
        /**
         * Sum and the two touse fields are primitive ints, so they cannot hold null and map to NOT
         * NULL columns, while the String fields map to columns that allow NULL.
         */
        public final static Property Sum = new Property(3, int.class, "sum", false, "SUM");
        public final static Property Touse1 = new Property(4, int.class, "touse1", false, "TOUSE1");
        public final static Property Touse2 = new Property(5, int.class, "touse2", false, "TOUSE2");
        public final static Property IdNum = new Property(6, String.class, "idNum", false, "ID_NUM");
        public final static Property Note = new Property(7, String.class, "note", false, "NOTE");
        public final static Property SaveDate = new Property(8, String.class, "saveDate", false, "SAVE_DATE");
        public final static Property AlarmDate = new Property(9, String.class, "alarmDate", false, "ALARM_DATE");
    }


    public LoanWishDao(DaoConfig config) {
        super(config);
    }
    
    public LoanWishDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "LOAN_WISH" (...),
        // so running it on a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite assign the id when the entity's id is left unbound, and each
        // new id is larger than any id used before in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"LOAN_WISH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER NOT NULL ," + // 1: cid
                "\"USAGE\" TEXT," + // 2: usage
                "\"SUM\" INTEGER NOT NULL ," + // 3: sum
                "\"TOUSE1\" INTEGER NOT NULL ," + // 4: touse1
                "\"TOUSE2\" INTEGER NOT NULL ," + // 5: touse2
                "\"ID_NUM\" TEXT," + // 6: idNum
                "\"NOTE\" TEXT," + // 7: note
                "\"SAVE_DATE\" TEXT," + // 8: saveDate
                "\"ALARM_DATE\" TEXT);"); // 9: alarmDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite rejects the statement when the table is missing, so execSQL
        // throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOAN_WISH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoanWish entity) {
        // Clearing first matters because a null field is simply left unbound, which SQLite stores
        // as NULL; without the clear, a value bound earlier on the same statement could be stored
        // instead.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound so SQLite generates one on insert, and updateKeyAfterInsert then
        // writes it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are the Properties ordinals plus one, because SQL parameters are counted
        // from 1.
        stmt.bindLong(2, entity.getCid());
 
        String usage = entity.getUsage();
        if (usage != null) {
            stmt.bindString(3, usage);
        }
        stmt.bindLong(4, entity.getSum());
        stmt.bindLong(5, entity.getTouse1());
        stmt.bindLong(6, entity.getTouse2());
 
        String idNum = entity.getIdNum();
        if (idNum != null) {
            stmt.bindString(7, idNum);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(8, note);
        }
 
        String saveDate = entity.getSaveDate();
        if (saveDate != null) {
            stmt.bindString(9, saveDate);
        }
 
        String alarmDate = entity.getAlarmDate();
        if (alarmDate != null) {
            stmt.bindString(10, alarmDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoanWish entity) {
        // Same binding as the DatabaseStatement version above, for a raw SQLiteStatement, so the
        // two must be kept in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCid());
 
        String usage = entity.getUsage();
        if (usage != null) {
            stmt.bindString(3, usage);
        }
        stmt.bindLong(4, entity.getSum());
        stmt.bindLong(5, entity.getTouse1());
        stmt.bindLong(6, entity.getTouse2());
 
        String idNum = entity.getIdNum();
        if (idNum != null) {
            stmt.bindString(7, idNum);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(8, note);
        }
 
        String saveDate = entity.getSaveDate();
        if (saveDate != null) {
            stmt.bindString(9, saveDate);
        }
 
        String alarmDate = entity.getAlarmDate();
        if (alarmDate != null) {
            stmt.bindString(10, alarmDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block; offset lets that block start later in
        // a cursor that joins several tables.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LoanWish readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor in column order; NULL in a nullable
        // column becomes null, while the NOT NULL columns are read directly with getLong or
        // getInt.
        LoanWish entity = new LoanWish( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // usage
            cursor.getInt(offset + 3), // sum
            cursor.getInt(offset + 4), // touse1
            cursor.getInt(offset + 5), // touse2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // idNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // note
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // saveDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // alarmDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LoanWish entity, int offset) {
        // Refills an existing entity in place instead of creating a new one, using the same column
        // mapping as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.getLong(offset + 1));
        entity.setUsage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSum(cursor.getInt(offset + 3));
        entity.setTouse1(cursor.getInt(offset + 4));
        entity.setTouse2(cursor.getInt(offset + 5));
        entity.setIdNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNote(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSaveDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAlarmDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LoanWish entity, long rowId) {
        // Receives the row id SQLite assigned on insert; for example, the first insert into a new
        // table gets rowId 1, which becomes the entity's id and is also returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LoanWish entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LoanWish entity) {
        // Needs a non-null entity, and is true once an id has been set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to update existing LoanWish rows rather than only
        // insert them.
        return true;
    }
    
}
