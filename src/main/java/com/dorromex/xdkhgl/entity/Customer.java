/*
 * Holds one serializable customer record: a nullable id, a name, three phone strings, personal and
 * work details, an int salary, a note, an int star flag, two long timestamps, a times count and a
 * birthday string. Salary has two views: the int field with its plain accessors, and a string pair
 * where zero or below reads as an empty string and an empty string writes back as 0, so blank and
 * zero round-trip to each other. The fixed serialVersionUID of 1L must stay the same for data
 * already serialized to load.
 */
package com.dorromex.xdkhgl.entity;

import android.text.TextUtils;
import java.io.Serializable;

/** 客户信息 */
public class Customer implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    private String name;
    private String phone;
    private String secondPhone;
    private String thirdPhone;
    private int age;
    private String gender;
    private String marriage;
    private String from;
    private String career;
    private String compName;
    private int salary;
    private String idNum;
    private String note;
    /**
     * isStar is an int, not a boolean; nothing here limits it to particular values.
     */
    private int isStar;
    /**
     * cdate and tdate are primitive longs, so they read 0 until set.
     */
    private long cdate;
    private long tdate;
    private int times;
    private String birthday;

    public Customer() {
    }

    /**
     * Nineteen arguments are assigned by position; several neighbouring parameters share a type,
     * so their order must match exactly.
     */
    public Customer(Long id, String name, String phone, String secondPhone, String thirdPhone, int age, String gender, String marriage, String from, String career, String compName, int salary, String idNum, String note, int isStar, long cdate, long tdate, int times, String birthday) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.secondPhone = secondPhone;
        this.thirdPhone = thirdPhone;
        this.age = age;
        this.gender = gender;
        this.marriage = marriage;
        this.from = from;
        this.career = career;
        this.compName = compName;
        this.salary = salary;
        this.idNum = idNum;
        this.note = note;
        this.isStar = isStar;
        this.cdate = cdate;
        this.tdate = tdate;
        this.times = times;
        this.birthday = birthday;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSecondPhone() {
        return secondPhone;
    }

    public void setSecondPhone(String secondPhone) {
        this.secondPhone = secondPhone;
    }

    public String getThirdPhone() {
        return thirdPhone;
    }

    public void setThirdPhone(String thirdPhone) {
        this.thirdPhone = thirdPhone;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public int getSalary() {
        return salary;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    /**
     * Gives "" for any salary of 0 or less: 0 and -5 both give "", 3000 gives "3000". A negative
     * salary therefore reads the same as an unset one.
     */
    public String getSalaryString() {
        return salary <= 0 ? "" : String.valueOf(salary);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give 0. Any other text goes to
     * Integer.parseInt, which throws NumberFormatException for input such as "3k", " 3000" or
     * anything above 2147483647; the field then keeps its old value.
     */
    public void setSalary(String salary) {
        this.salary = TextUtils.isEmpty(salary) ? 0 : Integer.parseInt(salary);
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }

    public long getCdate() {
        return cdate;
    }

    public void setCdate(long cdate) {
        this.cdate = cdate;
    }

    public long getTdate() {
        return tdate;
    }

    public void setTdate(long tdate) {
        this.tdate = tdate;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
