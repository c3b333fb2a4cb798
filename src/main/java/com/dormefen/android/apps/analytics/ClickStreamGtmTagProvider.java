/*
 * Forwards a Google Tag Manager custom tag call to ClickStreamService. Each non-null entry of the
 * tag's parameter map becomes a string extra on one Intent, and that Intent is started as a
 * service from the application instance.
 */
package com.dormefen.android.apps.analytics;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.dormefen.android.apps.BaseObroLioApplication;
import com.dormefen.android.apps.service.ClickStreamService;
import com.google.android.gms.tagmanager.CustomTagProvider;

import java.util.Map;

/**
 * This class will listen to the gtm event and will send the extras to the Clickstream
 */

@Keep
public class ClickStreamGtmTagProvider implements CustomTagProvider {

    @Override
    public void execute(Map<String, Object> map) {
        Context context = BaseObroLioApplication.getInstance();
        Intent clickStreamIntent = new Intent(context,
                ClickStreamService.class);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Null values are skipped because calling toString on them would throw.
            if(null == entry.getValue())
                continue;

            clickStreamIntent.putExtra(entry.getKey(), entry.getValue().toString());
        }
        context.startService(clickStreamIntent);
    }
}
