/*
 * Builds one DAO per entity type for a single database handle and keeps them for the session's
 * lifetime. The constructor first copies each entity's DaoConfig from the supplied map and sets up
 * that copy's identity scope. It then creates each DAO on its copy with this session as owner, and
 * registers each DAO under its entity class so the session's generic entity operations can find
 * it. clear() empties every copy's identity scope, and the getters hand out the DAO instances
 * built once in the constructor.
 */
package com.dorromex.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dorromex.xdkhgl.entity.Accfound;
import com.dorromex.xdkhgl.entity.Alarm;
import com.dorromex.xdkhgl.entity.AlarmCommonSet;
import com.dorromex.xdkhgl.entity.AlarmSet;
import com.dorromex.xdkhgl.entity.Bank;
import com.dorromex.xdkhgl.entity.Car;
import com.dorromex.xdkhgl.entity.Career;
import com.dorromex.xdkhgl.entity.ContactRecord;
import com.dorromex.xdkhgl.entity.CreditCard;
import com.dorromex.xdkhgl.entity.CreditCheck;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.CustomerFestival;
import com.dorromex.xdkhgl.entity.CustomerGroup;
import com.dorromex.xdkhgl.entity.CustomProperty;
import com.dorromex.xdkhgl.entity.FestivalSet;
import com.dorromex.xdkhgl.entity.From;
import com.dorromex.xdkhgl.entity.Group;
import com.dorromex.xdkhgl.entity.Guarantee;
import com.dorromex.xdkhgl.entity.House;
import com.dorromex.xdkhgl.entity.HouseProperty;
import com.dorromex.xdkhgl.entity.InsCompany;
import com.dorromex.xdkhgl.entity.InsPolicy;
import com.dorromex.xdkhgl.entity.Loan;
import com.dorromex.xdkhgl.entity.LoanBank;
import com.dorromex.xdkhgl.entity.LoanCompany;
import com.dorromex.xdkhgl.entity.LoanWish;
import com.dorromex.xdkhgl.entity.MsgTemplate;
import com.dorromex.xdkhgl.entity.PhoneNumFree;
import com.dorromex.xdkhgl.entity.PhoneNumTemp;
import com.dorromex.xdkhgl.entity.Relationship;
import com.dorromex.xdkhgl.entity.TrackRecord;
import com.dorromex.xdkhgl.entity.User;
import com.dorromex.xdkhgl.entity.UserDefinedInfo;

