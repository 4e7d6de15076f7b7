package com.valroto.foxfast.universal.fragments

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.biometric.BiometricPrompt
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.bumptech.glide.Glide
import com.valroto.foxfast.universal.R
import com.valroto.foxfast.universal.activities.MainActivity
import com.valroto.foxfast.universal.callbacks.CategoriesCallback
import com.valroto.foxfast.universal.callbacks.CustomClientCallback
import com.valroto.foxfast.universal.callbacks.SignInCallback
import com.valroto.foxfast.universal.callbacks.UserPreferenceCallback
import com.valroto.foxfast.universal.callbacks.WebAppInterfaceCallback
import com.valroto.foxfast.universal.databinding.FragmentWebViewBinding
import com.valroto.foxfast.universal.model.PortalsManager
import com.valroto.foxfast.universal.model.SignInModel
import com.valroto.foxfast.universal.model.UnificationAuthenticationModel
import com.valroto.foxfast.universal.model.User
import com.valroto.foxfast.universal.model.UserPreference
import com.valroto.foxfast.universal.services.WebService
import com.valroto.foxfast.universal.utilities.Utility
import com.valroto.foxfast.universal.utilities.UtilityBiometrics
import com.valroto.foxfast.universal.utilities.UtilityNavigation
import com.valroto.foxfast.universal.utilities.UtilityNetworkState
import com.valroto.foxfast.universal.utilities.UtilitySharedPreferences
import com.google.gson.Gson

import java.util.Arrays
import java.util.concurrent.Executors

import org.json.JSONException
import org.json.JSONObject

/**
 * A simple [Fragment] subclass.
 *
 */

class WebViewFragment : Fragment() {

    private var _binding: FragmentWebViewBinding? = null
    private var navController: NavController? = null
    private lateinit var activity: MainActivity
    private var customClient: CustomClient? = null
    private var isLoaded: Boolean = false
    private var isWebViewLoaded: Boolean = false
    private var authenticatedHomepage: Boolean = false
    private var authenticatedFragmentFingerprint: Boolean = false
    private var mfaUrl: String? = null
    private lateinit var webAppInterface: WebAppInterface

    /**
     * Gets the binding value.
     */
    private val binding get() = _binding!!

    /**
     * Binds the MainActivity to the activity property.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = getActivity() as MainActivity
    }

    /**
     * Inflates the view binding.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        _binding = FragmentWebViewBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Clears the _binding variable.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Initializes the User Interface.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // define navController for navigation
        navController = Navigation.findNavController(view)

        // setup the loading screen
        setupSplashScreenAndAppLogo()

        // setup the web view
        setupWebView()

        // clear the glide memory cache
        clearGlideMemoryCache()
    }

    /**
     * Customizes the UI.
     */
    override fun onResume() {
        super.onResume()

        // hide toolbar
        activity.hideToolbar(false)

        // verify network connectivity
        LocalBroadcastManager.getInstance(activity)
                .registerReceiver(networkStateChanged, IntentFilter("network_state_changed"))

        // update margins for when the cast mini controller is dismissed
        LocalBroadcastManager.getInstance(activity)
                .registerReceiver(resetMargins, IntentFilter("castSessionEndingBroadcast"))

        // process destination
        selectDestination()
    }

    override fun onPause() {

        // verify network connectivity
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(networkStateChanged)

        // update margins for when the cast mini controller is dismissed
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(resetMargins)

        // call the superclass onPause
        super.onPause()
    }

