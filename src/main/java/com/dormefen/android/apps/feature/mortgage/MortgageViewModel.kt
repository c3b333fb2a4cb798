/*
 * Holds the MortgageItem being edited and keeps its derived fields in step with its inputs. Each
 * update method writes one input and then recalculates monthly repayment, principal and interest
 * with the amortised-loan formula. mortgageItem must be assigned before any getter or update is
 * used; the fragment does so in onCreate. Tenure is stored in months but given and taken in years,
 * and isValidData reports after each recalculation whether a repayment exists.
 */
package com.dormefen.android.apps.feature.mortgage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dormefen.android.apps.models.MortgageItem

import kotlin.math.roundToLong

class MortgageViewModel : ViewModel() {

    lateinit var mortgageItem: MortgageItem
    /**
     * Starts as true before any calculation has run.
     */
    var isValidData = MutableLiveData<Boolean>().apply { value = true }

    val currencySymbol get() = mortgageItem.currencySymbol
    val price get() = mortgageItem.price
    /**
     * Integer division, so 30 stored months reads as 2.
     */
    val tenure get() = mortgageItem.tenure / 12
    val loan get() = mortgageItem.loan
    val interestRate get() = mortgageItem.interestRate
    val repayment get() = mortgageItem.monthlyRepayment

    fun updateCurrencySymbol(value: String) {
        mortgageItem.currencySymbol = value
    }

    fun updateTenure(tenure: Int) {
        mortgageItem.tenure = tenure * 12
        calculate()
    }

    fun updateLoanAmount(amount: Long) {
        mortgageItem.loan = amount
        // A loan of 240000 on a price of 300000 gives 24000000 / 300000 = 80 percent loan and 20
        // percent deposit.
        mortgageItem.loanPercentage = ((mortgageItem.loan * 100) / mortgageItem.price).toInt()
        mortgageItem.depositPercentage = 100 - mortgageItem.loanPercentage
        calculate()
    }

    fun updateInterestRate(rate: Double) {
        mortgageItem.interestRate = rate
        calculate()
    }

    private fun calculate() {
        // A zero tenure or zero loan clears all three results, which makes isValidData false.
        if (mortgageItem.tenure == 0 || mortgageItem.loan == 0L) {
            mortgageItem.monthlyRepayment = null
            mortgageItem.principal = null
            mortgageItem.interest = null
        } else if (mortgageItem.tenure != 0 && mortgageItem.interestRate == 0.0) {
            // With no interest the loan is split evenly by integer division: 120000 over 240
            // months gives 500.
            mortgageItem.principal = mortgageItem.loan / mortgageItem.tenure
            mortgageItem.monthlyRepayment = mortgageItem.loan / mortgageItem.tenure
            mortgageItem.interest = 0
        } else {
            // calculate repayment
            val interestPerMonth = mortgageItem.interestRate / 100 / 12
            // M = L·r·(1+r)^n / ((1+r)^n − 1) with monthly rate r; 100000 at 5% over 360 months
            // gives r ≈ 0.0041667 and M ≈ 536.82.
            val investment = (mortgageItem.loan * interestPerMonth *
                    Math.pow((1 + interestPerMonth), mortgageItem.tenure.toDouble())) /
                    (Math.pow(1 + interestPerMonth, mortgageItem.tenure.toDouble()) - 1)

            // If the formula yields NaN, the earlier results are left as they were.
            if (!investment.isNaN()) {
                mortgageItem.monthlyRepayment = investment.roundToLong()
                // This is the first month's interest: 100000 × 0.0041667 ≈ 417, so principal = 537
                // − 417 = 120.
                mortgageItem.interest = (mortgageItem.loan * interestPerMonth).roundToLong()
                mortgageItem.principal = mortgageItem.monthlyRepayment!! - mortgageItem.interest!!
            }
        }

        // Published after every branch, so observers see each recalculation.
        isValidData.value = mortgageItem.monthlyRepayment != null
    }

}
