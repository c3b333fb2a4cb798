/*
 * Marker annotation with no members, kept visible to reflection at runtime.
 */
package com.dormefen.android.apps.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
