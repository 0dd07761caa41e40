/*
 * Sets up process-wide state when the app starts and hands it out through a static instance.
 * onCreate stores the application context and instance, starts the push, HTTP, cloud and xUtils
 * libraries, starts NoticeService, seeds a default alarm row and records launch flags in
 * preferences. The logged-in user is cached in memory and persisted as JSON in preferences. Its id
 * picks the per-user folder that holds the greenDAO database, which getDaoSession opens once per
 * process. resetDaoSession restarts the app so the next process opens the database of whichever
 * user is stored at that point.
 */
package com.dorromex.xdkhgl;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVOSCloud;
import com.dorromex.greendao.gen.AlarmCommonSetDao;
import com.dorromex.greendao.gen.DaoMaster;
import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.xdkhgl.entity.AlarmCommonSet;
import com.dorromex.xdkhgl.ui.mine.login.LoginBean;
import com.dorromex.xdkhgl.ui.mine.login.SplashActivity;
import com.dorromex.xdkhgl.util.Constants;
import com.dorromex.xdkhgl.util.PreferencesUtils;
import com.dorromex.xdkhgl.util.calendar.LunarCalendar;
import com.dorromex.xdkhgl.util.currency.FileUtils;
import com.dorromex.xdkhgl.util.currency.LogUtils;
import com.dorromex.xdkhgl.util.currency.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.logging.Level;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.xutils.x;

public class XdkhglApplication extends Application {
    public static final String TAG = XdkhglApplication.class.getSimpleName();
    public static final boolean ENCRYPTED = false;
    /**
     * Set in onCreate and static, so code without a Context of its own can reach preferences and
     * services.
     */
    public static Context context;
    /**
     * Assigned to this in onCreate; getDaoSession reads and writes its fields through
     * getInstance().
     */
    static XdkhglApplication instance;
    /**
     * In-memory copy of the user stored under the "userinfo" preference key, filled lazily by
     * getUserinfo.
     */
    LoginBean userinfo;
    private DaoMaster daoMaster;
    private DaoSession daoSession = null;
    private String filterValues;
    /**
     * Folder name used for the database when no user is stored, and always by
     * getDefaultDatabaseFilePath.
     */
    private static final String DEFAULT_USERID="DEFAULT";
    /**
     * 是否是首次进入
     */
    Boolean isFirstIn = false;

    public static synchronized XdkhglApplication getInstance() {
        if (instance == null)
            instance = new XdkhglApplication();
        return instance;
    }


    /**
     * Reads and parses the stored JSON only while the cache is null, so after setUserinfo the
     * cached object is returned without touching preferences. If parsing gives no user, the cache
     * stays null and each later call reads preferences again.
     */
    public LoginBean getUserinfo() {
        if (userinfo == null){
            String jsonstr = PreferencesUtils.getString(context, "userinfo");
            userinfo = JSON.parseObject(jsonstr, LoginBean.class);
        }
        return userinfo;
    }

    /**
     * Updates the cache and the stored JSON together. The database already opened stays in the old
     * user's folder until the process restarts, see resetDaoSession.
     */
    public void setUserinfo(LoginBean userinfo) {
        this.userinfo = userinfo;
        PreferencesUtils.putString(context, "userinfo", JSON.toJSONString(userinfo));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Both statics must be set before the calls below, because alarmSetDefault reaches
        // getDaoSession, getUserinfo and the preference helpers, which use them.
        context = getApplicationContext();
        instance = this;

        initJPush();
        initOkGo();
        initX();

        Utils.init(this);
        AVOSCloud.initialize(this, "YOUR_AVOSCLOUD_APP_ID", "YOUR_AVOSCLOUD_APP_KEY");

        LogUtils.init(false, false, 'd', "LogUtils");

        // A failure to start the service is swallowed so the rest of the setup still runs.
        try {
            startService(new Intent(context, NoticeService.class));
        } catch (Exception e) {
        }

        // Opens the database for the stored user as a side effect; any error is printed and
        // startup continues.
        try {
            alarmSetDefault();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //农历转换，获取当日农历
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);    //获取年
        int month = calendar.get(Calendar.MONTH);   //获取月份，0表示1月份
        int day = calendar.get(Calendar.DAY_OF_MONTH);    //获取当前天数
        LunarCalendar lunarCalendar = new LunarCalendar();
        lunarCalendar.getLunarDate(year, month + 1, day, false);

        /**
         * 判断是不是首次进入
         */
        isFirstIn = PreferencesUtils.getBoolean(context,"isFirstIn", true );
        // Only the first launch after the preferences were created gets here, and it clears the
        // flag. The marker file then decides FIRST_INSTALL: if the file already exists the value
        // is false, otherwise the file is created and the value is true. Later launches skip this
        // block, so FIRST_INSTALL keeps the value written here.
        if (isFirstIn) {
            PreferencesUtils.putBoolean(context,"isFirstIn", false );
            if(FileUtils.isFileExists(Constants.CHECK_FILE_PATH)){
                PreferencesUtils.putBoolean(context,"FIRST_INSTALL",false);
            }else {
                FileUtils.createOrExistsFile(Constants.CHECK_FILE_PATH);
                PreferencesUtils.putBoolean(context,"FIRST_INSTALL",true);
            }
        }
    }

