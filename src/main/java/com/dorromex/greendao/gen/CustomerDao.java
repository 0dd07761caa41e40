/*
 * Maps Customer objects to the nineteen-column CUSTOMER table through greenDAO's AbstractDao. The
 * id and the text fields (name, the three phones, gender, marriage, from, career, compName, idNum,
 * note and birthday) are nullable. Age, salary, isStar, cdate, tdate and times are primitives
 * stored in NOT NULL columns. Writes flow through the two bindValues overloads and reads through
 * readKey and the two readEntity overloads; every one of these paths, plus createTable, shares one
 * column order given by the ordinals in Properties. SQLite assigns the key on insert, and
 * updateKeyAfterInsert stores it on the object.
 */
package com.dorromex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.xdkhgl.entity.Customer;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 客户信息 */
public class CustomerDao extends AbstractDao<Customer, Long> {

    public static final String TABLENAME = "CUSTOMER";

    public static class Properties {
        /**
         * Each Property lists the ordinal, Java type, field name, primary-key flag and column
         * name. Only Id is the primary key, and the ordinal is the column's position in every
         * cursor read.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property SecondPhone = new Property(3, String.class, "secondPhone", false, "SECOND_PHONE");
        public final static Property ThirdPhone = new Property(4, String.class, "thirdPhone", false, "THIRD_PHONE");
        public final static Property Age = new Property(5, int.class, "age", false, "AGE");
        public final static Property Gender = new Property(6, String.class, "gender", false, "GENDER");
        public final static Property Marriage = new Property(7, String.class, "marriage", false, "MARRIAGE");
        /**
         * The Java field from maps to a column named FROM, which is an SQL keyword. createTable
         * double-quotes it, and any hand-written SQL that names this column must quote it too.
         */
        public final static Property From = new Property(8, String.class, "from", false, "FROM");
        public final static Property Career = new Property(9, String.class, "career", false, "CAREER");
        public final static Property CompName = new Property(10, String.class, "compName", false, "COMP_NAME");
        public final static Property Salary = new Property(11, int.class, "salary", false, "SALARY");
        public final static Property IdNum = new Property(12, String.class, "idNum", false, "ID_NUM");
        public final static Property Note = new Property(13, String.class, "note", false, "NOTE");
        /**
         * isStar is an int rather than a boolean; it is stored in a NOT NULL INTEGER column and
         * read back with getInt.
         */
        public final static Property IsStar = new Property(14, int.class, "isStar", false, "IS_STAR");
        /**
         * cdate and tdate hold long values, bound unchanged at indexes 16 and 17 and read back
         * with getLong at offsets 15 and 16.
         */
        public final static Property Cdate = new Property(15, long.class, "cdate", false, "CDATE");
        public final static Property Tdate = new Property(16, long.class, "tdate", false, "TDATE");
        public final static Property Times = new Property(17, int.class, "times", false, "TIMES");
        /**
         * birthday is a String in a TEXT column, not a date type, so ordering by it compares
         * characters.
         */
        public final static Property Birthday = new Property(18, String.class, "birthday", false, "BIRTHDAY");
    }

    public CustomerDao(DaoConfig config) {
        super(config);
    }

