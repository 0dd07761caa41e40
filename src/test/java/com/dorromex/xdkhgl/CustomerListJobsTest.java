package com.dorromex.xdkhgl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.xdkhgl.entity.Car;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.House;
import com.dorromex.xdkhgl.ui.customer.CustomerFilter;
import com.dorromex.xdkhgl.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs J1-J4: the customer list, its sort and category tabs and the filter sheet. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListJobsTest {
    private MainActivity main;
    private View list;

    private static DaoSession db() {
        return XdkhglApplication.getInstance().getDaoSession();
    }

    private static long customer(String name, String career, int salary, long cdate, long tdate, int times, int star) {
        Customer c = new Customer();
        c.setName(name);
        c.setPhone("13912345678");
        c.setCareer(career);
        c.setSalary(salary);
        c.setCdate(cdate);
        c.setTdate(tdate);
        c.setTimes(times);
        c.setIsStar(star);
        return db().getCustomerDao().insert(c);
    }

    @Before
    public void seed() {
        customer("张教师", "教师", 6000, 1000, 0, 0, 1);
        long b = customer("李工", "工薪族", 4000, 3000, 5000, 5, 0);
        long c = customer("王公", "公务员/事业编", 8000, 2000, 9000, 2, 0);
        House h1 = new House();
        h1.setCid(b);
        h1.setType(1);
        db().getHouseDao().insert(h1);
        House h2 = new House();
        h2.setCid(c);
        h2.setType(2);
        db().getHouseDao().insert(h2);
        Car car = new Car();
        car.setCid(c);
        car.setType(2);
        db().getCarDao().insert(car);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(main).getNextStartedActivity(); // purchase nag
        main.findViewById(R.id.tab_customer).performClick();
        ShadowLooper.idleMainLooper();
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fm_customer);
        list = f.getView();
    }

    private List<String> shown() {
        ListView lv = list.findViewById(R.id.swipeListView);
        assertTrue(lv.isShown());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            names.add(Screen.texts(row).trim().split("\n")[0].trim());
        }
        return names;
    }

    private void tab(int tabsId, int index) {
        ((TabLayout) list.findViewById(tabsId)).getTabAt(index).select();
        ShadowLooper.idleMainLooper();
    }

    private CustomerFilter openFilter() {
        list.findViewById(R.id.filter_ly).performClick();
        ShadowLooper.idleMainLooper();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerFilter.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(CustomerFilter.class, i).setup().get();
    }

    /** The grid option with this text, as the sheet shows it. */
    private static CheckBox option(CustomerFilter s, int gridId, String text) {
        GridView g = s.findViewById(gridId);
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            CheckBox chb = g.getAdapter().getView(i, null, g).findViewById(R.id.grid_item_text);
            if (text.contentEquals(chb.getText())) {
                return chb;
            }
        }
        throw new AssertionError("no option " + text);
    }

    private static void click(CustomerFilter s, int id) {
        s.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void j1SortTabs() {
        assertEquals(Arrays.asList("李工", "王公", "张教师"), shown());
        ListView lv = list.findViewById(R.id.swipeListView);
        String row = Screen.texts(lv.getAdapter().getView(2, null, lv));
        assertTrue(row, row.contains("暂无联系") && row.contains("联系频率0次") && row.contains("录入"));
        tab(R.id.filer_tab, 1); // 最近联系: never-contacted customers drop out
        assertEquals(Arrays.asList("王公", "李工"), shown());
        tab(R.id.filer_tab, 2); // 联系频率
        assertEquals(Arrays.asList("李工", "王公", "张教师"), shown());
    }

    @Test
    public void j2CategoryTabs() {
        tab(R.id.customer_filter_tab, 1); // 星标
        assertEquals(Arrays.asList("张教师"), shown());
        tab(R.id.customer_filter_tab, 3); // 分期房
        assertEquals(Arrays.asList("李工"), shown());
        tab(R.id.customer_filter_tab, 6); // 全款车
        assertEquals(Arrays.asList("王公"), shown());
        tab(R.id.customer_filter_tab, 11); // 公务员/事业编
        assertEquals(Arrays.asList("王公"), shown());
        tab(R.id.customer_filter_tab, 0);
        assertEquals(3, shown().size());
    }

    @Test
    public void j3FilterSheetAndJ4Reset() {
        CustomerFilter s = openFilter();
        ((TextView) s.findViewById(R.id.filter_career_salary_et)).setText("5000");
        click(s, R.id.slide_ok_btn);
        assertTrue(s.isFinishing());
        assertEquals(Arrays.asList("王公", "张教师"), shown());
        assertEquals(View.VISIBLE, list.findViewById(R.id.red_dot_2).getVisibility());
        tab(R.id.customer_filter_tab, 11); // the filter combines with the category tab
        assertEquals(Arrays.asList("王公"), shown());
        tab(R.id.customer_filter_tab, 0);

        s = openFilter(); // the sheet shows the filter in force; pick a career too
        assertEquals("5000", ((TextView) s.findViewById(R.id.filter_career_salary_et)).getText().toString());
        option(s, R.id.filter_career_grv, "教师").performClick();
        click(s, R.id.slide_ok_btn);
        assertEquals(Arrays.asList("张教师"), shown());

        s = openFilter(); // J4: reset clears the sheet, then leaving it without OK
        assertTrue(option(s, R.id.filter_career_grv, "教师").isChecked());
        click(s, R.id.slide_reset_btn);
        assertEquals("", ((TextView) s.findViewById(R.id.filter_career_salary_et)).getText().toString());
        assertFalse(option(s, R.id.filter_career_grv, "教师").isChecked());
        s.finish();
        assertEquals(Arrays.asList("张教师"), shown()); // reset alone does not touch the list

        s = openFilter(); // the old filter does not come back
        assertEquals("", ((TextView) s.findViewById(R.id.filter_career_salary_et)).getText().toString());
        assertFalse(option(s, R.id.filter_career_grv, "教师").isChecked());
        click(s, R.id.slide_ok_btn);
        assertEquals(3, shown().size());
        assertEquals(View.GONE, list.findViewById(R.id.red_dot_2).getVisibility());
    }
}
