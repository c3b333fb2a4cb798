/*
 * Marker annotation with no members whose presence stays readable through reflection at runtime.
 */
package com.dormefen.android.apps.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
