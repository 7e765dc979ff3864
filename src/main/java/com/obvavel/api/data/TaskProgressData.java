/*
 * Holds task progress counts for two days, today and yes-prefixed, as ints, plus ratios kept as
 * preformatted strings such as "7.69%". Every accessor reads or writes its field directly with no
 * checks. The String getters can therefore return null, and the int getters read 0 when their keys
 * were absent.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class TaskProgressData implements Serializable{

    /**
     * yesCompletedTask : 1
     * todayCompletedRatio : 0%
     * yesUnStart : 13
     * todayProcessTask : 0
     * todayProcessRatio : 0%
     * yesProcessTask : 0
     * todayCompletedTask : 0
     * todayUnStart : 0
     * yesUnsuccessRatio : 7.69%
     * todayTotalTask : 0
     * yesTotalTask : 14
     */

    @Expose
    private int yesCompletedTask;
    /**
     * Ratios arrive as text with a percent sign, so they are ready for display. To calculate with
     * one, strip the "%" first: "7.69%" gives 7.69.
     */
    @Expose
    private String todayCompletedRatio;
    @Expose
    private int yesUnStart;
    @Expose
    private int todayProcessTask;
    @Expose
    private String todayProcessRatio;
    @Expose
    private int yesProcessTask;
    @Expose
    private int todayCompletedTask;
    @Expose
    private int todayUnStart;
    @Expose
    private String yesUnsuccessRatio;
    /**
     * A todayTotalTask of 0 leaves no basis for the today ratios, which the sample shows as "0%".
     * Any ratio a caller computes from these ints must guard against that zero divisor.
     */
    @Expose
    private int todayTotalTask;
    /**
     * Nothing here checks that the parts add up to the total. In the sample, 1 completed, 0 in
     * process and 13 not started give 14, which matches yesTotalTask.
     */
    @Expose
    private int yesTotalTask;

    public String getTodayCompletedRatio() {
        return todayCompletedRatio;
    }

    public int getTodayCompletedTask() {
        return todayCompletedTask;
    }

    public String getTodayProcessRatio() {
        return todayProcessRatio;
    }

    public int getTodayProcessTask() {
        return todayProcessTask;
    }

    public int getTodayTotalTask() {
        return todayTotalTask;
    }

    public int getTodayUnStart() {
        return todayUnStart;
    }

    public int getYesCompletedTask() {
        return yesCompletedTask;
    }

    public int getYesProcessTask() {
        return yesProcessTask;
    }

    public int getYesTotalTask() {
        return yesTotalTask;
    }

    public int getYesUnStart() {
        return yesUnStart;
    }

    public String getYesUnsuccessRatio() {
        return yesUnsuccessRatio;
    }

    public void setTodayCompletedRatio(String todayCompletedRatio) {
        this.todayCompletedRatio = todayCompletedRatio;
    }

    public void setTodayCompletedTask(int todayCompletedTask) {
        this.todayCompletedTask = todayCompletedTask;
    }

    public void setTodayProcessRatio(String todayProcessRatio) {
        this.todayProcessRatio = todayProcessRatio;
    }

    public void setTodayProcessTask(int todayProcessTask) {
        this.todayProcessTask = todayProcessTask;
    }

    public void setTodayTotalTask(int todayTotalTask) {
        this.todayTotalTask = todayTotalTask;
    }

    public void setTodayUnStart(int todayUnStart) {
        this.todayUnStart = todayUnStart;
    }

    public void setYesCompletedTask(int yesCompletedTask) {
        this.yesCompletedTask = yesCompletedTask;
    }

    public void setYesProcessTask(int yesProcessTask) {
        this.yesProcessTask = yesProcessTask;
    }

    public void setYesTotalTask(int yesTotalTask) {
        this.yesTotalTask = yesTotalTask;
    }

    public void setYesUnStart(int yesUnStart) {
        this.yesUnStart = yesUnStart;
    }

    public void setYesUnsuccessRatio(String yesUnsuccessRatio) {
        this.yesUnsuccessRatio = yesUnsuccessRatio;
    }
}
