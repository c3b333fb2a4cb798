/*
 * Holds an agent's extra details on top of the base user record: agency, account type, account
 * rule and expiry date. Code outside the class can only read them through getters. They are filled
 * only through the nested Builder, which creates the agent object up front and writes into it one
 * field at a time, so the inherited setters and the agent-only ones all act on the same instance.
 */
package com.obrolio.android.analytics.models;

import java.util.Date;

public class GurulyticsAgent extends GurulyticsUser {

    String agency;
    String accountType;
    String accountRule;
    Date expiryDate;


    public String getAgency() {
        return agency;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountRule() {
        return accountRule;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public static class Builder extends GurulyticsUser.Builder {

        /**
         * Replaces the inherited user slot with an agent instance. The casts in the agent-only
         * setters below depend on this and would throw ClassCastException if user held a plain
         * GurulyticsUser.
         */
        public Builder() {
            user = new GurulyticsAgent();
        }

        /**
         * Each override only narrows the return type, so a chain such as name(...).agency(...)
         * still compiles; the parent builder stores the value.
         */
        @Override
        public GurulyticsAgent.Builder id(String id) {
            super.id(id);
            return this;
        }

        @Override
        public GurulyticsAgent.Builder name(String name) {
            super.name(name);
            return this;
        }

        @Override
        public GurulyticsAgent.Builder phone(String phone) {
            super.phone(phone);
            return this;
        }

        @Override
        public GurulyticsAgent.Builder email(String email) {
            super.email(email);
            return this;
        }

        @Override
        public GurulyticsAgent.Builder role(String role) {
            super.role(role);
            return this;
        }

        public GurulyticsAgent.Builder agency(String agency) {
            ((GurulyticsAgent) user).agency = agency;
            return this;
        }

        public GurulyticsAgent.Builder accountType(String accountType) {
            ((GurulyticsAgent) user).accountType = accountType;
            return this;
        }

        public GurulyticsAgent.Builder accountRule(String accountRule) {
            ((GurulyticsAgent) user).accountRule = accountRule;
            return this;
        }

        public GurulyticsAgent.Builder expiryDate(Date expiryDate) {
            ((GurulyticsAgent) user).expiryDate = expiryDate;
            return this;
        }
    }


}
