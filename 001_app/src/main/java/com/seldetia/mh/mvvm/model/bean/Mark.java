/*
 * Holds a whole-number day count and a map from text keys to integer values; getNotes hands back
 * the map as stored, so it may be null.
 */
package com.seldetia.mh.mvvm.model.bean;

import java.util.Map;

public class Mark {

    public int days;
    public Map<String, Integer> notes;

    public int getDays() {
        return days;
    }

    public Map<String, Integer> getNotes() {
        return notes;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setNotes(Map<String, Integer> notes) {
        this.notes = notes;
    }
}
