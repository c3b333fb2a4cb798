package com.dormefen.android.apps.ui.authenticate;

import androidx.lifecycle.ViewModelProvider;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.obrolio.android.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies the Facebook and Google sign-in clients, analytics and the view-model factory into an
 * AuthenticateFragment's fields, which therefore cannot be private.
 */
public final class AuthenticateFragment_MembersInjector implements MembersInjector<AuthenticateFragment> {
  private final Provider<CallbackManager> callbackManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public AuthenticateFragment_MembersInjector(Provider<CallbackManager> callbackManagerProvider, Provider<LoginManager> loginManagerProvider, Provider<GoogleSignInClient> googleSignInClientProvider, Provider<Analytics> analyticsProvider, Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.callbackManagerProvider = callbackManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<AuthenticateFragment> create(Provider<CallbackManager> callbackManagerProvider, Provider<LoginManager> loginManagerProvider, Provider<GoogleSignInClient> googleSignInClientProvider, Provider<Analytics> analyticsProvider, Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new AuthenticateFragment_MembersInjector(callbackManagerProvider, loginManagerProvider, googleSignInClientProvider, analyticsProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(AuthenticateFragment instance) {
    injectCallbackManager(instance, callbackManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectGoogleSignInClient(instance, googleSignInClientProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectCallbackManager(AuthenticateFragment instance, CallbackManager callbackManager) {
    instance.callbackManager = callbackManager;
  }

  public static void injectLoginManager(AuthenticateFragment instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectGoogleSignInClient(AuthenticateFragment instance, GoogleSignInClient googleSignInClient) {
    instance.googleSignInClient = googleSignInClient;
  }

  public static void injectAnalytics(AuthenticateFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectVmFactory(AuthenticateFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