/** Holds one DAO per entity, each with its own copy of the master's DaoConfig. */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per entity, created in the constructor and never replaced. Each holds the
     * identity scope that its DAO uses and that clear() empties.
     */
    private final DaoConfig accfoundDaoConfig;
    private final DaoConfig alarmDaoConfig;
    private final DaoConfig alarmCommonSetDaoConfig;
    private final DaoConfig alarmSetDaoConfig;
    private final DaoConfig bankDaoConfig;
    private final DaoConfig carDaoConfig;
    private final DaoConfig careerDaoConfig;
    private final DaoConfig contactRecordDaoConfig;
    private final DaoConfig creditCardDaoConfig;
    private final DaoConfig creditCheckDaoConfig;
    private final DaoConfig customerDaoConfig;
    private final DaoConfig customerFestivalDaoConfig;
    private final DaoConfig customerGroupDaoConfig;
    private final DaoConfig customPropertyDaoConfig;
    private final DaoConfig festivalSetDaoConfig;
    private final DaoConfig fromDaoConfig;
    private final DaoConfig groupDaoConfig;
    private final DaoConfig guaranteeDaoConfig;
    private final DaoConfig houseDaoConfig;
    private final DaoConfig housePropertyDaoConfig;
    private final DaoConfig insCompanyDaoConfig;
    private final DaoConfig insPolicyDaoConfig;
    private final DaoConfig loanDaoConfig;
    private final DaoConfig loanBankDaoConfig;
    private final DaoConfig loanCompanyDaoConfig;
    private final DaoConfig loanWishDaoConfig;
    private final DaoConfig msgTemplateDaoConfig;
    private final DaoConfig phoneNumFreeDaoConfig;
    private final DaoConfig phoneNumTempDaoConfig;
    private final DaoConfig relationshipDaoConfig;
    private final DaoConfig trackRecordDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig userDefinedInfoDaoConfig;

    /**
     * Each DAO is built once from the matching config above, so every getter call returns the same
     * instance for the life of the session.
     */
    private final AccfoundDao accfoundDao;
    private final AlarmDao alarmDao;
    private final AlarmCommonSetDao alarmCommonSetDao;
    private final AlarmSetDao alarmSetDao;
    private final BankDao bankDao;
    private final CarDao carDao;
    private final CareerDao careerDao;
    private final ContactRecordDao contactRecordDao;
    private final CreditCardDao creditCardDao;
    private final CreditCheckDao creditCheckDao;
    private final CustomerDao customerDao;
    private final CustomerFestivalDao customerFestivalDao;
    private final CustomerGroupDao customerGroupDao;
    private final CustomPropertyDao customPropertyDao;
    private final FestivalSetDao festivalSetDao;
    private final FromDao fromDao;
    private final GroupDao groupDao;
    private final GuaranteeDao guaranteeDao;
    private final HouseDao houseDao;
    private final HousePropertyDao housePropertyDao;
    private final InsCompanyDao insCompanyDao;
    private final InsPolicyDao insPolicyDao;
    private final LoanDao loanDao;
    private final LoanBankDao loanBankDao;
    private final LoanCompanyDao loanCompanyDao;
    private final LoanWishDao loanWishDao;
    private final MsgTemplateDao msgTemplateDao;
    private final PhoneNumFreeDao phoneNumFreeDao;
    private final PhoneNumTempDao phoneNumTempDao;
    private final RelationshipDao relationshipDao;
    private final TrackRecordDao trackRecordDao;
    private final UserDao userDao;
    private final UserDefinedInfoDao userDefinedInfoDao;

    /**
     * daoConfigMap must contain an entry for every DAO class read below; a missing entry makes get
     * return null and the clone call throw NullPointerException. type is applied to every entity's
     * identity scope in the same way.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Passes the database handle to AbstractDaoSession, which uses it for the session's
        // database work.
        super(db);

        // The entry from the map is cloned before initIdentityScope is called, so the scope is set
        // up on this session's own copy rather than on the shared map entry.
        accfoundDaoConfig = daoConfigMap.get(AccfoundDao.class).clone();
        // With IdentityScopeType.Session, loading the same key twice returns the same cached
        // object. With IdentityScopeType.None, each load builds a new object.
        accfoundDaoConfig.initIdentityScope(type);

        alarmDaoConfig = daoConfigMap.get(AlarmDao.class).clone();
        alarmDaoConfig.initIdentityScope(type);

        alarmCommonSetDaoConfig = daoConfigMap.get(AlarmCommonSetDao.class).clone();
        alarmCommonSetDaoConfig.initIdentityScope(type);

        alarmSetDaoConfig = daoConfigMap.get(AlarmSetDao.class).clone();
        alarmSetDaoConfig.initIdentityScope(type);

        bankDaoConfig = daoConfigMap.get(BankDao.class).clone();
        bankDaoConfig.initIdentityScope(type);

        carDaoConfig = daoConfigMap.get(CarDao.class).clone();
        carDaoConfig.initIdentityScope(type);

        careerDaoConfig = daoConfigMap.get(CareerDao.class).clone();
        careerDaoConfig.initIdentityScope(type);

        contactRecordDaoConfig = daoConfigMap.get(ContactRecordDao.class).clone();
        contactRecordDaoConfig.initIdentityScope(type);

        creditCardDaoConfig = daoConfigMap.get(CreditCardDao.class).clone();
        creditCardDaoConfig.initIdentityScope(type);

        creditCheckDaoConfig = daoConfigMap.get(CreditCheckDao.class).clone();
        creditCheckDaoConfig.initIdentityScope(type);

        customerDaoConfig = daoConfigMap.get(CustomerDao.class).clone();
        customerDaoConfig.initIdentityScope(type);

        customerFestivalDaoConfig = daoConfigMap.get(CustomerFestivalDao.class).clone();
        customerFestivalDaoConfig.initIdentityScope(type);

        customerGroupDaoConfig = daoConfigMap.get(CustomerGroupDao.class).clone();
        customerGroupDaoConfig.initIdentityScope(type);

        customPropertyDaoConfig = daoConfigMap.get(CustomPropertyDao.class).clone();
        customPropertyDaoConfig.initIdentityScope(type);

        festivalSetDaoConfig = daoConfigMap.get(FestivalSetDao.class).clone();
        festivalSetDaoConfig.initIdentityScope(type);

        fromDaoConfig = daoConfigMap.get(FromDao.class).clone();
        fromDaoConfig.initIdentityScope(type);

        groupDaoConfig = daoConfigMap.get(GroupDao.class).clone();
        groupDaoConfig.initIdentityScope(type);

        guaranteeDaoConfig = daoConfigMap.get(GuaranteeDao.class).clone();
        guaranteeDaoConfig.initIdentityScope(type);

        houseDaoConfig = daoConfigMap.get(HouseDao.class).clone();
        houseDaoConfig.initIdentityScope(type);

        housePropertyDaoConfig = daoConfigMap.get(HousePropertyDao.class).clone();
        housePropertyDaoConfig.initIdentityScope(type);

        insCompanyDaoConfig = daoConfigMap.get(InsCompanyDao.class).clone();
        insCompanyDaoConfig.initIdentityScope(type);

        insPolicyDaoConfig = daoConfigMap.get(InsPolicyDao.class).clone();
        insPolicyDaoConfig.initIdentityScope(type);

        loanDaoConfig = daoConfigMap.get(LoanDao.class).clone();
        loanDaoConfig.initIdentityScope(type);

        loanBankDaoConfig = daoConfigMap.get(LoanBankDao.class).clone();
        loanBankDaoConfig.initIdentityScope(type);

        loanCompanyDaoConfig = daoConfigMap.get(LoanCompanyDao.class).clone();
        loanCompanyDaoConfig.initIdentityScope(type);

        loanWishDaoConfig = daoConfigMap.get(LoanWishDao.class).clone();
        loanWishDaoConfig.initIdentityScope(type);

        msgTemplateDaoConfig = daoConfigMap.get(MsgTemplateDao.class).clone();
        msgTemplateDaoConfig.initIdentityScope(type);

        phoneNumFreeDaoConfig = daoConfigMap.get(PhoneNumFreeDao.class).clone();
        phoneNumFreeDaoConfig.initIdentityScope(type);

        phoneNumTempDaoConfig = daoConfigMap.get(PhoneNumTempDao.class).clone();
        phoneNumTempDaoConfig.initIdentityScope(type);

        relationshipDaoConfig = daoConfigMap.get(RelationshipDao.class).clone();
        relationshipDaoConfig.initIdentityScope(type);

        trackRecordDaoConfig = daoConfigMap.get(TrackRecordDao.class).clone();
        trackRecordDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        userDefinedInfoDaoConfig = daoConfigMap.get(UserDefinedInfoDao.class).clone();
        userDefinedInfoDaoConfig.initIdentityScope(type);

        // DAOs are created only after all configs are ready because each constructor takes its
        // config. Passing this ties each DAO to this session.
        accfoundDao = new AccfoundDao(accfoundDaoConfig, this);
        alarmDao = new AlarmDao(alarmDaoConfig, this);
        alarmCommonSetDao = new AlarmCommonSetDao(alarmCommonSetDaoConfig, this);
        alarmSetDao = new AlarmSetDao(alarmSetDaoConfig, this);
        bankDao = new BankDao(bankDaoConfig, this);
        carDao = new CarDao(carDaoConfig, this);
        careerDao = new CareerDao(careerDaoConfig, this);
        contactRecordDao = new ContactRecordDao(contactRecordDaoConfig, this);
        creditCardDao = new CreditCardDao(creditCardDaoConfig, this);
        creditCheckDao = new CreditCheckDao(creditCheckDaoConfig, this);
        customerDao = new CustomerDao(customerDaoConfig, this);
        customerFestivalDao = new CustomerFestivalDao(customerFestivalDaoConfig, this);
        customerGroupDao = new CustomerGroupDao(customerGroupDaoConfig, this);
        customPropertyDao = new CustomPropertyDao(customPropertyDaoConfig, this);
        festivalSetDao = new FestivalSetDao(festivalSetDaoConfig, this);
        fromDao = new FromDao(fromDaoConfig, this);
        groupDao = new GroupDao(groupDaoConfig, this);
        guaranteeDao = new GuaranteeDao(guaranteeDaoConfig, this);
        houseDao = new HouseDao(houseDaoConfig, this);
        housePropertyDao = new HousePropertyDao(housePropertyDaoConfig, this);
        insCompanyDao = new InsCompanyDao(insCompanyDaoConfig, this);
        insPolicyDao = new InsPolicyDao(insPolicyDaoConfig, this);
        loanDao = new LoanDao(loanDaoConfig, this);
        loanBankDao = new LoanBankDao(loanBankDaoConfig, this);
        loanCompanyDao = new LoanCompanyDao(loanCompanyDaoConfig, this);
        loanWishDao = new LoanWishDao(loanWishDaoConfig, this);
        msgTemplateDao = new MsgTemplateDao(msgTemplateDaoConfig, this);
        phoneNumFreeDao = new PhoneNumFreeDao(phoneNumFreeDaoConfig, this);
        phoneNumTempDao = new PhoneNumTempDao(phoneNumTempDaoConfig, this);
        relationshipDao = new RelationshipDao(relationshipDaoConfig, this);
        trackRecordDao = new TrackRecordDao(trackRecordDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        userDefinedInfoDao = new UserDefinedInfoDao(userDefinedInfoDaoConfig, this);

        // Registration maps each entity class to its DAO, so the session's generic methods taking
        // an entity can send it to the right DAO, for example a CustomerFestival to
        // customerFestivalDao. It must come after the DAOs exist, or null would be registered.
        registerDao(Accfound.class, accfoundDao);
        registerDao(Alarm.class, alarmDao);
        registerDao(AlarmCommonSet.class, alarmCommonSetDao);
        registerDao(AlarmSet.class, alarmSetDao);
        registerDao(Bank.class, bankDao);
        registerDao(Car.class, carDao);
        registerDao(Career.class, careerDao);
        registerDao(ContactRecord.class, contactRecordDao);
        registerDao(CreditCard.class, creditCardDao);
        registerDao(CreditCheck.class, creditCheckDao);
        registerDao(Customer.class, customerDao);
        registerDao(CustomerFestival.class, customerFestivalDao);
        registerDao(CustomerGroup.class, customerGroupDao);
        registerDao(CustomProperty.class, customPropertyDao);
        registerDao(FestivalSet.class, festivalSetDao);
        registerDao(From.class, fromDao);
        registerDao(Group.class, groupDao);
        registerDao(Guarantee.class, guaranteeDao);
        registerDao(House.class, houseDao);
        registerDao(HouseProperty.class, housePropertyDao);
        registerDao(InsCompany.class, insCompanyDao);
        registerDao(InsPolicy.class, insPolicyDao);
        registerDao(Loan.class, loanDao);
        registerDao(LoanBank.class, loanBankDao);
        registerDao(LoanCompany.class, loanCompanyDao);
        registerDao(LoanWish.class, loanWishDao);
        registerDao(MsgTemplate.class, msgTemplateDao);
        registerDao(PhoneNumFree.class, phoneNumFreeDao);
        registerDao(PhoneNumTemp.class, phoneNumTempDao);
        registerDao(Relationship.class, relationshipDao);
        registerDao(TrackRecord.class, trackRecordDao);
        registerDao(User.class, userDao);
        registerDao(UserDefinedInfo.class, userDefinedInfoDao);
    }

    /**
     * Example with a Session scope: loading Customer 3 twice returns one instance; after clear(),
     * the next load of id 3 builds a new object from the current row, so edits made outside this
     * session become visible. Rows in the database are not touched.
     */
    public void clear() {
        accfoundDaoConfig.clearIdentityScope();
        alarmDaoConfig.clearIdentityScope();
        alarmCommonSetDaoConfig.clearIdentityScope();
        alarmSetDaoConfig.clearIdentityScope();
        bankDaoConfig.clearIdentityScope();
        carDaoConfig.clearIdentityScope();
        careerDaoConfig.clearIdentityScope();
        contactRecordDaoConfig.clearIdentityScope();
        creditCardDaoConfig.clearIdentityScope();
        creditCheckDaoConfig.clearIdentityScope();
        customerDaoConfig.clearIdentityScope();
        customerFestivalDaoConfig.clearIdentityScope();
        customerGroupDaoConfig.clearIdentityScope();
        customPropertyDaoConfig.clearIdentityScope();
        festivalSetDaoConfig.clearIdentityScope();
        fromDaoConfig.clearIdentityScope();
        groupDaoConfig.clearIdentityScope();
        guaranteeDaoConfig.clearIdentityScope();
        houseDaoConfig.clearIdentityScope();
        housePropertyDaoConfig.clearIdentityScope();
        insCompanyDaoConfig.clearIdentityScope();
        insPolicyDaoConfig.clearIdentityScope();
        loanDaoConfig.clearIdentityScope();
        loanBankDaoConfig.clearIdentityScope();
        loanCompanyDaoConfig.clearIdentityScope();
        loanWishDaoConfig.clearIdentityScope();
        msgTemplateDaoConfig.clearIdentityScope();
        phoneNumFreeDaoConfig.clearIdentityScope();
        phoneNumTempDaoConfig.clearIdentityScope();
        relationshipDaoConfig.clearIdentityScope();
        trackRecordDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        userDefinedInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, which shares this session's config and identity
     * scope.
     */
    public AccfoundDao getAccfoundDao() {
        return accfoundDao;
    }

    public AlarmDao getAlarmDao() {
        return alarmDao;
    }

    public AlarmCommonSetDao getAlarmCommonSetDao() {
        return alarmCommonSetDao;
    }

    public CarDao getCarDao() {
        return carDao;
    }

    public ContactRecordDao getContactRecordDao() {
        return contactRecordDao;
    }

    public CreditCardDao getCreditCardDao() {
        return creditCardDao;
    }

    public CreditCheckDao getCreditCheckDao() {
        return creditCheckDao;
    }

    public CustomerDao getCustomerDao() {
        return customerDao;
    }

    /**
     * The returned DAO is the CustomerFestivalDao built on this session's customerFestival config,
     * so its loads use this session's identity scope.
     */
    public CustomerFestivalDao getCustomerFestivalDao() {
        return customerFestivalDao;
    }

    public CustomPropertyDao getCustomPropertyDao() {
        return customPropertyDao;
    }

    public FestivalSetDao getFestivalSetDao() {
        return festivalSetDao;
    }

    public GuaranteeDao getGuaranteeDao() {
        return guaranteeDao;
    }

    public HouseDao getHouseDao() {
        return houseDao;
    }

    public InsPolicyDao getInsPolicyDao() {
        return insPolicyDao;
    }

    public LoanDao getLoanDao() {
        return loanDao;
    }

    public LoanWishDao getLoanWishDao() {
        return loanWishDao;
    }

    public MsgTemplateDao getMsgTemplateDao() {
        return msgTemplateDao;
    }

    public PhoneNumFreeDao getPhoneNumFreeDao() {
        return phoneNumFreeDao;
    }

    public PhoneNumTempDao getPhoneNumTempDao() {
        return phoneNumTempDao;
    }

    public RelationshipDao getRelationshipDao() {
        return relationshipDao;
    }

    /**
     * Like the other getters, it returns a field set once in the constructor, so callers can keep
     * the reference for as long as the session lives.
     */
    public TrackRecordDao getTrackRecordDao() {
        return trackRecordDao;
    }
}
