/*
 * Supplies the DFP-backed ad loader for the analytics ad factory; each call builds a new
 * DfpCustomTemplateAdLoader for the given context, ad unit and template id.
 */
package com.obrolio.android.analytics.dfp;

import android.content.Context;

import com.obrolio.android.analytics.AdAbstractFactory;

public class DfpAdFactory implements AdAbstractFactory {
    @Override
    public CustomTemplateAdLoader createCustomTemplateAdLoader (Context context, String adUnit,
                                                                String templateId) {
        return new DfpCustomTemplateAdLoader(context, adUnit, templateId);
    }
}
