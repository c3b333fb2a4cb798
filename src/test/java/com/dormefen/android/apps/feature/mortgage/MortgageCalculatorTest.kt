package com.dormefen.android.apps.feature.mortgage

import com.dormefen.android.apps.models.MortgageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MortgageCalculatorTest {

    private fun calculator(price: Long) = MortgageViewModel().apply { mortgageItem = MortgageItem(price = price) }

    @Test
    fun aLoanAtARateOverYearsGivesTheMonthlyRepaymentAndItsFirstSplit() {
        val vm = calculator(price = 1_000_000)
        vm.updateTenure(30)
        vm.updateInterestRate(5.0)
        vm.updateLoanAmount(100_000)

        assertEquals(10, vm.mortgageItem.loanPercentage)
        assertEquals(90, vm.mortgageItem.depositPercentage)
        assertEquals(537L, vm.repayment)
        assertEquals(417L, vm.mortgageItem.interest)
        assertEquals(120L, vm.mortgageItem.principal)
    }

    @Test
    fun zeroInterestSplitsTheLoanEvenlyAndNoTenureGivesNoResult() {
        val vm = calculator(price = 1_000_000)
        vm.updateLoanAmount(100_000)
        vm.updateTenure(30)
        assertEquals(277L, vm.repayment)

        vm.updateTenure(0)
        assertNull(vm.repayment)
        assertFalse(vm.isValidData.value!!)
    }
}
