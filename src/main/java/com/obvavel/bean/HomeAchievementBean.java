/*
 * Carries performance figures: a detail URL plus one personal block and one team block, each a
 * nested Serializable class. The two nested classes have the same eight string fields but share no
 * base type, so code that reads both must handle each type. All figures stay strings as delivered.
 * Only getArpu turns null into "", and every other getter may return null.
 */
package com.obvavel.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class HomeAchievementBean implements Serializable {

    /**
     * Plain string with no default; null when never set.
     */
    @Expose
    private String achievementDetailUrl;

    /**
     * Both blocks are nullable references, so callers need a null check before reading figures
     * through getPersonalPerformance or getTeamPerformance.
     */
    @Expose
    private PersonalPerformanceBean personalPerformance;

    @Expose
    private TeamPerformanceBean teamPerformance;

    public String getAchievementDetailUrl() {
        return achievementDetailUrl;
    }

    public PersonalPerformanceBean getPersonalPerformance() {
        return personalPerformance;
    }

    public TeamPerformanceBean getTeamPerformance() {
        return teamPerformance;
    }

    public void setAchievementDetailUrl(String achievementDetailUrl) {
        this.achievementDetailUrl = achievementDetailUrl;
    }

    public void setPersonalPerformance(PersonalPerformanceBean personalPerformance) {
        this.personalPerformance = personalPerformance;
    }

    public void setTeamPerformance(TeamPerformanceBean teamPerformance) {
        this.teamPerformance = teamPerformance;
    }

    /**
     * A static nested class, so it can be created without an outer instance. It implements
     * Serializable because the outer Serializable class holds it in a field, and Java
     * serialization writes that field along with the outer object.
     */
    public static class PersonalPerformanceBean implements Serializable {

        @Expose
        private String arpu;

        @Expose
        private String gmv;

        @Expose
        private String gmvPercent;

        /**
         * Kept as a string in whatever format it arrives in; nothing here parses it.
         */
        @Expose
        private String lastUpdateTime;

        @Expose
        private String newCustomer;

        @Expose
        private String newCustomerPercent;

        @Expose
        private String reCustomer;

        @Expose
        private String reCustomerPercent;

        public String getArpu() {
            // The only null-safe getter here: null becomes "", so text built from arpu never shows
            // "null".
            return arpu == null ? "" : arpu;
        }

        public String getGmv() {
            // Returns the raw field and, like the remaining getters, may return null. gmv and
            // gmvPercent stay separate strings that this class never combines.
            return gmv;
        }

        public String getGmvPercent() {
            return gmvPercent;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getNewCustomer() {
            return newCustomer;
        }

        public String getNewCustomerPercent() {
            return newCustomerPercent;
        }

        public String getReCustomer() {
            return reCustomer;
        }

        public String getReCustomerPercent() {
            return reCustomerPercent;
        }

        public void setArpu(String arpu) {
            this.arpu = arpu;
        }

        public void setGmv(String gmv) {
            this.gmv = gmv;
        }

        public void setGmvPercent(String gmvPercent) {
            this.gmvPercent = gmvPercent;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setNewCustomer(String newCustomer) {
            this.newCustomer = newCustomer;
        }

        public void setNewCustomerPercent(String newCustomerPercent) {
            this.newCustomerPercent = newCustomerPercent;
        }

        public void setReCustomer(String reCustomer) {
            this.reCustomer = reCustomer;
        }

        public void setReCustomerPercent(String reCustomerPercent) {
            this.reCustomerPercent = reCustomerPercent;
        }
    }

    /**
     * Same eight fields and getters as PersonalPerformanceBean, held under teamPerformance. With
     * no shared base type, code reading both blocks must be written for each.
     */
    public static class TeamPerformanceBean implements Serializable {

        @Expose
        private String arpu;

        @Expose
        private String gmv;

        @Expose
        private String gmvPercent;

        @Expose
        private String lastUpdateTime;

        @Expose
        private String newCustomer;

        @Expose
        private String newCustomerPercent;

        @Expose
        private String reCustomer;

        @Expose
        private String reCustomerPercent;

        public String getArpu() {
            // As in the personal block, only arpu is null-safe; gmv and the other getters return
            // null when absent.
            return arpu == null ? "" : arpu;
        }

        public String getGmv() {
            return gmv;
        }

        public String getGmvPercent() {
            return gmvPercent;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getNewCustomer() {
            return newCustomer;
        }

        public String getNewCustomerPercent() {
            return newCustomerPercent;
        }

        public String getReCustomer() {
            return reCustomer;
        }

        public String getReCustomerPercent() {
            return reCustomerPercent;
        }

        public void setArpu(String arpu) {
            this.arpu = arpu;
        }

        public void setGmv(String gmv) {
            this.gmv = gmv;
        }

        public void setGmvPercent(String gmvPercent) {
            this.gmvPercent = gmvPercent;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setNewCustomer(String newCustomer) {
            this.newCustomer = newCustomer;
        }

        public void setNewCustomerPercent(String newCustomerPercent) {
            this.newCustomerPercent = newCustomerPercent;
        }

        public void setReCustomer(String reCustomer) {
            this.reCustomer = reCustomer;
        }

        public void setReCustomerPercent(String reCustomerPercent) {
            this.reCustomerPercent = reCustomerPercent;
        }
    }
}
