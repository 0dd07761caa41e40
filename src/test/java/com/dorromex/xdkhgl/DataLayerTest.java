/*
 * Checks the app's greenDAO database through the session held by the application object. One test
 * checks that the reminder-settings table holds exactly one seeded default row, and that running
 * the private seeding step again adds no second row. The other test stores a customer, links a
 * house, a car and an alarm to it by id, and then reads them back from the database. In that
 * read-back, the alarm's customer is resolved through its relation rather than taken from memory.
 */
package com.dorromex.xdkhgl;

import static org.junit.Assert.assertEquals;

import com.dorromex.greendao.gen.AlarmDao;
import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.xdkhgl.entity.Alarm;
import com.dorromex.xdkhgl.entity.AlarmCommonSet;
import com.dorromex.xdkhgl.entity.Car;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.House;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The database as the app opens it through XdkhglApplication.getDaoSession. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Looked up on every call, so each DAO comes from whatever session the application holds at
     * that moment.
     */
    private DaoSession session() {
        return XdkhglApplication.getInstance().getDaoSession();
    }

    @Test
    public void defaultReminderSettingsAreSeededOnce() throws Exception {
        // The application seeds this table on start, so the row exists before the test writes
        // anything.
        List<AlarmCommonSet> rows = session().getAlarmCommonSetDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals("09:30", rows.get(0).getTime());
        assertEquals("12", rows.get(0).getAccFound());
        // a second start of the app keeps the one row
        java.lang.reflect.Method seed = XdkhglApplication.class.getDeclaredMethod("alarmSetDefault");
        seed.setAccessible(true);
        seed.invoke(XdkhglApplication.getInstance());
        assertEquals(1, session().getAlarmCommonSetDao().count());
    }

    @Test
    public void customerWithHouseCarAndAlarmIsReadBack() {
        Customer customer = new Customer();
        customer.setName("张三");
        customer.setPhone("13800138000");
        // insert returns the new row id, which then ties the house, car and alarm to this customer
        // through setCid.
        long cid = session().getCustomerDao().insert(customer);
        House house = new House();
        house.setCid(cid);
        house.setLocation("北京");
        session().getHouseDao().insert(house);
        Car car = new Car();
        car.setCid(cid);
        car.setMpay(3000);
        session().getCarDao().insert(car);
        Alarm alarm = new Alarm();
        alarm.setCid(cid);
        alarm.setType(1);
        session().getAlarmDao().insert(alarm);
        // Clearing the session's identity scope makes the queries below load entities from the
        // database, not return the objects just inserted.
        session().clear();

        assertEquals("北京", session().getHouseDao().queryBuilder().unique().getLocation());
        assertEquals(3000, session().getCarDao().queryBuilder().unique().getMpay());
        Alarm stored = session().getAlarmDao().queryBuilder()
                .where(AlarmDao.Properties.IsNoticed.eq(0)).unique();
        // getCustomer resolves the to-one relation from the alarm's cid, loading the customer row
        // inserted above.
        assertEquals("张三", stored.getCustomer().getName());
        assertEquals("13800138000", stored.getCustomer().getPhone());
    }
}
