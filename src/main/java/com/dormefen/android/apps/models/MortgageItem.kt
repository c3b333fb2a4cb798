/*
 * Holds one mortgage calculator result (price, deposit and loan split, loan amount, tenure, rate
 * and the repayment breakdown) plus optional promo button text and links, and passes it between
 * Android components as a Parcelable. The companion's from builds an item out of a MortgageInfo.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order, and
 * each nullable Long is preceded by an Int presence marker, so a change to one side needs the same
 * change on the other.
 */
package com.dormefen.android.apps.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class MortgageItem(
    val title: String = "",
    var currencySymbol: String = "",
    val price: Long,
    var depositPercentage: Int = 0,
    var loanPercentage: Int = 0,
    var loan: Long = 0,
    var tenure: Int = 0,
    var interestRate: Double = 0.0,
    var monthlyRepayment: Long? = 0,
    var principal: Long? = 0,
    var interest: Long? = 0,
    var buttonLabel: String? = null,
    var buttonPromoText: String? = null,
    var buttonUrl: String? = null,
    var buttonImgUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(currencySymbol)
        out.writeLong(price)
        out.writeInt(depositPercentage)
        out.writeInt(loanPercentage)
        out.writeLong(loan)
        out.writeInt(tenure)
        out.writeDouble(interestRate)
        // writeLong has no null form, so each nullable Long is written as a marker: 0 alone for
        // null, or 1 followed by the value; a repayment of 1500 becomes Int 1 then Long 1500.
        if (monthlyRepayment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(monthlyRepayment!!)
        }
        if (principal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(principal!!)
        }
        if (interest == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(interest!!)
        }
        // writeString accepts null, so the button strings need no presence marker.
        out.writeString(buttonLabel)
        out.writeString(buttonPromoText)
        out.writeString(buttonUrl)
        out.writeString(buttonImgUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MortgageItem> = object : Parcelable.Creator<MortgageItem> {
            // Reads follow the write order exactly; title and currencySymbol are non-null Strings
            // when written, so the !! holds for parcels produced by writeToParcel.
            override fun createFromParcel(parcel: Parcel): MortgageItem {
                return MortgageItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an all-null array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<MortgageItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * loanPercentage is derived as 100 minus the deposit percentage, so a 20 percent deposit
         * gives 80. Button fields become null when widget.button is null, and buttonImgUrl comes
         * from the widget logo rather than the button.
         */
        @JvmStatic
        fun from(mortgageInfo: MortgageInfo) = MortgageItem(
            title = mortgageInfo.widget.title,
            currencySymbol = mortgageInfo.calculator.price.currencySymbol,
            price = mortgageInfo.calculator.price.value.toLong(),
            depositPercentage = mortgageInfo.calculator.deposit.percentage,
            loanPercentage = 100 - mortgageInfo.calculator.deposit.percentage,
            loan = mortgageInfo.calculator.loan.value,
            tenure = mortgageInfo.calculator.tenure.value,
            interestRate = mortgageInfo.calculator.interestRate.value,
            monthlyRepayment = mortgageInfo.calculator.monthlyRepayment.value,
            principal = mortgageInfo.calculator.principle.value,
            interest = mortgageInfo.calculator.interest.value,
            buttonLabel = mortgageInfo.widget.button?.label,
            buttonPromoText = mortgageInfo.widget.button?.promoText,
            buttonUrl = mortgageInfo.widget.button?.url,
            buttonImgUrl = mortgageInfo.widget.logo?.url
        )
    }
}
