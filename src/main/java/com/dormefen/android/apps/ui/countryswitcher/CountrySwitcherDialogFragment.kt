/*
 * Shows a floating dialog with one radio button per country option, preselects the option matching
 * the stored language and country, and restarts the app under the chosen locale when the user
 * confirms a different option. onCreate reads the current option, onCreateView builds the buttons
 * from it, and onViewCreated wires the selection listener and the two buttons. Both option fields
 * start equal and only the selection listener changes the selected one. The confirm button
 * compares the two fields to choose between a plain dismiss and changeLocale.
 */
package com.dormefen.android.apps.ui.countryswitcher

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.dormefen.android.apps.R
import com.dormefen.android.apps.data.Country
import com.dormefen.android.apps.ui.SplashActivity
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.util.BaseAppUtils
import com.dormefen.android.apps.util.LocaleManager
import com.dormefen.android.apps.util.MobilePushHelper
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CountrySwitcherDialogFragment : DialogFragment() {

    /**
     * Stays at the option read in onCreate for the dialog's lifetime. It is the baseline for the
     * confirm check and the source of the previous code in the restart intent.
     */
    private var prevSelectedCountryOption = Country.getOptions().first()
    private var selectedCountryOption = Country.getOptions().first()

    @Inject lateinit var mobilePushHelper: MobilePushHelper

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so mobilePushHelper is set before any later
        // lifecycle step can reach changeLocale.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is applied in onCreate, before the dialog is created, so the untitled floating
        // theme takes effect.
        setStyle(STYLE_NO_TITLE, R.style.Theme_ObroLio_FloatingDialog)

        val selectLanguage = LocaleManager.getSelectedLanguage(requireContext())
        val selectedCountry = LocaleManager.getSelectedCountry(requireContext())
        // If no option matches the stored language and country, both fields keep the first option.
        Country.get(selectLanguage, selectedCountry)?.let {
            prevSelectedCountryOption = it
            selectedCountryOption = it
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_country_switcher, container, false)
        // One radio button per country option; its id is the option's index
        Country.getOptions().forEachIndexed { index, country ->
            (inflater.inflate(R.layout.item_country_option,
                    view.findViewById(R.id.radioGroup), false) as RadioButton).apply {
                id = index
                val isChecked = selectedCountryOption == country
                setText(country.textResId)
                this.isChecked = isChecked
                view.findViewById<RadioGroup>(R.id.radioGroup).addView(this)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The checked id is the option index assigned in onCreateView, so it indexes
        // Country.getOptions() directly.
        view.findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { _, i ->
            selectedCountryOption = Country.getOptions()[i]
        }

        view.findViewById<AppCompatButton>(R.id.buttonCancel).setOnClickListener {
            dismiss()
        }

        view.findViewById<AppCompatButton>(R.id.buttonConfirm).setOnClickListener {
            when {
                // Confirming the option that was already active only closes the dialog, with no
                // locale change or restart.
                prevSelectedCountryOption == selectedCountryOption -> dismiss()
                else -> changeLocale(selectedCountryOption)
            }
        }
    }

    private fun changeLocale(country: Country) {
        // Without an attached context nothing is changed.
        context?.let { context ->
            AppUtils.changeLanguage(context, country.languageCode, country.countryCode)
            AppUtils.configAppIndexing(context.applicationContext, country.countryCode)
            mobilePushHelper.setCountryCode(country.countryCode)

            // Codes join country then language, so country "xx" with language "yy" gives "xxyy".
            // The old and new values both go into the splash intent that the app is restarted
            // with.
            val previousCountryCode = with(prevSelectedCountryOption) { countryCode + languageCode }
            val newCountryCode = with(country) { countryCode + languageCode }
            val intent =
                    SplashActivity.newCountryChangedIntent(context, previousCountryCode, newCountryCode, null)
            BaseAppUtils.makeMainActivity(intent)
            AppUtils.restartApp(context, intent)
        }
    }

}