    /**
     * Seeds the alarm settings table only when it has no rows, so values already stored survive
     * restarts. insertOrReplace returns the row id, and a value above zero is logged.
     */
    private void alarmSetDefault() {
        DaoSession session = getDaoSession();
        AlarmCommonSetDao alarmCommonSetDao = session.getAlarmCommonSetDao();

        List<AlarmCommonSet> alarmCommonSetList = null;
        AlarmCommonSet alarmCommonSet = getAlarmCommonSet();

        if (alarmCommonSetDao != null) {
            alarmCommonSetList = alarmCommonSetDao.queryBuilder().list();
        }

        if (alarmCommonSetList == null || alarmCommonSetList.size() <= 0) {
            if (alarmCommonSetDao.insertOrReplace(alarmCommonSet) > 0) {
                Log.d(TAG, "AlarmCommonSet");
            }
        }
    }

    /**
     * Builds the default row from fixed strings; loan and id are left null.
     */
    private AlarmCommonSet getAlarmCommonSet() {
        AlarmCommonSet alarmCommonSet = new AlarmCommonSet();
        alarmCommonSet.setLoanHouse("6");
        alarmCommonSet.setInsPolicy("6");
        alarmCommonSet.setLoanCar("6");
        alarmCommonSet.setAccFound("12");
        alarmCommonSet.setTime("09:30");
        return alarmCommonSet;
    }



    /**
     * Opens the database lazily, once per process, and keeps the session in the static instance.
     * Later calls return the same session even if the stored user changes. Example: with a stored
     * user whose id is "42" and a writable external files folder, the file is <external files
     * dir>/42/customers.db; with no stored user it is <external files dir>/DEFAULT/customers.db.
     */
    public DaoSession getDaoSession() {
        if (getInstance().daoSession == null) {
            String dbfilepath = getDatabaseFilePath(false);
            getDatabaseFilePath(true);
            // A raised schema version keeps the stored rows: only tables it adds are created.
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, dbfilepath) {
                @Override
                public void onUpgrade(Database db, int oldVersion, int newVersion) {
                    DaoMaster.createAllTables(db, true);
                }
            };

            helper.close();
            // getWritableDb creates the schema on the first open and runs onUpgrade when the
            // stored schema version is lower.
            Database db = helper.getWritableDb();
            helper.onOpen(db);
            getInstance().daoMaster = new DaoMaster(db);
            getInstance().daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * Launches SplashActivity in a new task, then kills the current process, which discards the
     * static session and the cached user. The relaunched process opens the database of the user
     * stored in preferences at that point. Nothing after killProcess runs.
     */
    public void resetDaoSession(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }

    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    private void initOkGo() {
        OkGo.init(this);
        try {
            OkGo.getInstance()
                    .debug("OkGo", Level.INFO, true)//是否打开调试
                    .setRetryCount(0)//设置重连次数
                    .setCacheMode(CacheMode.NO_CACHE)//默认采取网络数据
                    .setCacheTime(-1)//设置缓存时间
                    .setCookieStore(new PersistentCookieStore());//设置cookie，持久化存储
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initX() {
        x.Ext.init(this);
        x.Ext.setDebug(false);
        // SQL and bound values from greenDAO queries are logged only when xUtils reports debug
        // mode.
        if (x.isDebug()) {
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
        }
    }

    /**
     * Uses the external files folder when it exists and is writable, and the internal files folder
     * otherwise. It then appends the user id folder, creating it with any parents. Returns
     * customers_encrypted.db when encrypted is true and customers.db otherwise, both in the same
     * folder. A stored user whose id is null gives a folder named "null".
     */
    public String getDatabaseFilePath(boolean encrypted) {
        File rootFile = getExternalFilesDir(null);
        String rootPath = getFilesDir().getAbsolutePath();
        if (rootFile != null && rootFile.exists() && rootFile.canWrite()) {
            rootPath = rootFile.getAbsolutePath();
        }
        LoginBean info = getUserinfo();
        String userid = DEFAULT_USERID;
        if (info != null) {
            userid = info.getId();
        }
        File userDir = new File(rootPath + "/" + userid);
        if (!userDir.exists()) {
            userDir.mkdirs();
        }
        String dbname = userDir.getAbsolutePath() + "/customers.db";
        String encrypted_dbname = userDir.getAbsolutePath() + "/customers_encrypted.db";
        return encrypted ? encrypted_dbname : dbname;
    }

    /**
     * Follows the same rules as getDatabaseFilePath but always uses the DEFAULT folder and ignores
     * any stored user.
     */
    public String getDefaultDatabaseFilePath(boolean encrypted) {
        File rootFile = getExternalFilesDir(null);
        String rootPath = getFilesDir().getAbsolutePath();
        if (rootFile != null && rootFile.exists() && rootFile.canWrite()) {
            rootPath = rootFile.getAbsolutePath();
        }
        String userid = DEFAULT_USERID;
        File userDir = new File(rootPath + "/" + userid);
        if (!userDir.exists()) {
            userDir.mkdirs();
        }
        String dbname = userDir.getAbsolutePath() + "/customers.db";
        String encrypted_dbname = userDir.getAbsolutePath() + "/customers_encrypted.db";
        return encrypted ? encrypted_dbname : dbname;
    }

    /**
     * Held only in memory, so it is lost when the process ends, including through resetDaoSession.
     */
    public String getFilterValues() {
        return filterValues;
    }

    public void setFilterValues(String filterValues) {
        this.filterValues = filterValues;
    }
}
