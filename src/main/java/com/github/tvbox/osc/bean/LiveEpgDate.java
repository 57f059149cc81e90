package com.github.tvbox.osc.bean;

import java.util.Date;

/**
 * One day in the programme guide's date column: its label and the date its guide is loaded for.
 */
public class LiveEpgDate {

    private int index;
    private String datePresented;
    private Date dateParamVal;

    /**
     * dateParamVal is the date the guide is loaded for. index is the row's position in the date
     * column.
     */
    public LiveEpgDate(int index, String datePresented, Date dateParamVal) {
        this.index = index;
        this.datePresented = datePresented;
        this.dateParamVal = dateParamVal;
    }

    public int getIndex() {
        return index;
    }

    public String getDatePresented() {
        return datePresented;
    }

    public Date getDateParamVal() {
        return dateParamVal;
    }
}
