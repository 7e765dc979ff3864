/*
 * Holds three freight values as doubles, read through Gson. The setters store values without
 * checks, so nothing here keeps downValue below upValue, and a missing key reads as 0.0.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class FreighRuleBean implements Serializable {

    @Expose private double downValue;
    @Expose private double ruleValue;
    @Expose private double upValue;

    public double getDownValue() {
        return downValue;
    }

    public double getRuleValue() {
        return ruleValue;
    }

    public double getUpValue() {
        return upValue;
    }

    public void setDownValue(double downValue) {
        this.downValue = downValue;
    }

    public void setRuleValue(double ruleValue) {
        this.ruleValue = ruleValue;
    }

    public void setUpValue(double upValue) {
        this.upValue = upValue;
    }
}
