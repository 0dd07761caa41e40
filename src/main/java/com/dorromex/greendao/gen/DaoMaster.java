/*
 * Builds the database schema for a set of generated DAO classes and hands out sessions that share
 * one database connection. The static create and drop methods call each DAO's table routine in
 * turn, and the open helpers call them when Android creates or upgrades the database file. A
 * DaoMaster instance registers the same DAO classes so that their configurations end up in
 * daoConfigMap, which every new DaoSession receives. Adding an entity means adding its DAO to the
 * create list, the drop list and the constructor's registration list together.
 */
package com.dorromex.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helpers and to the superclass; raising it makes an existing database
     * go through onUpgrade, which in DevOpenHelper wipes all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Runs one DAO after another on the same Database; a failure part way through leaves the
        // earlier tables already created.
        AccfoundDao.createTable(db, ifNotExists);
        AlarmDao.createTable(db, ifNotExists);
        AlarmCommonSetDao.createTable(db, ifNotExists);
        AlarmSetDao.createTable(db, ifNotExists);
        BankDao.createTable(db, ifNotExists);
        CarDao.createTable(db, ifNotExists);
        CareerDao.createTable(db, ifNotExists);
        ContactRecordDao.createTable(db, ifNotExists);
        CreditCardDao.createTable(db, ifNotExists);
        CreditCheckDao.createTable(db, ifNotExists);
        CustomerDao.createTable(db, ifNotExists);
        CustomerFestivalDao.createTable(db, ifNotExists);
        CustomerGroupDao.createTable(db, ifNotExists);
        CustomPropertyDao.createTable(db, ifNotExists);
        FestivalSetDao.createTable(db, ifNotExists);
        FromDao.createTable(db, ifNotExists);
        GroupDao.createTable(db, ifNotExists);
        GuaranteeDao.createTable(db, ifNotExists);
        HouseDao.createTable(db, ifNotExists);
        HousePropertyDao.createTable(db, ifNotExists);
        InsCompanyDao.createTable(db, ifNotExists);
        InsPolicyDao.createTable(db, ifNotExists);
        LoanDao.createTable(db, ifNotExists);
        LoanBankDao.createTable(db, ifNotExists);
        LoanCompanyDao.createTable(db, ifNotExists);
        LoanWishDao.createTable(db, ifNotExists);
        MsgTemplateDao.createTable(db, ifNotExists);
        PhoneNumFreeDao.createTable(db, ifNotExists);
        PhoneNumTempDao.createTable(db, ifNotExists);
        RelationshipDao.createTable(db, ifNotExists);
        TrackRecordDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        UserDefinedInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // onUpgrade passes true so that a table that was never created does not stop the remaining
        // drops.
        AccfoundDao.dropTable(db, ifExists);
        AlarmDao.dropTable(db, ifExists);
        AlarmCommonSetDao.dropTable(db, ifExists);
        AlarmSetDao.dropTable(db, ifExists);
        BankDao.dropTable(db, ifExists);
        CarDao.dropTable(db, ifExists);
        CareerDao.dropTable(db, ifExists);
        ContactRecordDao.dropTable(db, ifExists);
        CreditCardDao.dropTable(db, ifExists);
        CreditCheckDao.dropTable(db, ifExists);
        CustomerDao.dropTable(db, ifExists);
        CustomerFestivalDao.dropTable(db, ifExists);
        CustomerGroupDao.dropTable(db, ifExists);
        CustomPropertyDao.dropTable(db, ifExists);
        FestivalSetDao.dropTable(db, ifExists);
        FromDao.dropTable(db, ifExists);
        GroupDao.dropTable(db, ifExists);
        GuaranteeDao.dropTable(db, ifExists);
        HouseDao.dropTable(db, ifExists);
        HousePropertyDao.dropTable(db, ifExists);
        InsCompanyDao.dropTable(db, ifExists);
        InsPolicyDao.dropTable(db, ifExists);
        LoanDao.dropTable(db, ifExists);
        LoanBankDao.dropTable(db, ifExists);
        LoanCompanyDao.dropTable(db, ifExists);
        LoanWishDao.dropTable(db, ifExists);
        MsgTemplateDao.dropTable(db, ifExists);
        PhoneNumFreeDao.dropTable(db, ifExists);
        PhoneNumTempDao.dropTable(db, ifExists);
        RelationshipDao.dropTable(db, ifExists);
        TrackRecordDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        UserDefinedInfoDao.dropTable(db, ifExists);
    }
    
    /**
     * Left abstract because it only supplies onCreate; each subclass must decide how onUpgrade
     * moves data between versions.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The helper compares this version with the one stored in the database file to choose
            // between onCreate, onUpgrade or neither.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }   

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Called for a brand new file, so no existence guard is requested for the tables.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        } 

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping before onCreate matters, because onCreate creates the tables without an
            // existence guard. For example, moving from version 1 to 2 drops all the tables and
            // then recreates them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, and onCreate or onUpgrade finishes before the
        // DaoMaster below is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        // The helper is not kept, so this session's connection is not closed anywhere in this
        // class.
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw Android SQLiteDatabase so that it goes through the same Database interface
        // as the helper path.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds that DAO's configuration to daoConfigMap. A DAO left out here
        // gets no configuration, so sessions cannot reach it.
        registerDaoClass(AccfoundDao.class);
        registerDaoClass(AlarmDao.class);
        registerDaoClass(AlarmCommonSetDao.class);
        registerDaoClass(AlarmSetDao.class);
        registerDaoClass(BankDao.class);
        registerDaoClass(CarDao.class);
        registerDaoClass(CareerDao.class);
        registerDaoClass(ContactRecordDao.class);
        registerDaoClass(CreditCardDao.class);
        registerDaoClass(CreditCheckDao.class);
        registerDaoClass(CustomerDao.class);
        registerDaoClass(CustomerFestivalDao.class);
        registerDaoClass(CustomerGroupDao.class);
        registerDaoClass(CustomPropertyDao.class);
        registerDaoClass(FestivalSetDao.class);
        registerDaoClass(FromDao.class);
        registerDaoClass(GroupDao.class);
        registerDaoClass(GuaranteeDao.class);
        registerDaoClass(HouseDao.class);
        registerDaoClass(HousePropertyDao.class);
        registerDaoClass(InsCompanyDao.class);
        registerDaoClass(InsPolicyDao.class);
        registerDaoClass(LoanDao.class);
        registerDaoClass(LoanBankDao.class);
        registerDaoClass(LoanCompanyDao.class);
        registerDaoClass(LoanWishDao.class);
        registerDaoClass(MsgTemplateDao.class);
        registerDaoClass(PhoneNumFreeDao.class);
        registerDaoClass(PhoneNumTempDao.class);
        registerDaoClass(RelationshipDao.class);
        registerDaoClass(TrackRecordDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(UserDefinedInfoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The default Session scope gives each session its own identity cache, so two sessions can
        // hold separate objects for the same row.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The caller picks the scope. For example, IdentityScopeType.None builds a fresh entity
        // object on every load.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