    /**
     * Updates margins for when the cast mini controller is dismissed.
     */
    private val resetMargins: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {

            Utility.configureBottomMarginForView(activity, binding.webView)
        }
    }

    /**
     * Verifies network connectivity.
     */
    private var networkStateChanged: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {

            // select destination
            selectDestination()
        }
    }

    //
    // region SETUP
    //

    /**
     * Initializes the Splash screen.
     */
    private fun setupSplashScreenAndAppLogo() {

        binding.imageViewSplash.setBackgroundResource(R.drawable.gradient_dmdc)
        binding.imageViewBackground.setBackgroundResource(R.color.colorBackground)

        // set the splash screen to visible
        binding.imageViewSplash.visibility = View.VISIBLE
    }

    /**
     * Initializes the web view.
     */
    private fun setupWebView() {
        binding.webView.setScrollContainer(true)
        binding.webView.setBackgroundColor(Color.BLACK)

        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.settings.userAgentString = UtilityBiometrics.buildUserAgentString(context, UtilityBiometrics.isBiometricsSet(activity))
        binding.webView.settings.javaScriptEnabled = true

        // Initialize the WebAppInterface and add it to WebView
        webAppInterface = WebAppInterface(webInterfaceCallback)
        binding.webView.addJavascriptInterface(webAppInterface, getString(R.string.javascript_namespace))

        // Initialize the CustomClient and set it as the WebViewClient for webView
        customClient = CustomClient(customClientCallback)
        binding.webView.webViewClient = customClient!!

        // enable DOM storage
        binding.webView.settings.domStorageEnabled = true

        // accept third party cookies
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
    }

    /**
     * Loads the web view and marks it as loaded.
     */
    private fun showWebView() {

        loadWebView()

        isWebViewLoaded = true
    }

    /**
     * Initiate a navigation call to the OfflineFragment if the network is not available.
     * Continue to the user's destination otherwise.
     */
    private fun selectDestination() {

        // if offline
        if (!UtilityNetworkState.isNetworkAvailable(activity)) {

            if (UtilityNavigation.checkNavigation(navController, R.id.webViewFragment)) {

                navController?.navigate(R.id.action_webViewFragment_to_offlineFragment)
            }

        } else {    // else online

            // continue
            navigateUserToDestination()
        }
    }

    //
    // region NAVIGATE
    //

    /**
     * Initiate a navigation call to the home page, fingerprint setup or environment selection.
     * Initiate a call to process the destination otherwise.
     */
    private fun navigateUserToDestination() {

        // is the user authenticated and logged in?
        if (authenticatedHomepage) {

            // navigate to HomePageFragment
            navigateToHomePageFragment()

        } else {    // else user is not authenticated and logged in

            // is user verifying a biometric user credential?
            if (authenticatedFragmentFingerprint) {

                // navigate to FingerprintSetupFragment
                navigateToFingerprintSetupFragment()

            } else {    // else user has not been authenticated or logged in with a biometric user credential

                // should destination go thru environment selection for non-release build?
                if (shouldSelectEnvironment()) {

                    // navigate to EnvironmentFragment
                    if (UtilityNavigation.checkNavigation(navController, R.id.webViewFragment)) {

                        navController!!.navigate(R.id.action_webViewFragment_to_environmentFragment)
                    }

                } else {    // else do not navigate to environment selection

                    // were the settings not collected yet?
                    if (!isLoaded) {

                        // process destination
                        processDestination()

                    } else {    // else settings already collected

                        // is the web view not loaded yet?
                        if (!isWebViewLoaded) {

                            // show the web view
                            showWebView()
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects the settings from the web service.
     */
    private fun processDestination() {

        // set the standard dmdc User Agent string used by server to determine client
        WebService.getInstance().setUserAgent(UtilityBiometrics.buildUserAgentString(context, UtilityBiometrics.isBiometricsSet(activity)))

        // collect settings
        WebService.getInstance().getSettings { projectInfo, status ->
            // the answer may come after this page's view is gone
            if (_binding == null) return@getSettings

            // set standard dmd api mode of JWT
            UtilitySharedPreferences.saveApiMode(activity, "JWT")

            // is the custom client (not null) and can the value of mfa url be collected (not null)?
            if (customClient != null && projectInfo != null && projectInfo.mfaUrl != null) {

                // can the value of mfa url be collected?
                val mfaUrl = projectInfo.mfaUrl

                customClient!!.mfa = mfaUrl
            }

            // should user be authenticated using JWT? if so process it here
            handleJWT()

            // indicate settings were collected
            isLoaded = true
        }
    }

    /**
     * Is the user using biometrics and not signed out?
     * If true, send the user through biometrics Authentication Screen.
     * If false, send the user to WebView Screen.
     */
    private fun handleJWT() {

        // is biometrics enabled and not signed out?
        val isBiometricsActive = UtilityBiometrics.getBiometricsStatus(activity, PortalsManager.getInstance().environmentKey)
        val accessToken = UtilityBiometrics.getAccessToken(activity, PortalsManager.getInstance().environmentKey)
        val isAuthenticated = accessToken.isNotEmpty()
        val isSignedOut = activity.signOut
        if (isBiometricsActive && isAuthenticated && !isSignedOut) {

            // hide toolbar
            activity.hideToolbar(false)

            // hide the web view
            binding.webView.visibility = View.GONE

            // set the background to visible
            binding.imageViewBackground.visibility = View.VISIBLE

            // prompt for biometrics
            loadBiometricsPrompt()

        } else {
            showWebView()
        }
    }

    /**
     * Display the Environment Selection Screen when no environment was selected on a non-release build?
     */
    private fun shouldSelectEnvironment(): Boolean {

        // is not a release build?
        if (!UtilityBiometrics.isReleaseBuild()) {

            // get environment selection type from shared preferences
            val environmentType = UtilitySharedPreferences.getEnvironment(activity, "ENVIRONMENT_DMD")

            // does the environment type require the environment screen?
            if (environmentType == null) {

                return true
            }
        }

        return false
    }

    //
    // region MEMORY CACHE
    //

    /**
     * Clear the glide memory cache.
     */
    private fun clearGlideMemoryCache() {

        // clear disk cache in background and memory cache on the current thread
        Thread(Runnable {
            Glide.get(activity).clearDiskCache()
        }).start()
        Glide.get(activity).clearMemory()
    }

    //
    // region CATEGORIES
    //

    /**
     * Provides the Spotlight category id.
     */
    private fun getSpotlightPreference(userPreferences: List<UserPreference>): String? {

        for (preference in userPreferences) {

            if (preference.name.lowercase() == "screeningroomcategoryid") {
                return preference.preferenceValue
            }
        }

        return null
    }

    /**
     * Are fingerprint credentials enabled in the backend?
     * Does the device support fingerprint credentials?
     * Is the current app session the first time the app has loaded?
     */
    private fun shouldNavigateToBiometricsSetup(): Boolean {

        // is fingerprint allowed on the backend and does the device support fingerprint authentication?
        // has the app not been launched before?
        if (Utility.isFirstEverLoad(activity) && Utility.canAuthenticate(activity) && PortalsManager.getInstance().isFingerprintAllowed) {

            return true
        }

        return false
    }

    /**
     * Launch email client.
     */
    private fun loadEmailClient(url: String) {

        // remove prefix
        Utility.removePrefix(url, "mailto:")?.let {

            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "plain/text"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(it))
            startActivity(Intent.createChooser(intent, "Send mail..."))
        }
    }

    /**
     * Gets the stored email and loads it into the username field.
     */
    private fun getCredentials() {

        val email = UtilityBiometrics.getEmail(activity, PortalsManager.getInstance().environmentKey)
        if (email.isNotEmpty()) {
            val script = String.format("FoxFast.Accounts.OktaWidget.setCreds('%s')", escapeForScript(String(email)))
            binding.webView.evaluateJavascript(script, null)
        }
        Arrays.fill(email, 0.toByte())
    }

    /**
     * Escapes a value for use inside a single-quoted JavaScript string.
     */
    private fun escapeForScript(value: String): String {
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
    }

    /**
     * Is the user using biometrics?
     * If so, load the stored email and prompt the user for a biometric check.
     */
    private fun shouldLoadFingerprintFragment() {

        // is fingerprint credentials enabled in the app?
        if (UtilityBiometrics.isBiometricsSet(activity)) {
            getCredentials()
            loadBiometricsPrompt()
        }
    }

    //
    // region LOAD WEB VIEW
    //

    /**
     * Loads the login page in the web view.
     */
    private fun loadWebView() {

        // needed to assure login page appears and does not use the cached session cookie
        binding.webView.post {

            // clear the cookie that is responsible for keeping user session alive
            clearSessionCookies()

            // setup loading message and load the webview
            setupLoadingMessage(false)
            binding.webView.loadUrl(PortalsManager.getInstance().loginURL)
        }
    }

    /**
     * Clear the cookie that is responsible for keeping user session alive
     */
    fun clearSessionCookies() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeSessionCookies(null) // no completion callback
    }

    /**
     * Authenticates the user with biometrics (fingerprint or facial recognition).
     */
    private fun loadBiometricsPrompt() {

        // executor for the authentication callbacks
        val executor = Executors.newSingleThreadExecutor()

        // handle authentication results
        val biometricCallback: BiometricPrompt.AuthenticationCallback = object : BiometricPrompt.AuthenticationCallback() {

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                if (_binding != null) {
                    if (binding.webView.visibility != View.VISIBLE)
                    {
                        loadWebView()
                    }
                }
            }
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {

                // hide the splash screen and show the background
                activity.runOnUiThread {

                    binding.imageViewSplash.visibility = View.GONE
                    binding.imageViewBackground.visibility = View.VISIBLE
                }

                val applicationId = UtilityBiometrics.getApplicationId(activity, PortalsManager.getInstance().environmentKey)
                val accessToken = UtilityBiometrics.getAccessToken(activity, PortalsManager.getInstance().environmentKey)
                val refreshToken = UtilityBiometrics.getRefreshToken(activity, PortalsManager.getInstance().environmentKey)
                val expires = UtilityBiometrics.getExpires(activity, PortalsManager.getInstance().environmentKey)

                UnificationAuthenticationModel.getInstance().applicationId = applicationId
                UnificationAuthenticationModel.getInstance().token.accessToken = accessToken
                UnificationAuthenticationModel.getInstance().token.refreshToken = refreshToken
                UnificationAuthenticationModel.getInstance().token.expires = expires

                // select user portal and get sign in data from service
                selectPortalAndGetSignInData(applicationId, accessToken)

                // get sign in data
                WebService.getInstance().getSignInData(signInCallback, true)

                super.onAuthenticationSucceeded(result)
            }
        }

        // prompt user through biometrics
        val biometricPrompt = BiometricPrompt(this, executor, biometricCallback)

        // setup title and text of prompt
        val email = UtilityBiometrics.getEmail(activity, PortalsManager.getInstance().environmentKey)
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometrics sign in")
                .setSubtitle("Sign in using biometrics scan for:")
                .setDescription(String(email))
                .setNegativeButtonText("Cancel")
                .build()

        // show prompt
        biometricPrompt.authenticate(promptInfo)
        Arrays.fill(email, 0.toByte())
    }

    /**
     * Handles url loading and page finished events of the web view.
     */
    class CustomClient(val callback: CustomClientCallback) : WebViewClient() {

        private var isRedirected = false
        private val ff3SendToApp = "ff3:##sendToApp##BiomentricsStart"
        private val tel = "tel:"
        private val email = "mailto:"
        private val welcomeUrl = "welcome.dmdcentral"
        private val welcomeUrl2 = "welcome.disneyinflight"
        var mfa = "not_assigned_not_ready"

        override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: android.graphics.Bitmap?) {
            super.onPageStarted(view, url, favicon)
            isRedirected = false
        }
        override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
            super.onPageFinished(view, url)

            // is redirecting?
            if (!isRedirected && url != null) {

                callback.onPageFinished(url)
            }
            view?.clearCache(true)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

            // Check if the URL is as expected and handle it accordingly
            val url = request.url.toString()

            when {
                url.equals(ff3SendToApp) -> {

                    // skip processing this url
                }
                url.contains(tel) -> {
                    // phone links are ignored
                }
                url.contains(email) -> {

                    callback.onLoadEmailClientCallback(url)

                    return true
                }
                url.contains(welcomeUrl) || url.contains(welcomeUrl2) -> {

                    // launch custom tab
                    callback.onExternalLink(url)
                }
                url.contains(mfa) -> {

                    callback.onMFAInfoPageLoad()

                    return true
                }
                !isPortalPage(request.url) -> {

                    // another site opens outside the app, away from the page bridge of this web view
                    callback.onExternalLink(url)
                }
                else -> {
                    // redirect in-app for the portal's own pages
                    view.loadUrl(url)

                    // indicate redirect was implemented
                    isRedirected = true

                    return true
                }
            }

            return true
        }

        /**
         * Is the url on the portal's own site, the login page's host or one beside it?
         */
        private fun isPortalPage(uri: Uri): Boolean {

            val site = Uri.parse(PortalsManager.getInstance().loginURL).host!!.substringAfter('.')
            val host = uri.host ?: return false
            return host == site || host.endsWith(".$site")
        }
    }

    /**
     * Fills in the email, or signs in with email and password, in the web page.
     */
    private fun runScript(email: ByteArray, password: ByteArray?) {

        // do javascript for web view
        var script: String
        script = if (password == null) {
            String.format("FoxFast.Accounts.OktaWidget.setCreds('%s')", escapeForScript(String(email)))
        } else {
            String.format("FoxFast.Accounts.OktaWidget.signIn('%s','%s')", escapeForScript(String(email)), escapeForScript(String(password)))
        }

        // send the script to the web view
        binding.webView.post { binding.webView.evaluateJavascript(script, null) }
        Arrays.fill(email, 0.toByte())
        if (password != null) {
            Arrays.fill(password, 0.toByte())
        }
    }

    fun setupLoadingMessage(show: Boolean) {

        activity.runOnUiThread {
            if (show) {
                binding.progressBar.visibility = View.VISIBLE
                binding.textViewLoading.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
                binding.textViewLoading.visibility = View.GONE
            }
        }
    }

    /**
     * Set the portal state, then setup the sign in model.
     */
    fun selectPortalAndGetSignInData(applicationId: Int, accessToken: String) {

        // setup loading message
        setupLoadingMessage(true)

        // set the Portal properties
        setPortal(applicationId)

        // set the token of the sign in model
        setupSignInModel(accessToken)
    }

    /**
     * Sets the portal
     */
    private fun setPortal(applicationId: Int) {

        // set the application id
        PortalsManager.getInstance().applicationId = applicationId

        // set the selected portal
        if (applicationId == 1) {

            PortalsManager.getInstance().setDMD()

        } else {

            PortalsManager.getInstance().setDMD()
        }
    }

    /**
     * Sets the sign in model.
     */
    private fun setupSignInModel(token: String) {

        // verify sign in model
        if (PortalsManager.getInstance().signInModel != null) {

            // update access token
            PortalsManager.getInstance().signInModel!!.token = token

        } else {    // else there is no sign in model yet

            // create a sign in model
            val signInModel = SignInModel()
            signInModel.token = token

            // update the sign in model
            PortalsManager.getInstance().signInModel = signInModel
        }
    }

    //
    // region RESET
    //

    /**
     * Resets properties.
     */
    private fun resetProperties() {

        // set sign in state
        activity.signOut = false
    }

    private val signInCallback = SignInCallback { signInModel, status ->

        // was sign in data received?
        if (signInModel != null) {

            // set portal manager's user model
            PortalsManager.getInstance().signInModel = signInModel

            // sync Play positions in background
            Utility.syncPlayPositions(activity) {

                WebService.getInstance().getUserPreference(userPreferencesCallback)
            }
        } else {    // else sign in data not received

            // show the sign in page again
            activity.runOnUiThread {
                if (_binding != null) {
                    Utility.showToastOops(activity)
                    loadWebView()
                }
            }
        }
    }

    private val userPreferencesCallback = UserPreferenceCallback { preferences, status ->

        // were preferences received?
        if (status == 1) {

            // save the preference
            PortalsManager.getInstance().setCanShowNotAuthorized(preferences)

            // get spotlight category id
            val spotlightId: String? = if (preferences != null) getSpotlightPreference(preferences) else null

            // verify spotlight category id
            if (spotlightId != null) {

                WebService.getInstance().getSpotlight(spotlightId, Utility.isPhone(activity)) { spotlight, status ->

                    // was the spotlight movie received?
                    if (status == 1) {

                        // update spotlight
                        PortalsManager.getInstance().setSpotlight(spotlight)

                    } else {    // else spotlight movie not received

                        // clear the spotlight
                        PortalsManager.getInstance().setSpotlight(null)
                    }

                    // get categories async, once the spotlight is in
                    Utility.getCategories(categoriesCallback)
                }
                return@UserPreferenceCallback

            } else {    // else spotlight id was not found

                // clear spotlight
                PortalsManager.getInstance().setSpotlight(null)
            }
        }

        // get categories async
        Utility.getCategories(categoriesCallback)
    }

    private val categoriesCallback: CategoriesCallback = object : CategoriesCallback {

        override fun onCategoriesReceived(type: Int) {

            // should fingerprint authentication be implemented?
            if (shouldNavigateToBiometricsSetup()) {

                // navigate to fingerprint authentication
                navigateToFingerprintSetupFragment()

            } else {    // else proceed to home page

                // navigate to home page
                navigateToHomePageFragment()
            }
        }

        override fun onCategoriesFailure() {

            // show toast
            Utility.showToastOops(activity)
        }
    }

    private fun navigateToHomePageFragment() {

        // is current destination this fragment?
        if (UtilityNavigation.checkNavigation(navController, R.id.webViewFragment)) {

            // mark user as logged in
            PortalsManager.getInstance().isLoggedIn = true

            // set properties
            resetProperties()

            // indicate user has been authenticated and logged in
            authenticatedHomepage = true

            // nav to the main navigation graph
            navController?.navigate(R.id.action_webViewFragment_to_navigation)
        }
    }

    private fun navigateToFingerprintSetupFragment() {

        // is current destination this fragment?
        if (UtilityNavigation.checkNavigation(navController, R.id.webViewFragment)) {

            // mark user as logged in
            PortalsManager.getInstance().isLoggedIn = true

            // set properties
            resetProperties()

            // indicate user has been authenticated and logged in
            authenticatedFragmentFingerprint = true

            // hide loading message
            setupLoadingMessage(false)

            // nav
            navController!!.navigate(R.id.action_webViewFragment_to_fingerprintSetUpFragment)
        }
    }

    /**
     * Launch browser application for url.
     */
    private fun launchBrowserClient(url: String) {

        // setup intent
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        try {
            // launch browser
            startActivity(intent)

        } catch (e: ActivityNotFoundException) {

            Toast.makeText(activity, "No application can handle this request. Please install a web browser.", Toast.LENGTH_LONG).show()
        }
    }

    //
    // region WEBVIEW AND WEBVIEW CLIENT
    //

    class WebAppInterface(private val callback: WebAppInterfaceCallback) {

        /**
         * Receives messages from the web page.
         */
        @JavascriptInterface
        @Throws(JSONException::class)
        fun sendToApp(key: String, value: String): String {

            // is update key chain?
            if (key == "FF3_UpdateKeyChain") {

                val user = User()
                var username = JSONObject(value).getString("username")
                user.username = username.toByteArray()
                var password = JSONObject(value).getString("password")
                user.password = password.toByteArray()
                callback.onUpdateKeyChain(user)

            } else if (key == "OpenInBrowser") { // else is open in browser?

                // launch the browser
                callback.onOpenInBrowser(value)

            } else if (key == "FF3_Session_Token") { // else is session token update?

                // forward the session token
                callback.onSessionToken(value)

            } else if (key == "FF3") { // else is FoxFast 3.0 navigation implementation?

                callback.onFF3(value)
            }

            return key
        }
    }

    private val webInterfaceCallback = object : WebAppInterfaceCallback {

        override fun onUpdateKeyChain(user: User) {

            // update User Model
            User.getInstance().username = user.username
            User.getInstance().password = user.password
        }

        override fun onOpenInBrowser(value: String) {

            // launch the browser
            launchBrowserClient(value)

            // show the webview
            showWebView()
        }

        override fun onSessionToken(value: String) {

            // Recreate the Unification Authentication Model
            val token = Gson().fromJson(value, UnificationAuthenticationModel::class.java)

            // set the applicationId
            val applicationId = token.applicationId

            // allow user to register fingerprint authentication on first time app load
            PortalsManager.getInstance().isFingerprintAllowed = true

            // update the access token in UnificationAuthenticationModel
            UnificationAuthenticationModel.getInstance().setToken(token.token)

            // collect the access token
            val accessToken = UnificationAuthenticationModel.getInstance().token.accessToken

            // select portal and get sign in data
            selectPortalAndGetSignInData(applicationId, accessToken)

            // get user information
            WebService.getInstance().getSignInData(signInCallback, false)
        }

        override fun onFF3(value: String) {

            // clear user session for page which requires user to enter password
            if (value == "GoToLogin") {

                // clear the cookie that is responsible for the users session on the web page
                clearSessionCookies()
            }

            // check if the url loaded supports biometrics user interaction
            binding.webView.post { shouldLoadFingerprintFragment() }
        }
    }

    private val customClientCallback: CustomClientCallback = object : CustomClientCallback {

        override fun onLoadEmailClientCallback(email: String) {

            // process email in native client
            loadEmailClient(email)
        }

        override fun onPageFinished(url: String) {

            // update web view margins for when cast mini controller is enabled
            Utility.configureBottomMarginForView(activity, binding.webView)

            // remove the background image
            binding.imageViewBackground.visibility = View.GONE

            // remove the splash screen image
            binding.imageViewSplash.visibility = View.GONE

            // show web view
            binding.webView.visibility = View.VISIBLE

            // is the url the login page? if so user may enter biometrics user credential for authentication?
            if (url.lowercase().contains("accounts/signin")) {

                // is fingerprint credentials enabled in the app?
                shouldLoadFingerprintFragment()
            }
        }

        override fun onExternalLink(url: String) {

            try {
                val color = Color.parseColor("#0D427A")
                val defaultColors = CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(color)
                        .build()
                val builder = CustomTabsIntent.Builder()
                builder.setDefaultColorSchemeParams(defaultColors)
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(activity, Uri.parse(url))

            } catch (e: Exception) {

                Toast.makeText(activity, "No application can handle this request.", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onMFAInfoPageLoad() {

            if (UtilityNavigation.checkNavigation(navController, R.id.webViewFragment)) {

                // indicate user is not logged in
                PortalsManager.getInstance().isLoggedIn = false

                navController?.navigate(R.id.action_webViewFragment_to_mfaInfoFragment)
            }
        }
    }
}
