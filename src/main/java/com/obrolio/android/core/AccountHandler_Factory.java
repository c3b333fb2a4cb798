/*
 * Creates AccountHandler objects by resolving an AccountManager and two String values from
 * providers and passing them to the constructor.
 */
package com.obrolio.android.core;

import android.accounts.AccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountHandler_Factory implements Factory<AccountHandler> {
  private final Provider<AccountManager> accountManagerProvider;

  /**
   * The two String providers share a type, so only their position tells them apart. The country
   * code is the second argument and the account type the third, and swapping them compiles but
   * mixes the values up.
   */
  private final Provider<String> countryCodeProvider;

  private final Provider<String> accountTypeProvider;

  public AccountHandler_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<String> countryCodeProvider, Provider<String> accountTypeProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.accountTypeProvider = accountTypeProvider;
  }

  @Override
  public AccountHandler get() {
    return newInstance(accountManagerProvider.get(), countryCodeProvider.get(), accountTypeProvider.get());
  }

  public static AccountHandler_Factory create(Provider<AccountManager> accountManagerProvider,
      Provider<String> countryCodeProvider, Provider<String> accountTypeProvider) {
    return new AccountHandler_Factory(accountManagerProvider, countryCodeProvider, accountTypeProvider);
  }

  public static AccountHandler newInstance(AccountManager accountManager, String countryCode,
      String accountType) {
    return new AccountHandler(accountManager, countryCode, accountType);
  }
}
