/*
 * Runs one sign-in screen with three modes (login, registration and password reset), plus Facebook
 * and Google sign-in. onAttach injects dependencies and subscribes to the view model's LiveData.
 * onCreate signs out of both SDKs and registers the Facebook callback, and onViewCreated wires the
 * buttons and picks the starting mode. The shared `state` field decides which views and menu item
 * are visible and what the main button sends to the view model. Social results come back through
 * onActivityResult and go to loginSocial. A user emitted by the view model ends the screen with
 * RESULT_OK.
 */
package com.dormefen.android.apps.ui.authenticate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.buildInternalUrl
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.ui.webpage.WebPageActivity
import com.dormefen.android.apps.util.GuruClickableSpan
import com.dormefen.android.apps.util.LocaleManager
import com.dormefen.android.apps.util.LogUtils
import com.dormefen.android.apps.util.PreferencesUtil
import com.dormefen.android.apps.util.UserFullNameUtil
import com.dormefen.android.apps.util.textClickify
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obrolio.android.analytics.Analytics
import com.obrolio.android.analytics.Gurulytics
import com.obrolio.android.analytics.models.GurulyticsUser
import com.obrolio.android.apps.features.authenticate.AuthenticateViewModel
import com.obrolio.android.network.models.User
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.apache.commons.validator.routines.EmailValidator

class AuthenticateFragment : BaseFragment(), FacebookCallback<LoginResult> {

  /**
   * Created lazily on first access through vmFactory, so vmFactory must already be injected by
   * then; onAttach injects before initViewModel first reads this property.
   */
  private val viewModel: AuthenticateViewModel by viewModels { vmFactory }

  /**
   * Current mode. onViewCreated sets it again from the EXTRA_SIGN_UP argument, so a recreated view
   * returns to LOGIN or REGISTER even if reset-password mode was showing.
   */
  private var state: State = State.LOGIN

  /**
   * onActivityResult forwards results here, and the registration in onCreate turns them into
   * onSuccess, onCancel or onError calls on this fragment.
   */
  @Inject lateinit var callbackManager: CallbackManager

  @Inject lateinit var loginManager: LoginManager

  @Inject lateinit var googleSignInClient: GoogleSignInClient

  @Inject lateinit var analytics: Analytics

  /**
   * The [ViewModelProvider.Factory] whose create method is called by [viewModels] when creating
   * [AuthenticateViewModel]
   */
  @Inject lateinit var vmFactory: ViewModelProvider.Factory

  /**
   * Read from resources on every access, so it needs an attached fragment; it is sent as the
   * client for both password and social login.
   */
  private val apiScope: String get() = getString(R.string.api_scope)

  companion object {

    // Argument key, for example "AuthenticateFragment.EXTRA_SIGN_UP"; a true value opens the
    // screen in REGISTER mode. @JvmField exposes it to Java callers as a plain static field.
    @JvmField
    val EXTRA_SIGN_UP = AuthenticateFragment::class.java.simpleName + ".EXTRA_SIGN_UP"
    // Sent to loginSocial as oauthProvider, so it identifies which SDK issued the token.
    private const val PROVIDER_FACEBOOK = "facebook"
    private const val PROVIDER_GOOGLE = "google"
    // Request code for the Google sign-in intent; handleGoogleSignInResult ignores any result that
    // carries a different code.
    private const val RC_GOOGLE = 420
    // Set the Facebook permissions request
    private val FACEBOOK_PERMISSIONS = listOf("public_profile", "email")
  }

  /**
   * Each mode has a matching goTo method that sets the title, the button label and which views are
   * visible.
   */
  enum class State {
    LOGIN,
    REGISTER,
    RESET_PASSWORD
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Needed to disable screenshot and app switcher preview
    activity?.window?.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE)

    // Without this call onCreateOptionsMenu and onPrepareOptionsMenu are not invoked for this
    // fragment.
    setHasOptionsMenu(true)

