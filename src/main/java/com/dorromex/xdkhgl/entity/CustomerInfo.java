/*
 * Serializable customer record that flattens a Customer into mostly string fields and adds loan,
 * asset and debt details plus a selection flag. The Customer constructor copies only the basic
 * profile fields and converts numbers to strings. The loan and asset fields stay null until their
 * setters are called. Most accessors return fields unchanged; getBankDebtAmount instead returns
 * TextHelper.no_dot0 of the stored value.
 */
package com.dorromex.xdkhgl.entity;

import com.dorromex.xdkhgl.ui.notice.TextHelper;

import java.io.Serializable;

public class CustomerInfo implements Serializable {
    /**
     * Changing this value makes previously serialized instances unreadable; adding fields while
     * keeping it stays compatible.
     */
    private static final long serialVersionUID = 5468005797663850679L;
    private String name;
    private String phone;
    private String age;
    private String gender;
    private String marriage;
    private String from;
    private String career;
    private String compName;
    private String salary;
    private String idNum;
    private String note;
    /**
     * Copied from Customer as an int, not turned into a string the way age is.
     */
    private int isStar;
    /**
     * Holds the decimal string of Customer.getCdate(), while tdate keeps its long form.
     */
    private String cdate;
    private long tdate;
    private int times;

    private String loanAmount;
    private String loanUsage;
    private String longToUse;
    private String careerAll;
    private String loanHouse;
    private String house;
    private String loanCar;
    private String car;
    private String policy;
    private String accfound;
    private String debt;
    private String creditCheck;
    /**
     * The Customer constructor never sets this selection flag, so it starts false.
     */
    private boolean isChecked;
    private String bankDebtAmount;

    public CustomerInfo() {
    }

    /**
     * With a null customer every field keeps its default: null strings, zero numbers and false.
     * Otherwise age and cdate become decimal strings, so an age of 35 becomes "35", and salary
     * comes from getSalaryString.
     */
    public CustomerInfo(Customer mCustomer) {
        if (mCustomer != null) {
            this.name = mCustomer.getName();
            this.phone = mCustomer.getPhone();
            this.age = Integer.toString(mCustomer.getAge());
            this.gender = mCustomer.getGender();
            this.marriage = mCustomer.getMarriage();
            this.from = mCustomer.getFrom();
            this.career = mCustomer.getCareer();
            this.compName = mCustomer.getCompName();
            this.salary = mCustomer.getSalaryString();
            this.idNum = mCustomer.getIdNum();
            this.note = mCustomer.getNote();
            this.isStar = mCustomer.getIsStar();
            this.cdate = Long.toString(mCustomer.getCdate());
            this.tdate = mCustomer.getTdate();
            this.times = mCustomer.getTimes();
        }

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

    /**
     * Age is text here even though Customer supplies an int. It is null for instances built
     * without a Customer, so code that parses it back must handle null.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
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

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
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

    /**
     * Returns the creation value as text; tdate keeps its long form.
     */
    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanUsage() {
        return loanUsage;
    }

    public void setLoanUsage(String loanUsage) {
        this.loanUsage = loanUsage;
    }

    public String getLongToUse() {
        return longToUse;
    }

    public void setLongToUse(String longToUse) {
        this.longToUse = longToUse;
    }

    public String getCareerAll() {
        return careerAll;
    }

    public void setCareerAll(String careerAll) {
        this.careerAll = careerAll;
    }

    public String getLoanHouse() {
        return loanHouse;
    }

    public void setLoanHouse(String loanHouse) {
        this.loanHouse = loanHouse;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getLoanCar() {
        return loanCar;
    }

    public void setLoanCar(String loanCar) {
        this.loanCar = loanCar;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getAccfound() {
        return accfound;
    }

    public void setAccfound(String accfound) {
        this.accfound = accfound;
    }

    public String getDebt() {
        return debt;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }

    public String getCreditCheck() {
        return creditCheck;
    }

    public void setCreditCheck(String creditCheck) {
        this.creditCheck = creditCheck;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Returns TextHelper.no_dot0(bankDebtAmount), not the raw field, so the string read back is
     * what that method makes of the value that was set.
     */
    public String getBankDebtAmount() {
        return TextHelper.no_dot0(bankDebtAmount);
    }

    public void setBankDebtAmount(String bankDebtAmount) {
        this.bankDebtAmount = bankDebtAmount;
    }

    public long getTdate() {
        return tdate;
    }

    public void setTdate(long tdate) {
        this.tdate = tdate;
    }

    /**
     * Of the fields past the basic profile, only times and tdate come from Customer; the loan,
     * asset and debt fields are filled only through setters.
     */
    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
