/*
 * Holds one row of alarm settings: five string fields, a time string such as "09:30" and a Long id
 * that can stay null. The application builds a row with the no-argument constructor and setters,
 * and inserts it when the table is empty.
 */
package com.dorromex.xdkhgl.entity;

public class AlarmCommonSet {

    private Long id;
    private String loanHouse;
    private String insPolicy;
    private String loanCar;
    private String accFound;
    private String loan;
    private String time;

    /**
     * Sets every field in one call. All settings are strings, so values such as "6" are stored as
     * text, not numbers.
     */
    public AlarmCommonSet(Long id, String loanHouse, String insPolicy, String loanCar, String accFound, String loan, String time) {
        this.id = id;
        this.loanHouse = loanHouse;
        this.insPolicy = insPolicy;
        this.loanCar = loanCar;
        this.accFound = accFound;
        this.loan = loan;
        this.time = time;
    }

    public AlarmCommonSet() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLoanHouse() {
        return loanHouse;
    }

    public void setLoanHouse(String loanHouse) {
        this.loanHouse = loanHouse;
    }

    public String getInsPolicy() {
        return insPolicy;
    }

    public void setInsPolicy(String insPolicy) {
        this.insPolicy = insPolicy;
    }

    public String getLoanCar() {
        return loanCar;
    }

    public void setLoanCar(String loanCar) {
        this.loanCar = loanCar;
    }

    public String getAccFound() {
        return accFound;
    }

    public void setAccFound(String accFound) {
        this.accFound = accFound;
    }

    public String getLoan() {
        return loan;
    }

    public void setLoan(String loan) {
        this.loan = loan;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