    // Facebook SDK: Always Sign out the user first
    loginManager.logOut()
    // The callback is registered after logOut, so a Facebook session left from an earlier visit
    // cannot feed a stale token into onSuccess.
    loginManager.registerCallback(callbackManager, this)
    // Google SDK: Always Sign out the user first
    googleSignInClient.signOut()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.authenticate_fragment, container, false)
  }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach and before initViewModel, because the viewModels
    // delegate needs vmFactory on its first access.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
    // The observers use the fragment as lifecycle owner, so they outlive view recreation and are
    // registered once per attach.
    initViewModel()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Needs the inflated view, which is why it runs here and not in onCreate.
    initCautionLinks()

    view?.findViewById<TextView>(R.id.loginTvForgetPassword)?.setOnClickListener {
      goToResetPassword()
    }

    view?.findViewById<AppCompatButton>(R.id.loginBtnFacebook)?.setOnClickListener {
      // The result returns through onActivityResult to callbackManager and then to onSuccess,
      // onCancel or onError.
      loginManager.logInWithReadPermissions(this, FACEBOOK_PERMISSIONS)
    }

    view?.findViewById<AppCompatButton>(R.id.loginBtnGoogle)?.setOnClickListener {
      val signInIntent = googleSignInClient.signInIntent
      // The result is matched by RC_GOOGLE in onActivityResult.
      startActivityForResult(signInIntent, RC_GOOGLE)
    }

    view?.findViewById<AppCompatButton>(R.id.loginBtn)?.setOnClickListener {
      // Errors left from an earlier attempt are cleared first, so only the checks that fail now
      // are shown.
      hideErrors()
      // get login id/email and password
      val loginId = view?.findViewById<TextInputEditText>(R.id.loginEtEmail)?.text.toString().trim { it <= ' ' }
      val password = view?.findViewById<TextInputEditText>(R.id.loginEtPassword)?.text.toString().trim { it <= ' ' }
      if (validate(loginId, password)) {
        when (state) {
          // Only the address is sent in reset mode; validate does not require a password there.
          State.RESET_PASSWORD -> viewModel.resetPassword(loginId)
          State.LOGIN -> {
            context?.let { context ->
              // store login id/email
              PreferencesUtil.setUserLoginId(context, loginId)
            }
            viewModel.loginPassword(loginId, password, apiScope)
          }
          State.REGISTER -> {
            // The subscribe flag falls back to false when the checkbox cannot be found.
            viewModel.register(
                loginId,
                password,
                view?.findViewById<CheckBox>(R.id.loginCbSubscribe)?.isChecked ?: false
            )
          }
        }
      }
    }

    // Prefill happens only on first creation, so text restored by the framework after recreation
    // is not overwritten.
    if (savedInstanceState == null) {
      context?.let { context ->
        // display last seen login id
        val lastSeenLoginId = PreferencesUtil.getUserLoginId(context)
            ?: PreferencesUtil.getEnquiryEmail(context)
        view?.findViewById<TextInputEditText>(R.id.loginEtEmail)?.setText(lastSeenLoginId)
      }
    }

    if (arguments?.getBoolean(EXTRA_SIGN_UP) == true) {
      goToRegister()
    } else {
      goToLogin()
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_login, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)

    // In LOGIN only the register item shows; in REGISTER or RESET_PASSWORD only the login item
    // shows. Each goTo method calls invalidateOptionsMenu so this runs again.
    menu.findItem(R.id.menu_register).isVisible = (state == State.LOGIN)
    menu.findItem(R.id.menu_login).isVisible = (state != State.LOGIN)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.menu_login -> goToLogin()
      R.id.menu_register -> goToRegister()
    }
    // Both handled items still return the result of super, not true.
    return super.onOptionsItemSelected(item)
  }

  /**
   * The same two label strings are used as format arguments and as clickable texts, so each span
   * covers exactly the words shown in the caution sentence.
   */
  private fun initCautionLinks() {
    val termStr = getString(R.string.label_terms)
    val policyStr = getString(R.string.label_policy)
    (view?.findViewById<TextView>(R.id.loginTvCaution))?.let {
      it.setText(String.format(getString(R.string.label_caution), termStr, policyStr))
    }
    view?.findViewById<TextView>(R.id.loginTvCaution)?.let { tvCaution ->
      tvCaution.textClickify(
          clickableText = termStr,
          showUnderlinedSpan = true,
          listener = object : GuruClickableSpan.OnSpanClickListener {
            override fun onSpanClick() = navigateToWebPage(R.string.url_terms, R.string.title_terms)
          }
      )
    }
    view?.findViewById<TextView>(R.id.loginTvCaution)?.let { tvCaution ->
      tvCaution.textClickify(
          clickableText = policyStr,
          showUnderlinedSpan = true,
          listener = object : GuruClickableSpan.OnSpanClickListener {
            override fun onSpanClick() = navigateToWebPage(R.string.url_policy, R.string.title_policy)
          })
    }
  }

  /**
   * Registration shows the password field, the social buttons, the subscribe checkbox and the
   * caution text, and hides the forgot-password link.
   */
  private fun goToRegister() {
    hideErrors()

    state = State.REGISTER
    activity?.apply {
      setTitle(getString(R.string.title_register))
      invalidateOptionsMenu()
    }
    view?.findViewById<AppCompatButton>(R.id.loginBtn)?.text = getString(R.string.title_register)
    view?.findViewById<View>(R.id.loginLayoutPassword)?.visibility = View.VISIBLE
    view?.findViewById<View>(R.id.loginTvForgetPassword)?.visibility = View.GONE
    view?.findViewById<View>(R.id.loginTvOr)?.visibility = View.VISIBLE
    view?.findViewById<View>(R.id.loginTvOrHelper1)?.visibility = View.VISIBLE
    view?.findViewById<View>(R.id.loginTvOrHelper2)?.visibility = View.VISIBLE
    view?.findViewById<View>(R.id.loginBtnFacebook)?.visibility = View.VISIBLE
    view?.findViewById<View>(R.id.loginBtnGoogle)?.visibility = View.VISIBLE
    view?.findViewById<View>(R.id.loginCbSubscribe)?.visibility = View.VISIBLE
    view?.findViewById<View>(R.id.loginTvCaution)?.visibility = View.VISIBLE
  }

  /**
   * Like registration, but shows the forgot-password link and hides the subscribe checkbox and the
   * caution text.
   */
  private fun goToLogin() {
    hideErrors()

    state = State.LOGIN
    activity?.apply {
      setTitle(getString(R.string.title_login))
      invalidateOptionsMenu()
    }
    view?.findViewById<AppCompatButton>(R.id.loginBtn)?.text = getString(R.string.title_login)
    view?.findViewById<View>(R.id.loginLayoutPassword)?.visibility = View.VISIBLE
    view?.findViewById<View>(R.id.loginTvForgetPassword)?.visibility = View.VISIBLE
    view?.findViewById<View>(R.id.loginTvOr)?.visibility = View.VISIBLE
    view?.findViewById<View>(R.id.loginTvOrHelper1)?.visibility = View.VISIBLE
    view?.findViewById<View>(R.id.loginTvOrHelper2)?.visibility = View.VISIBLE
    view?.findViewById<View>(R.id.loginBtnFacebook)?.visibility = View.VISIBLE
    view?.findViewById<View>(R.id.loginBtnGoogle)?.visibility = View.VISIBLE
    view?.findViewById<View>(R.id.loginCbSubscribe)?.visibility = View.GONE
    view?.findViewById<View>(R.id.loginTvCaution)?.visibility = View.GONE
  }

  /**
   * Of the views set here, only the email field and the main button stay visible.
   */
  private fun goToResetPassword() {
    hideErrors()

    state = State.RESET_PASSWORD
    activity?.apply {
      setTitle(getString(R.string.title_reset_password))
      invalidateOptionsMenu()
    }
    view?.findViewById<AppCompatButton>(R.id.loginBtn)?.text = getString(R.string.title_reset_password)
    view?.findViewById<View>(R.id.loginLayoutPassword)?.visibility = View.GONE
    view?.findViewById<View>(R.id.loginTvForgetPassword)?.visibility = View.GONE
    view?.findViewById<View>(R.id.loginTvOr)?.visibility = View.GONE
    view?.findViewById<View>(R.id.loginTvOrHelper1)?.visibility = View.GONE
    view?.findViewById<View>(R.id.loginTvOrHelper2)?.visibility = View.GONE
    view?.findViewById<View>(R.id.loginBtnFacebook)?.visibility = View.GONE
    view?.findViewById<View>(R.id.loginBtnGoogle)?.visibility = View.GONE
    view?.findViewById<View>(R.id.loginCbSubscribe)?.visibility = View.GONE
    view?.findViewById<View>(R.id.loginTvCaution)?.visibility = View.GONE
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Every result goes to the Facebook SDK first; the Google handler checks its own request code.
    callbackManager.onActivityResult(requestCode, resultCode, data)
    super.onActivityResult(requestCode, resultCode, data)

    handleGoogleSignInResult(requestCode, data)
  }

  private fun initViewModel() {
    // True shows the loading dialog and false dismisses it, so the view model's flag drives the
    // dialog for every request.
    viewModel.isLoading.observe(this, Observer<Boolean> {
      if (it) {
        getBaseActivity()?.showLoadingDialog(false)
      } else {
        getBaseActivity()?.dismissLoadingDialog()
      }
    })
    viewModel.user.observe(this, Observer {
      onUserLoggedIn(it)
    })
    viewModel.error.observe(this, Observer {
      showToast(it.message)
    })
    // A registration event shows a dialog that closes the screen; it does not log the user in.
    viewModel.registerEvent.observe(this, Observer {
      showConfirmationDialog()
    })
    viewModel.resetPasswordEvent.observe(this, Observer {
      // On success the screen returns to login mode so the user can use the new password; on
      // failure it stays in reset mode.
      if (it) {
        showToast(getString(R.string.ANDROID_MESSAGE_NEW_PASSWORD_SENT))
        goToLogin()
      } else {
        showToast(getString(R.string.ANDROID_ERROR_PLS_TRY_AGAIN))
      }
    })
  }

  /**
   * Only the Facebook access token is used; the login outcome arrives later through viewModel.user
   * or viewModel.error.
   */
  override fun onSuccess(result: LoginResult) {

    val accessToken = result.accessToken
    viewModel.loginSocial(
        token = accessToken.token,
        oauthProvider = PROVIDER_FACEBOOK,
        client = apiScope)
  }

  /**
   * A cancelled Facebook login does nothing, so the screen stays as it was.
   */
  override fun onCancel() {
  }

  override fun onError(error: FacebookException) {
    showToast(error.localizedMessage)
  }

  private fun handleGoogleSignInResult(requestCode: Int, data: Intent?) {
    if (requestCode == RC_GOOGLE) {
      // getResult throws ApiException on failure, and the catch only logs its status code. A null
      // account or missing idToken ends the flow without any message.
      val task = GoogleSignIn.getSignedInAccountFromIntent(data)
      try {
        val account = task.getResult(ApiException::class.java)
        account?.idToken?.let {
          viewModel.loginSocial(
              token = it,
              oauthProvider = PROVIDER_GOOGLE,
              client = apiScope)
        }
      } catch (e: ApiException) {
        // The ApiException status code indicates the detailed failure reason.
        LogUtils.w(AuthenticateFragment::class.java.simpleName, "signInResult:failed code=" + e.statusCode)
      }
    }
  }


  /**
   * Every check runs and sets its own error, so both fields can show errors at once. The email
   * check runs last, so focus ends on the email field when both fail. The id must be an email
   * address in every mode; for example, "abc" gets the valid-address message.
   */
  private fun validate(loginId: String, password: String): Boolean {
    var valid = true
    if (password.isEmpty() && state != State.RESET_PASSWORD) {
      view?.findViewById<TextInputLayout>(R.id.loginLayoutPassword)?.error = getString(R.string.Register_PleaseEnterAPassword)
      view?.findViewById<TextInputLayout>(R.id.loginLayoutPassword)?.requestFocus()
      valid = false
    }
    if (loginId.isEmpty()) {
      view?.findViewById<TextInputLayout>(R.id.loginLayoutEmail)?.error = getString(R.string.Register_PleaseEnterAnEmailAddress)
      view?.findViewById<TextInputLayout>(R.id.loginLayoutEmail)?.requestFocus()
      valid = false
    } else if (!EmailValidator.getInstance().isValid(loginId)) {
      view?.findViewById<TextInputLayout>(R.id.loginLayoutEmail)?.error = getString(R.string.ForgetPassword_PleaseEnterValidEmailAddress)
      view?.findViewById<TextInputLayout>(R.id.loginLayoutEmail)?.requestFocus()
      valid = false
    }
    return valid
  }

  /**
   * Called before validation and on every mode switch, so errors never carry over between modes.
   */
  private fun hideErrors() {
    view?.findViewById<TextInputLayout>(R.id.loginLayoutEmail)?.error = null
    view?.findViewById<TextInputLayout>(R.id.loginLayoutPassword)?.error = null
  }

  /**
   * A null user is ignored. The welcome name is the email when fullName is empty and otherwise a
   * localised name built from the app country and the selected language.
   */
  private fun onUserLoggedIn(user: User?) {
    user?.let { user ->
      analytics.trackLoginEvent(user)

      getActivity()?.let { activity ->
        val fullNameApi = if (user.fullName.isEmpty()) user.email else {
          UserFullNameUtil.getLocalisedFullName(
              fullName = user.fullName,
              countryCode = activity.getString(R.string.APPLICATION_COUNTRY),
              languageCode = LocaleManager.getDisplayedSelectedLanguage(activity.applicationContext))
        }

        // The returned email replaces whatever id was typed, so the next visit prefills the
        // account's address.
        PreferencesUtil.setUserLoginId(activity.applicationContext, user.email) // persist login id
        LocalBroadcastManager.getInstance(activity.applicationContext).sendBroadcast(Intent("SessionHandler.ACTION_LOGGED_IN"))
        showToast(String.format(activity.getString(R.string.ANDROID_WELCOME_NAME), fullNameApi))
        activity.setResult(Activity.RESULT_OK)
        // finish only schedules closing, so the activity can still be passed to Gurulytics below.
        activity.finish()

        Gurulytics.getInstance(activity)
            .identifyUser(
                GurulyticsUser.Builder()
                    .id(user.userId.toString())
                    .email(user.email)
                    .name(fullNameApi)
                    .phone(user.mobile)
                    .role(user.roles.firstOrNull())
                    .build()
            )
      }
    }
  }

  /**
   * OK dismisses the dialog and finishes the activity without calling setResult, unlike
   * onUserLoggedIn. Because the dialog is cancelable, back closes it and leaves the screen open.
   */
  private fun showConfirmationDialog() {
    getBaseActivity()?.getAlertDialogBuilder()?.apply {
      setCancelable(true)
      setMessage(R.string.message_register_confirm)
      setPositiveButton(R.string.ok) { dialog, _ ->
        dialog?.dismiss()
        activity?.finish()
      }
    }?.create()?.show()
  }

  /**
   * Both resources are resolved here; the URL string passes through buildInternalUrl before
   * WebPageActivity opens it.
   */
  private fun navigateToWebPage(urlResId: Int, titleResId: Int) {
    WebPageActivity.start(
        requireContext(),
        url = getString(urlResId).buildInternalUrl(),
        title = getString(titleResId))
  }
}
