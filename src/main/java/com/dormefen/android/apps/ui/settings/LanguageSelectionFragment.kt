/*
 * Shows the supported languages in a grid and applies a language as soon as one is tapped, with no
 * confirmation step. The adapter reads items and count straight from the list that
 * getSupportedLanguages returns, so a click position indexes that same list. changeLanguage builds
 * a SplashActivity intent that carries any forward intent and extra from the fragment arguments.
 * It then reinitializes the application locale context and hands the intent to
 * AppUtils.restartApp.
 */
package com.dormefen.android.apps.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import com.dormefen.android.apps.ObroLioApplication
import com.dormefen.android.apps.R
import com.dormefen.android.apps.models.Language
import com.dormefen.android.apps.ui.SplashActivity
import com.dormefen.android.apps.ui.BaseArrayAdapter
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.util.BaseAppUtils
import com.dormefen.android.apps.util.LanguagesManager

open class LanguageSelectionFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.language_selection_fragment, container, false)

        val context: Context = baseActivity
        val supportedLanguages = getSupportedLanguages(context)

        val gridView: GridView = view.findViewById(R.id.grid_view)
        // getItem and getCount are overridden to read supportedLanguages, so no data is given to
        // the adapter constructor.
        gridView.adapter = object : BaseArrayAdapter<Language>(
            activity,
            R.layout.list_item_language,
            R.id.text_view
        ) {
            override fun getItem(i: Int) = supportedLanguages[i]

            override fun getCount() = supportedLanguages.size
        }
        gridView.setOnItemClickListener { _, _, position, _ -> changeLanguage(supportedLanguages[position]) }

        return view
    }

    /**
     * This method is open so a subclass can supply a different list. The adapter and the click
     * handler both use the one list fetched in onCreateView.
     */
    protected open fun getSupportedLanguages(context: Context): List<Language> {
        return LanguagesManager.getSupportedLanguages(context)
    }

    private fun changeLanguage(language: Language) {
        activity?.let {
            // The country always comes from this string resource, not from the saved selection
            // that the dialog variant uses.
            val defaultCountry = getString(R.string.DEFAULT_COUNTRY)
            AppUtils.changeLanguage(it, language.code, defaultCountry)

            val previousLocale = defaultCountry + language.code
            val newLocale = defaultCountry + language.code

            val forwardIntent: Intent? = arguments?.getParcelable(SplashActivity.EXTRA_FORWARD_INTENT)
            val forwardExtra: Bundle? = arguments?.getBundle(SplashActivity.EXTRA_FORWARD_EXTRA)
            val intent: Intent =
                SplashActivity.newCountryChangedIntent(
                    it,
                    previousLocale,
                    newLocale,
                    forwardIntent,
                    forwardExtra
                )
            (it.application as ObroLioApplication).initLocaleContext()
            AppUtils.configAppIndexing(it.applicationContext, defaultCountry)
            BaseAppUtils.makeMainActivity(intent)
            // The restart comes last, after the locale context, app indexing and main-activity
            // setup have all been given the new language and country.
            AppUtils.restartApp(it, intent)
        }
    }
}
