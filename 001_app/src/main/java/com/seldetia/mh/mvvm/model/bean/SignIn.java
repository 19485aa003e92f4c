/*
 * Bundles sign-in figures: integer counters, a uid, a list of score strings and a next score held
 * as text. Text getters map null to an empty string, while the list getter returns whatever is
 * stored.
 */
package com.seldetia.mh.mvvm.model.bean;

import java.util.List;

public class SignIn {

    public int todaySign;
    public String uid;
    public int days;
    public List<String> score_list;
    /**
     * nextScore is kept as a String, unlike the int score fields, so getNextScore yields "" rather
     * than 0 when it is missing.
     */
    public String nextScore;
    public int currentScore;
    public int score;

    public int getCurrentScore() {
        return currentScore;
    }

    public int getDays() {
        return days;
    }

    public String getNextScore() {
        return nextScore == null ? "" : nextScore;
    }

    public int getScore() {
        return score;
    }

    /**
     * May return null, since no default list is substituted.
     */
    public List<String> getScore_list() {
        return score_list;
    }

    public int getTodaySign() {
        return todaySign;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setCurrentScore(int currentScore) {
        this.currentScore = currentScore;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setNextScore(String nextScore) {
        this.nextScore = nextScore;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScore_list(List<String> score_list) {
        this.score_list = score_list;
    }

    public void setTodaySign(int todaySign) {
        this.todaySign = todaySign;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
