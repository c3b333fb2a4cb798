/*
 * Gson-shaped data for a mortgage widget and calculator. The widget has a title, a logo and a
 * button; the calculator holds price, deposit percentage, loan, interest rate, interest, tenure,
 * Principle and monthly repayment. Every field has @Expose, which Gson honours when it is built
 * with excludeFieldsWithoutExposeAnnotation. The class has no methods, so code in the same package
 * reads the fields directly.
 */
package com.dormefen.android.apps.models;

import com.google.gson.annotations.Expose;

public class MortgageInfo {

    static class Loan {
        @Expose
        long value;
    }

    static class Tenure {
        @Expose
        int value;
    }

    static class Principle {
        @Expose
        long value;
    }

    static class MonthlyRepayment {
        @Expose
        long value;
    }

    /**
     * Button is the only nested class that is not static, so each instance is tied to an enclosing
     * MortgageInfo.
     */
    class Button {

        @Expose
        String label;
        @Expose
        String promoText;
        @Expose
        String url;

    }

    static class Logo {
        @Expose
        String url;
    }
    
    static class InterestRate {

        @Expose
        double value;

    }

    static class Interest {

        @Expose
        long value;

    }

    static class Deposit {

        @Expose
        int percentage;

    }

    /**
     * value is a boxed Long, so a missing price stays null; the primitive values in the other
     * nested classes default to zero instead.
     */
    static class Price {

        @Expose
        Long value;
        @Expose
        String currencySymbol;

    }

    static class Calculator {

        @Expose
        Price price;
        @Expose
        Deposit deposit;
        @Expose
        Loan loan;
        @Expose
        InterestRate interestRate;
        @Expose
        Interest interest;
        @Expose
        Tenure tenure;
        @Expose
        Principle principle;
        @Expose
        MonthlyRepayment monthlyRepayment;
    }

    static class Widget {

        @Expose
        String title;
        @Expose
        Logo logo;
        @Expose
        Button button;
    }


    @Expose
    Widget widget;
    @Expose
    Calculator calculator;
}
