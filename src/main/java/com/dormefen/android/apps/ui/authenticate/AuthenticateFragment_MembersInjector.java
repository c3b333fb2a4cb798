/*
 * Injects five dependencies into an AuthenticateFragment through Dagger's MembersInjector: the
 * Facebook LoginManager and CallbackManager, the Google sign-in client, a ViewModel factory and
 * Analytics. Each dependency is held as a Provider. injectMembers fetches one value from each
 * provider per call and assigns it to the fragment's field through the matching static inject
 * method. Those static methods can also be called on their own to set a single field.
 */
package com.dormefen.android.apps.ui.authenticate;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.obrolio.android.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticateFragment_MembersInjector implements MembersInjector<AuthenticateFragment> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  private final Provider<CallbackManager> callbackManagerProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public AuthenticateFragment_MembersInjector(Provider<LoginManager> loginManagerProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider, Provider<Analytics> analyticsProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.callbackManagerProvider = callbackManagerProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Works the same as the constructor: it only stores the providers, and every get is put off
   * until injectMembers runs.
   */
  public static MembersInjector<AuthenticateFragment> create(
      Provider<LoginManager> loginManagerProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider, Provider<Analytics> analyticsProvider) {
    return new AuthenticateFragment_MembersInjector(loginManagerProvider, googleSignInClientProvider, callbackManagerProvider, vmFactoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(AuthenticateFragment instance) {
    // Each provider is asked at this call, not at construction. The fields are set in a fixed
    // order from login manager to analytics, so if a get throws, the fields after it stay unset.
    injectLoginManager(instance, loginManagerProvider.get());
    injectGoogleSignInClient(instance, googleSignInClientProvider.get());
    injectCallbackManager(instance, callbackManagerProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so it needs package access to AuthenticateFragment's field and does
   * no null check.
   */
  public static void injectLoginManager(AuthenticateFragment instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectGoogleSignInClient(AuthenticateFragment instance,
      GoogleSignInClient googleSignInClient) {
    instance.googleSignInClient = googleSignInClient;
  }

  public static void injectCallbackManager(AuthenticateFragment instance,
      CallbackManager callbackManager) {
    instance.callbackManager = callbackManager;
  }

  public static void injectVmFactory(AuthenticateFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectAnalytics(AuthenticateFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