    public CustomerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails when the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals exactly, since reads use
        // positions rather than names; moving a column would shift every later field.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PHONE\" TEXT," + // 2: phone
                "\"SECOND_PHONE\" TEXT," + // 3: secondPhone
                "\"THIRD_PHONE\" TEXT," + // 4: thirdPhone
                "\"AGE\" INTEGER NOT NULL ," + // 5: age
                "\"GENDER\" TEXT," + // 6: gender
                "\"MARRIAGE\" TEXT," + // 7: marriage
                "\"FROM\" TEXT," + // 8: from
                "\"CAREER\" TEXT," + // 9: career
                "\"COMP_NAME\" TEXT," + // 10: compName
                "\"SALARY\" INTEGER NOT NULL ," + // 11: salary
                "\"ID_NUM\" TEXT," + // 12: idNum
                "\"NOTE\" TEXT," + // 13: note
                "\"IS_STAR\" INTEGER NOT NULL ," + // 14: isStar
                "\"CDATE\" INTEGER NOT NULL ," + // 15: cdate
                "\"TDATE\" INTEGER NOT NULL ," + // 16: tdate
                "\"TIMES\" INTEGER NOT NULL ," + // 17: times
                "\"BIRTHDAY\" TEXT);"); // 18: birthday
    }

    public static void dropTable(Database db, boolean ifExists) {
        // The name is quoted to match createTable; with ifExists true, a missing table is not an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Customer entity) {
        // Required because the statement is reused: a null name, phone or other text field is
        // simply not bound, and only a cleared slot ensures it becomes NULL rather than the
        // previous customer's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
        String secondPhone = entity.getSecondPhone();
        if (secondPhone != null) {
            stmt.bindString(4, secondPhone);
        }
        String thirdPhone = entity.getThirdPhone();
        if (thirdPhone != null) {
            stmt.bindString(5, thirdPhone);
        }
        // age is bound unconditionally at index 6, which is ordinal 5 plus one; primitive fields
        // cannot be null.
        stmt.bindLong(6, entity.getAge());
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(7, gender);
        }
        String marriage = entity.getMarriage();
        if (marriage != null) {
            stmt.bindString(8, marriage);
        }
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(9, from);
        }
        String career = entity.getCareer();
        if (career != null) {
            stmt.bindString(10, career);
        }
        String compName = entity.getCompName();
        if (compName != null) {
            stmt.bindString(11, compName);
        }
        // salary is an int widened to long; a salary of 8000 binds as 8000 at index 12.
        stmt.bindLong(12, entity.getSalary());
        String idNum = entity.getIdNum();
        if (idNum != null) {
            stmt.bindString(13, idNum);
        }
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(14, note);
        }
        // Four primitive columns in a row, isStar, cdate, tdate and times, are bound at indexes 15
        // through 18, and none of them can be skipped.
        stmt.bindLong(15, entity.getIsStar());
        stmt.bindLong(16, entity.getCdate());
        stmt.bindLong(17, entity.getTdate());
        stmt.bindLong(18, entity.getTimes());
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(19, birthday);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Customer entity) {
        // Duplicates the DatabaseStatement overload for the raw Android statement; each field's
        // index must match it exactly.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
        String secondPhone = entity.getSecondPhone();
        if (secondPhone != null) {
            stmt.bindString(4, secondPhone);
        }
        String thirdPhone = entity.getThirdPhone();
        if (thirdPhone != null) {
            stmt.bindString(5, thirdPhone);
        }
        stmt.bindLong(6, entity.getAge());
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(7, gender);
        }
        String marriage = entity.getMarriage();
        if (marriage != null) {
            stmt.bindString(8, marriage);
        }
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(9, from);
        }
        String career = entity.getCareer();
        if (career != null) {
            stmt.bindString(10, career);
        }
        String compName = entity.getCompName();
        if (compName != null) {
            stmt.bindString(11, compName);
        }
        stmt.bindLong(12, entity.getSalary());
        String idNum = entity.getIdNum();
        if (idNum != null) {
            stmt.bindString(13, idNum);
        }
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(14, note);
        }
        stmt.bindLong(15, entity.getIsStar());
        stmt.bindLong(16, entity.getCdate());
        stmt.bindLong(17, entity.getTdate());
        stmt.bindLong(18, entity.getTimes());
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(19, birthday);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Looks up the key without building the object; a NULL _id yields null rather than
        // whatever getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Customer readEntity(Cursor cursor, int offset) {
        // Builds a new Customer from columns offset through offset+18. Nullable fields test isNull
        // first, while the six primitive columns are read directly. Example: with offset 0, phone
        // comes from column 2 and birthday from column 18.
        Customer entity = new Customer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // secondPhone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thirdPhone
            cursor.getInt(offset + 5), // age
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gender
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // marriage
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // from
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // career
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // compName
            cursor.getInt(offset + 11), // salary
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // idNum
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // note
            cursor.getInt(offset + 14), // isStar
            cursor.getLong(offset + 15), // cdate
            cursor.getLong(offset + 16), // tdate
            cursor.getInt(offset + 17), // times
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // birthday
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Customer entity, int offset) {
        // Overwrites every field of an existing customer with the row's values, using the same
        // offsets as the constructor path, so no field is left unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSecondPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setThirdPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAge(cursor.getInt(offset + 5));
        entity.setGender(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMarriage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFrom(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCareer(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCompName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSalary(cursor.getInt(offset + 11));
        entity.setIdNum(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNote(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsStar(cursor.getInt(offset + 14));
        entity.setCdate(cursor.getLong(offset + 15));
        entity.setTdate(cursor.getLong(offset + 16));
        entity.setTimes(cursor.getInt(offset + 17));
        entity.setBirthday(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Customer entity, long rowId) {
        // SQLite's row id for the new row is its AUTOINCREMENT key; storing it on the entity lets
        // getKey return it for later operations on this row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Customer entity) {
        // Returns null for a null customer rather than throwing; otherwise it returns the id,
        // which is null until one is assigned.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Customer entity) {
        // There is no null check on entity, so callers must pass a customer; the result is true
        // only once an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // A constant true, so AbstractDao may treat Customer objects as changeable, matching the
        // setter-based readEntity above.
        return true;
    }

}
