/*
 * Sets the authorisation data source on WebPageFragment. injectMembers reads the held provider
 * once per fragment and passes the value to the static injectDataSource, which writes the field
 * and can be used alone with a ready instance.
 */
package com.dormefen.android.apps.feature.webpage;

import com.obrolio.android.core.data.authorisation.AuthorisationDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPageFragment_MembersInjector implements MembersInjector<WebPageFragment> {
    private final Provider<AuthorisationDataSource> dataSourceProvider;

    public WebPageFragment_MembersInjector(
            Provider<AuthorisationDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static MembersInjector<WebPageFragment> create(
            Provider<AuthorisationDataSource> dataSourceProvider) {
        return new WebPageFragment_MembersInjector(dataSourceProvider);
    }

    @Override
    public void injectMembers(WebPageFragment instance) {
        // The data source is fetched at injection time, so a provider bound to a scope yields that
        // scope's instance.
        injectDataSource(instance, dataSourceProvider.get());
    }

    public static void injectDataSource(WebPageFragment instance,
            AuthorisationDataSource dataSource) {
        // Direct field write; dataSource must remain accessible from this package.
        instance.dataSource = dataSource;
    }
}
