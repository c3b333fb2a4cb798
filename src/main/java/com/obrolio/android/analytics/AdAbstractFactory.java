/*
 * Factory contract that builds a custom template ad loader for an ad unit and template.
 */
package com.obrolio.android.analytics;

import android.content.Context;

import com.obrolio.android.analytics.dfp.CustomTemplateAdLoader;

public interface AdAbstractFactory {
    CustomTemplateAdLoader createCustomTemplateAdLoader(Context context, String adUnitId, String templateId);
}
