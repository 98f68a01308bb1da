/*
 * Holds a month-card value as an int and an end time as a string, with plain getters and setters.
 */
package com.qualara.gamebox.domain;

public class VipStatus {
    private int monthcard;
    private String endtime;
    public int getMonthcard() {
        return monthcard;
    }
    public void setMonthcard(int monthcard) {
        this.monthcard = monthcard;
    }
    public String getEndtime() {
        return endtime;
    }
    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
