/*
 * Edits or calculates a mortgage through MortgageViewModel, in one of two modes chosen by whether
 * the arguments hold a MortgageItem. With an item, the screen shows the price, hides the
 * calculation panel and offers a done action that returns the edited item to the calling activity.
 * Without one, the price field is hidden and a calculate button shows the monthly repayment. Each
 * text change in the tenure, amount and interest fields is parsed and pushed to the view model,
 * which recalculates and publishes isValidData. The fragment observes that value to show or hide
 * the done action.
 */
package com.dormefen.android.apps.feature.mortgage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.onTextChanged
import com.dormefen.android.apps.extensions.toEditable
import com.dormefen.android.apps.models.MortgageItem
import com.dormefen.android.apps.util.MathUtils

import kotlinx.android.synthetic.main.mortgage_fragment.*

class MortgageFragment : Fragment() {

    // Scoped to this fragment, so it lives as long as the retained fragment does.
    private val viewModel: MortgageViewModel by viewModels()

    // Set once in onCreate; it picks the mode that setup and fillInfo follow.
    private var hasMortgageItem = false
    // Stays null until the menu is inflated, which only happens in item mode, so without an item
    // the observer changes nothing.
    private var doneMenuItem: MenuItem? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Observers are removed first because a retained fragment is attached again to each new
        // activity, and a second observe call would otherwise add a duplicate.
        initViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance survives configuration changes, so onCreate does not run again and the item
        // and mode are kept.
        retainInstance = true

        // The arguments are the activity's intent extras; a missing key gives null and selects the
        // calculator mode.
        val item = arguments?.get(MortgageActivity.EXTRA_MORTGAGE) as MortgageItem?

        if (item != null) {
            hasMortgageItem = true
            viewModel.mortgageItem = item

            setHasOptionsMenu(true)
        }

        if (item == null) {
            // A price of Long.MAX_VALUE keeps the loan-percentage division in the view model away
            // from zero; a loan of 300000 gives 30000000 / Long.MAX_VALUE = 0 percent.
            viewModel.mortgageItem = MortgageItem(price = Long.MAX_VALUE)
            viewModel.updateCurrencySymbol(getString(R.string.mortgage_currency_code))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.mortgage_fragment, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_mortgage, menu)

        // Kept so the isValidData observer can toggle its visibility.
        doneMenuItem = menu.findItem(R.id.mortgage_menu_done)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.mortgage_menu_done) {
            returnToParent()
        }

        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup()
        // Listeners are wired before the stored values are filled in.
        fillInfo()
    }

    private fun initViewModel() {
        viewModel.isValidData.removeObservers(this)
        viewModel.isValidData.observe(this) {
            // Visible only while the view model holds a repayment.
            doneMenuItem?.isVisible = it
        }
    }

    private fun setup() {
        mortgage_edittext_price.unit = viewModel.currencySymbol
        mortgage_edittext_amount.unit = viewModel.currencySymbol
        mortgage_textview_calculation_currency.text = viewModel.currencySymbol

        // Item mode hides the calculation panel; calculator mode hides the price.
        if (hasMortgageItem) {
            activity?.title = getString(R.string.mortgage_label_customise)

            mortgage_button_calculate.visibility = View.GONE
            mortgage_bg_calculation.visibility = View.GONE
            mortgage_label_calculation.visibility = View.GONE
            mortgage_layout_calculation.visibility = View.GONE
        } else {
            mortgage_label_price.visibility = View.GONE
            mortgage_edittext_price.visibility = View.GONE
        }

        // Each input is a compound view whose inner EditText has the id edittext; blank text maps
        // to 0, which the view model treats as having no result.
        mortgage_edittext_tenure.findViewById<EditText>(R.id.edittext).onTextChanged {
            viewModel.updateTenure(if (it.isBlank()) 0 else it.toInt())
        }

        mortgage_edittext_amount.findViewById<EditText>(R.id.edittext).onTextChanged {
            viewModel.updateLoanAmount(if (it.isBlank()) 0 else it.toLong())
        }

        mortgage_edittext_interest.findViewById<EditText>(R.id.edittext).onTextChanged {
            viewModel.updateInterestRate(
                when {
                    it.isBlank() -> 0.0
                    // A leading dot is given a zero first, so ".5" is parsed as "0.5" = 0.5.
                    it.startsWith(".") -> "0${it}".toDouble()
                    else -> it.toDouble()
                }
            )
        }

        mortgage_button_calculate.setOnClickListener { calculate() }
        mortgage_button_reset.setOnClickListener { reset() }
    }

    private fun fillInfo() {
        mortgage_edittext_price.unit = viewModel.currencySymbol
        mortgage_edittext_amount.unit = viewModel.currencySymbol
        mortgage_textview_calculation_currency.text = viewModel.currencySymbol

        if (hasMortgageItem) {
            mortgage_edittext_price.text = viewModel.price.toString().toEditable()
            // Tenure is shown in years, so a stored 300 months is displayed as 25.
            mortgage_edittext_tenure.text = viewModel.tenure.toString().toEditable()
            mortgage_edittext_amount.text = viewModel.loan.toString().toEditable()
            mortgage_edittext_interest.text = viewModel.interestRate.toString().toEditable()
        }
    }

    private fun calculate() {
        mortgage_textview_calculation.text =
            viewModel.repayment?.let {
                MathUtils.formatValue(
                    it,
                    true
                )
            } ?: getString(R.string.mortgage_text_nan)
    }

    private fun returnToParent() {
        // This is the same object that every update method has changed, so it carries all the
        // edits.
        val item = viewModel.mortgageItem
        val intent = Intent().apply {
            putExtra(MortgageActivity.EXTRA_MORTGAGE, item)
        }

        // If the fragment is no longer attached, activity is null and no result is sent.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private fun reset() {
        // Price is not cleared; it is shown, read-only, only when an item was passed in.
        mortgage_edittext_tenure.text = "".toEditable()
        mortgage_edittext_amount.text = "".toEditable()
        mortgage_edittext_interest.text = "".toEditable()
        // The result text is reset directly because it only changes when calculate runs.
        mortgage_textview_calculation.text = getString(R.string.mortgage_text_nan)
    }

}
