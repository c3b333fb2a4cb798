/*
 * Shows the supported languages as radio buttons in a dialog. When the user confirms a different
 * language, it switches the app to that language and relaunches through SplashActivity.
 * onCreateView stores the saved language and builds the buttons. The group's listener then tracks
 * the new choice and enables OK. OK hands that choice to onLanguageChosen, which either just
 * dismisses the dialog or applies the language, rebuilds the application locale context and
 * restarts.
 */
package com.dormefen.android.apps.ui.settings

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.dormefen.android.apps.ObroLioApplication
import com.dormefen.android.apps.R
import com.dormefen.android.apps.models.Language
import com.dormefen.android.apps.ui.SplashActivity
import com.dormefen.android.apps.ui.fragment.BaseDialogFragment
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.util.LanguagesManager
import com.dormefen.android.apps.util.LocaleManager
import com.dormefen.android.apps.util.MobilePushHelper
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

open class LanguageSelectionDialogFragment : BaseDialogFragment() {

    /**
     * Set by injection in onAttach, so it can only be used after the fragment is attached.
     */
    @Inject lateinit var mobilePushHelper: MobilePushHelper

    private var newChosenLang: String? = null
    /**
     * Holds the language that was saved when the view was built. onLanguageChosen compares it with
     * the confirmed choice to decide between dismissing and relaunching.
     */
    private var preChosenLang: String? = null

    private lateinit var mButtonPositive: View

    override fun onAttach(context: Context) {
        // Injection runs before the base class's onAttach, so the injected field is already set
        // when attach handling continues.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.language_selection_dialog, container, false)

        val supportedLanguages = getSupportedLanguages(requireContext())
        preChosenLang = LocaleManager.getSelectedLanguage(requireContext())
        newChosenLang = preChosenLang
        createRadioGroup(view.findViewById(R.id.radio_group), supportedLanguages)
        mButtonPositive = view.findViewById<View>(R.id.ok_button).apply {
            // Stays disabled until the user changes the checked button, so the dialog cannot be
            // confirmed without a change.
            isEnabled = false
            setOnClickListener {
                dialog?.hide()
                newChosenLang?.let(this@LanguageSelectionDialogFragment::onLanguageChosen)
            }
        }

        return view
    }

    private fun createRadioGroup(radioGroup: RadioGroup, supportedLanguages: List<Language>) {
        for (language in supportedLanguages) {
            val button = RadioButton(activity, null, R.attr.languageRadioButtonStyle).apply {
                this.text = language.description
                // The id is the list position, e.g. the third language gets id 2. The change
                // listener uses checkedId to index back into supportedLanguages.
                this.id = supportedLanguages.indexOf(language)
                this.isChecked = language.code == preChosenLang
            }

            radioGroup.addView(button)
        }
        // This listener is attached only after every button is added and pre-checked, so the
        // initial check does not fire it. mButtonPositive is assigned right after this method
        // returns, before any user tap can reach this code.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            mButtonPositive.isEnabled = true
            newChosenLang = supportedLanguages[checkedId].code
        }
    }

    /**
     * Normally when user chooses a language it should lead to app relaunch
     */
    private fun onLanguageChosen(chosenLang: String) {
        // The comparison ignores case. A null preChosenLang never matches, so that case takes the
        // relaunch branch.
        if (chosenLang.equals(preChosenLang, true)) {
            dismissAllowingStateLoss()
        } else {
            activity?.let {
                val defaultCountry = LocaleManager.getSelectedCountry(it)
                AppUtils.changeLanguage(requireContext(), chosenLang, defaultCountry)
                mobilePushHelper.setCountryCode(defaultCountry)

                // The country and language are joined with no separator, e.g. country "DE" and
                // language "fr" give "DEfr".
                val previousLocale = defaultCountry + preChosenLang
                val newLocale = defaultCountry + chosenLang

                val forwardIntent: Parcelable? = arguments?.getParcelable(SplashActivity.EXTRA_FORWARD_INTENT)
                val intent = SplashActivity.newCountryChangedIntent(
                    it,
                    previousLocale,
                    newLocale,
                    forwardIntent
                )

                (it.application as ObroLioApplication).initLocaleContext()

                // restart
                it.finish()
                baseActivity?.makeMainActivity(intent)
                startActivity(intent)
                it.overridePendingTransition(0, 0)
            }
        }
    }

    protected open fun getSupportedLanguages(context: Context): List<Language> {
        return LanguagesManager.getSupportedLanguages(context)
    }
}
