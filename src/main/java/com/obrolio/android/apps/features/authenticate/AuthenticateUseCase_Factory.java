/*
 * Builds AuthenticateUseCase objects for Dagger from three data sources: authorisation, register
 * and reset password. Each comes from its own provider, and all three are resolved together inside
 * get(). newInstance then passes them straight to the use case constructor in that fixed order.
 */
package com.obrolio.android.apps.features.authenticate;

import com.obrolio.android.core.data.authorisation.AuthorisationDataSource;
import com.obrolio.android.core.data.register.RegisterDataSource;
import com.obrolio.android.core.data.resetpassword.ResetPasswordDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticateUseCase_Factory implements Factory<AuthenticateUseCase> {
  /**
   * The provider is kept rather than its value, so the data source is not looked up until get() is
   * called.
   */
  private final Provider<AuthorisationDataSource> authorisationDataSourceProvider;

  private final Provider<RegisterDataSource> registerDataSourceProvider;

  private final Provider<ResetPasswordDataSource> resetPasswordDataSourceProvider;

  public AuthenticateUseCase_Factory(
      Provider<AuthorisationDataSource> authorisationDataSourceProvider,
      Provider<RegisterDataSource> registerDataSourceProvider,
      Provider<ResetPasswordDataSource> resetPasswordDataSourceProvider) {
    this.authorisationDataSourceProvider = authorisationDataSourceProvider;
    this.registerDataSourceProvider = registerDataSourceProvider;
    this.resetPasswordDataSourceProvider = resetPasswordDataSourceProvider;
  }

  @Override
  public AuthenticateUseCase get() {
    // The three providers are queried left to right, authorisation first. If any provider throws,
    // no use case is built and the exception reaches the caller.
    return newInstance(authorisationDataSourceProvider.get(), registerDataSourceProvider.get(), resetPasswordDataSourceProvider.get());
  }

  public static AuthenticateUseCase_Factory create(
      Provider<AuthorisationDataSource> authorisationDataSourceProvider,
      Provider<RegisterDataSource> registerDataSourceProvider,
      Provider<ResetPasswordDataSource> resetPasswordDataSourceProvider) {
    return new AuthenticateUseCase_Factory(authorisationDataSourceProvider, registerDataSourceProvider, resetPasswordDataSourceProvider);
  }

  /**
   * The argument order here has to match the AuthenticateUseCase constructor exactly; each
   * parameter has its own type, so a mismatch is caught at compile time.
   */
  public static AuthenticateUseCase newInstance(
      AuthorisationDataSource authorisationDataSource, RegisterDataSource registerDataSource,
      ResetPasswordDataSource resetPasswordDataSource) {
    return new AuthenticateUseCase(authorisationDataSource, registerDataSource, resetPasswordDataSource);
  }
}
