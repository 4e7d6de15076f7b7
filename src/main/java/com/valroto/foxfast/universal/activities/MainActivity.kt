/*
 * Hosts the navigation host and builds the shell around it: the toolbar, a side drawer, Cast
 * integration, download-error prompts and offline handling. onCreate sets up the view, navigation
 * controller, analytics, toolbar and Cast context in a fixed order, and setupToolbarAfterAuth
 * later creates or rebuilds the drawer, whose item identifiers drive onDrawerItemClickListener.
 * onResume registers three local broadcast receivers, the Cast session listener and media
 * callbacks, and starts a repeating download-error check; onPause undoes each of these, so
 * registrations in one must stay paired with the other. Many decisions depend on fromInsideTheApp,
 * which counts the user as inside the app whenever homePageFragment is on the back stack. Shared
 * state lives in the PortalsManager and WebService singletons and in this activity's nullable
 * fields.
 */
package com.valroto.foxfast.universal.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.valroto.foxfast.universal.R
import com.valroto.foxfast.universal.application.DMDCApplication
import com.valroto.foxfast.universal.callbacks.GroupsAndTotalItemsCallback
import com.valroto.foxfast.universal.callbacks.HierarchyCallback
import com.valroto.foxfast.universal.callbacks.SignInCallback
import com.valroto.foxfast.universal.databinding.ActivityMainBinding
import com.valroto.foxfast.universal.dmdcdownloads.PrimaryDownloadService
import com.valroto.foxfast.universal.dmdcdownloads.SDCardDownloadService
import com.valroto.foxfast.universal.model.DownloadModelLite
import com.valroto.foxfast.universal.model.Playlist
import com.valroto.foxfast.universal.model.PortalsManager
import com.valroto.foxfast.universal.model.SignInModel
import com.valroto.foxfast.universal.model.Title
import com.valroto.foxfast.universal.services.WebService
import com.valroto.foxfast.universal.utilities.Utility
import com.valroto.foxfast.universal.utilities.UtilityBiometrics
import com.valroto.foxfast.universal.utilities.UtilityCasting
import com.valroto.foxfast.universal.utilities.UtilityKeyboard
import com.valroto.foxfast.universal.utilities.UtilityNavigation
import com.valroto.foxfast.universal.utilities.UtilityNetworkState
import com.valroto.foxfast.universal.utilities.UtilitySharedPreferences
import com.valroto.foxfast.universal.utilities.UtilitySpotlight
import com.valroto.foxfast.universal.viewModels.DownloadViewModel
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.mikepenz.materialdrawer.AccountHeader
import com.mikepenz.materialdrawer.AccountHeaderBuilder
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.ProfileDrawerItem
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem
import com.mikepenz.materialdrawer.model.SwitchDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IProfile
import com.newrelic.agent.android.NewRelic
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

class MainActivity : AppCompatActivity() {

    // **************************************************************************************************
    // *                                    ^ PROPERTIES ^                                                   *
    // **************************************************************************************************
    private lateinit var binding: ActivityMainBinding
    /**
     * Set once by setupNavigation during onCreate. Many methods dereference it with !!, so they
     * can only run after onCreate has taken its non-finishing branch.
     */
    private var navController: NavController? = null
    /**
     * Assigned only by setupDrawer, which then sets drawerCreated. Reading it earlier throws
     * UninitializedPropertyAccessException, so onBackPressed, enableDrawer, hideToolbar and
     * similar callers test drawerCreated first.
     */
    lateinit var drawer: Drawer
    private var castContext: CastContext? = null
    private var sessionManager: SessionManager? = null
    private var castSession: CastSession? = null
    /**
     * Taken from the connected Cast session in setupProgressListener. onPause detaches the
     * listeners from it but leaves the field set, so a later setupProgressListener can reattach to
     * the same client if no connected session is found then.
     */
    private var remoteMediaClient: RemoteMediaClient? = null
    /**
     * Created by CastButtonFactory in onCreateOptionsMenu. setMediaRouteMenuItemVisibility
     * dereferences it with !!, so that method must not run before the options menu exists.
     */
    private var mediaRouteMenuItem: MenuItem? = null
    /**
     * Found in onCreateOptionsMenu. It stays null until then, so every toggle uses safe calls.
     */
    private var searchItem: MenuItem? = null
    /**
     * Set to true by both navigateToAuth and signOut before they route to the web view screen.
     */
    var signOut = false
    /**
     * Becomes true at the end of setupDrawer and is the guard for reads of the lateinit drawer.
     */
    var drawerCreated = false
    /**
     * Set only when buildGenericHardcodedDrawerItemsBottom adds the fingerprint switch. It is kept
     * so onBiometricsSelected can update its checked state after the drawer is built.
     */
    private var switchDrawerItem: SwitchDrawerItem? = null
    /**
     * Handle of the periodic download-error check. onResume replaces it and onPause cancels it.
     */
    private var scheduledTaskDownloadError: ScheduledFuture<*>? = null
    /**
     * Single background thread that runs the download-error check. onDestroy shuts it down, and
     * after that no new check can be scheduled on it.
     */
    private val executorDownloadError = Executors.newSingleThreadScheduledExecutor()
    private var downloadViewModel: DownloadViewModel? = null
    /**
     * Kept so the periodic check can ask whether the dialog is already showing and avoid opening a
     * second one for the same error.
     */
    private var downloadErrorAlertDialog: AlertDialog? = null
    /**
     * Separate from the download dialog so that showGenericAlertDialog can suppress only its own
     * duplicates.
     */
    private var errorAlertDialog: AlertDialog? = null

    // **************************************************************************************************
    // *                                  ^^ BROADCAST RECEIVERS ^^                                    *
    // **************************************************************************************************
    private val updateDownloadsPosition: BroadcastReceiver =
        object : BroadcastReceiver() {
            // Handles the player-closed broadcast. Intent extras that are missing fall back to 0,
            // false and -1, and any of those defaults makes the update a no-op.
            override fun onReceive(context: Context, intent: Intent) {
                val assetId = intent.getIntExtra("AssetId", 0)
                val isFromDownloads: Boolean = intent.getBooleanExtra("isDownload", false);
                val position: Int = intent.getIntExtra("Position", -1)
                // Example: AssetId 42, isDownload true and Position 120 store 120 elapsed seconds
                // for asset 42. A stream that is not a download (isDownload false) is ignored.
                if(assetId != 0 && isFromDownloads && position != -1) {
                    downloadViewModel?.updateDownloadElapsedSeconds(assetId, position)
                }
            }
        }
    /**
     * Resolves a deep-linked details search into a screen. Only the first search result is used,
     * and it chooses between a series, season or episode route.
     */
    private val groupsAndTotalItemsCallback: GroupsAndTotalItemsCallback =
        GroupsAndTotalItemsCallback { query, page, groupsAndTotalItems, searchResults, status ->
            if(status == 1 &&
                searchResults.size > 0) {
                // Only index 0 is looked at, even when the search returns several titles.
                val title: Title? = searchResults[0]
                if(title != null) {
                    val titleId = title.titleId
                    // A series has no details screen of its own here. The hierarchy is fetched and
                    // hierarchyCallback opens its last entry as a season.
                    if(title.isSeries) { WebService.getInstance().getHierarchy(titleId, hierarchyCallback) }
                    else if(title.isSeason) { navigateToSeasonDetailsFragment(titleId) }
                    else { navigateToEpisodeTitleDetailsFragment(titleId) }
                }
            }
            else { showLoading(false); }
        }

    /**
     * Status 1 opens the season details for the last title in the returned hierarchy. Any other
     * status only hides the loading overlay.
     */
    private val hierarchyCallback = HierarchyCallback { titles, _, status ->
        if(status == 1) {
            // The list must be non-empty when status is 1, because last() throws
            // NoSuchElementException on an empty list.
            navigateToSeasonDetailsFragment(titles.last().titleId)
        }
        else {
            showLoading(false)
        }
    }

    /**
     * Reacts to the app's own network_state_changed broadcast, registered in onResume. It switches
     * the UI between online and offline modes.
     */
    private val networkStateChanged: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Before home is on the back stack, such as during sign-in, connectivity changes are
            // ignored entirely.
            if(fromInsideTheApp()) {
                if(UtilityNetworkState.isNetworkAvailable(context)) {
                    setMediaRouteMenuItemVisibility(true)
                    searchItem?.setVisible(true)
                    dismissOfflineFragment()
                    // The work after coming back online runs in the callback, so it starts only
                    // once syncPlayPositions has finished.
                    Utility.syncPlayPositions(this@MainActivity) {
                        // Once play positions are synced, ask Recently Viewed to refresh its list.
                        Utility.sendUpdateRecentlyViewed(this@MainActivity)

                        // Send the elapsed seconds and durations of the completed downloads
                        // to the web service as their current playback positions.
                        Executors.newSingleThreadExecutor().execute {
                            // The download list is read on a fresh background thread. Nothing is
                            // sent if the view model or its list is null.
                            downloadViewModel?.completedDownloadsOnce?.let {
                                for (downloadModelLite in it) {
                                    // Entries with assetId 0 or elapsedSeconds -1 are skipped, so
                                    // only downloads with a recorded position are pushed.
                                    if (downloadModelLite?.assetId == 0 || downloadModelLite?.elapsedSeconds == -1) {
                                        continue
                                    }
                                    // The local elapsed seconds are written first and the same
                                    // value is then logged remotely. The duration is truncated
                                    // with toInt, so for example 5400.9 is sent as 5400.
                                    downloadViewModel?.updateDownloadElapsedSeconds(
                                        downloadModelLite!!.assetId,
                                        downloadModelLite.elapsedSeconds
                                    )

                                    WebService.getInstance()
                                        .logPosition(
                                            downloadModelLite!!.assetId,
                                            downloadModelLite.elapsedSeconds,
                                            downloadModelLite.duration.toInt()
                                        )
                                }
                            }
                        }
                    }
                }
                else {
                    // The player screen is left first with a back press, so the offline fragment
                    // is pushed over the screen beneath it rather than over the player.
                    if(navController != null && navController?.currentDestination?.label == "HSSPlayerFragment") {
                        onBackPressed()
                    }
                    // Offline mode hides both the cast and search actions and shows the offline
                    // fragment.
                    setMediaRouteMenuItemVisibility(false)
                    searchItem?.setVisible(false)
                    loadOfflineFragment()
                    PortalsManager.getInstance().clearCategorieScreeners()
                }
            }
        }
    }

    /**
     * Fired by the app when the access token is rejected. The Cast session is ended with
     * stopCasting true before the user is sent back to authentication.
     */
    private val accessTokenNotValid: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            sessionManager?.endCurrentSession(true)
            navigateToAuth()
        }
    }

    // **************************************************************************************************
    // *                                              ^ CAST ^                                              *
    // **************************************************************************************************
    private val mSessionManagerListener: SessionManagerListener<CastSession> =
        SessionManagerListenerImpl()

    // **************************************************************************************************
    // *                                        ^ LISTENERS ^                                               *
    // **************************************************************************************************
    private val onProgressChanged = RemoteMediaClient.ProgressListener { _, _ ->
        UtilityCasting.castSendProgress(
            applicationContext,
            remoteMediaClient
        )
    }

    /**
     * Watches remote playback status. When the receiver reports idle because the media finished,
     * UtilityCasting is told that the session is ending, passing true.
     */
    private val remoteMediaClientCallBack: RemoteMediaClient.Callback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            super.onStatusUpdated()
            // Reads the activity's mediaStatus getter, which returns null while no remote client
            // is stored.
            val status = this@MainActivity.mediaStatus
            if(status != null) {
                val playerState = status.playerState
                val idleReason = status.idleReason
                if(playerState == MediaStatus.PLAYER_STATE_IDLE &&
                    idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                    UtilityCasting.sendMessageCastSessionEnding(applicationContext,
                        sessionManager?.currentCastSession, true)
                }
            }
        }
    }

    private val onAccountHeaderSelectionViewClickListener = object : AccountHeader.OnAccountHeaderSelectionViewClickListener {
        override fun onClick(view: View, profile: IProfile<*>): Boolean {
            return false // Intentionally left to do nothing when clicking the header.
        }
    }

    /**
     * Hides the soft keyboard as soon as the drawer starts to slide, so it does not cover the
     * drawer.
     */
    private val onDrawerListener = object : Drawer.OnDrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            // Requires setupNavigation to have run, because navController is dereferenced with !!.
            if(navController!!.currentDestination != null) {
                UtilityKeyboard.hideKeyboard(this@MainActivity)
            }
        }

        override fun onDrawerClosed(drawerView: View) {}

        override fun onDrawerOpened(drawerView: View) {
        }
    }

    /**
     * Used by endEmulation. It stores the freshly fetched sign-in model and rebuilds the home
     * page; the returned code is not consulted.
     */
    private val signInCallback =
        SignInCallback { signInModel: SignInModel?, code: Int ->
            PortalsManager.getInstance().setSignInModel(signInModel)

            val builder = NavOptions.Builder()
            // Pops up to and including the existing home entry before navigating to it, so the
            // back stack ends with a single new home page instead of a second copy.
            val navOptions: NavOptions = builder.setPopUpTo(R.id.homePageFragment, true).build()
            navController!!.navigate(R.id.homePageFragment, null, navOptions)
        }

    /**
     * Routes drawer taps by item identifier. Identifiers 0 to 10 are the fixed items built in
     * buildGenericHardcodedDrawerItemsTop and Bottom, and any other positive identifier is treated
     * as a category id.
     */
    private val onDrawerItemClickListener = object : Drawer.OnDrawerItemClickListener {
        override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean {
            val itemId = drawerItem.identifier
            if (itemId == 0L) {
                navigateToHomePageFragment()
            } else if (itemId == 1L) {
                navController!!.navigate(R.id.myListFragment)
            }
            else if (itemId == 2L) {
                navController!!.navigate(R.id.myDownloadsFragment)
            }
            else if(itemId == 3L) {
                // Identifier 3 has no category id of its own. The category is found again by
                // matching its name against the recently_added_drawer string, which is the same
                // test used when the item was added.
                for (category in PortalsManager.getInstance().categories) {
                    if (category.name == getString(R.string.recently_added_drawer)) {
                        navController!!.navigate(
                            R.id.templateCategoryFragment,
                            createBundle(category.categoryId, category.name)
                        )
                        break
                    }
                }
            }
            else if (itemId == 4L) {
                navController!!.navigate(R.id.aboutFragment)
            } else if (itemId == 5L) {
                navController!!.navigate(R.id.qrPinCodeFragment)
            } else if (itemId == 6L) {
                navController!!.navigate(R.id.appSettingsFragment)
            } else if (itemId == 7L) {
                // The Cast session is ended before signing out, so remote playback stops along
                // with the local session.
                sessionManager?.endCurrentSession(true)
                signOut()
            } else if (itemId == 8L) {
                navController!!.navigate(R.id.emulationFragment)
            } else if (itemId == 9L) {
                endEmulation()
            } else if (itemId == 10L) {
                navController!!.navigate(R.id.environmentFragment)
            } else if (itemId > 0) {
                for (category in PortalsManager.getInstance().categories) {
                    if (itemId == category.categoryId.toLong()) {
                        navController!!.navigate(
                            R.id.templateCategoryFragment,
                            createBundle(category.categoryId, category.name)
                        )
                        break
                    }
                }
            }
            // Returning false on every path leaves the drawer's default behaviour after the click,
            // including closing it, to the library.
            return false
        }
    }

    /**
     * Checking the fingerprint switch closes and locks the drawer and opens the fingerprint setup
     * screen. Unchecking it only stores false for the current environmentKey.
     */
    private val onCheckedChangeListener = object : OnCheckedChangeListener {
        override fun onCheckedChanged(
            drawerItem: IDrawerItem<*>,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            if (isChecked) {
                drawer.closeDrawer()
                enableDrawer(false)
                navController!!.navigate(R.id.fingerprintSetUpFragment)
            } else {
                UtilityBiometrics.setBiometricsStatus(
                    this@MainActivity,
                    false,
                    PortalsManager.getInstance().environmentKey
                )
            }
        }
    }

    // **************************************************************************************************
    // *                                       ^ ACTIVITY ^                                              *
    // **************************************************************************************************
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that it is already in place when the
        // window and views are created.
        super.setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // A second launcher start inside an existing task is closed at once, so none of the setup
        // below runs for that instance.
        if (shouldKillActivity()) {
            finish()
        } else {
            // Order matters here: the binding and content view must exist before setupNavigation
            // looks up nav_host_fragment_container, and the toolbar is set from the binding.
            binding = ActivityMainBinding.inflate(layoutInflater)
            setContentView(binding.root)
            applySystemBarInsets()
            setupNavigation()
            setupAppCenter()
            setupNewRelic()
            setupToolbarBeforeAuth()
            setupCast()
            setupDownloadViewModel()
            this.foregroundServicePrimaryRunning()
            this.foregroundServiceSDRunning()
            requestNotificationPermission()
        }
    }

    /**
     * On Android 13 and later, POST_NOTIFICATIONS is a runtime permission. It is requested only
     * while it is not yet granted, using the request code from the companion object.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    NOTIFICATION_PERMISSION_REQUEST_CODE
                )
            }
        }
    }

    /**
     * Pads the content root by the status bar height at the top and the navigation bar height at
     * the bottom, so the layout is not drawn under the system bars.
     */
    private fun applySystemBarInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Apply top padding for status bar and bottom padding for navigation bar
            v.updatePadding(
                top = systemBarsInsets.top,
                bottom = systemBarsInsets.bottom
            )
            // Consume the insets so children don't receive them
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Returns true when ActivityManager.getRunningServices lists a service whose class name equals
     * PrimaryDownloadService. It scans up to Int.MAX_VALUE entries and returns false when none
     * match.
     */
    fun foregroundServicePrimaryRunning(): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        for (service in manager!!.getRunningServices(Int.MAX_VALUE)) {
            if (PrimaryDownloadService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Same scan as foregroundServicePrimaryRunning, matched against SDCardDownloadService instead.
     */
    fun foregroundServiceSDRunning(): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        for (service in manager!!.getRunningServices(Int.MAX_VALUE)) {
            if (SDCardDownloadService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Every registration made here has a counterpart in onPause. Adding one here without removing
     * it there would register it again on each resume.
     */
    override fun onResume() {
        setupOrientation()
        // Schedules a new periodic check on each resume. The previous one was cancelled in
        // onPause.
        checkForDownloadError()
        if (sessionManager != null) {
            castSession = sessionManager?.currentCastSession
            sessionManager?.addSessionManagerListener(mSessionManagerListener, CastSession::class.java)
        }
        // Reattaches the progress listener and status callback that onPause removed.
        setupProgressListener()
        // The network, token and player-closed receivers are local broadcasts, so only broadcasts
        // sent through LocalBroadcastManager inside this app reach them.
        LocalBroadcastManager.getInstance(this).registerReceiver(networkStateChanged,
            IntentFilter("network_state_changed"))
        LocalBroadcastManager.getInstance(this).registerReceiver(accessTokenNotValid,
            IntentFilter("accessTokenNotValid"))
        LocalBroadcastManager.getInstance(this).registerReceiver(updateDownloadsPosition,
            IntentFilter("VIDEO_PLAYER_CLOSED"))

        // When resumed offline inside the app, show the offline screen unless My Downloads is on display
        if (fromInsideTheApp() && !UtilityNetworkState.isNetworkAvailable(this)) {
            // The destination must be known, and neither My Downloads nor the offline screen may
            // be current. This avoids pushing the offline fragment over itself or over the
            // downloads list.
            if (navController?.currentDestination != null &&
                navController?.currentDestination?.id != R.id.myDownloadsFragment &&
                navController?.currentDestination?.id != R.id.offlineFragment) {
                loadOfflineFragment()
            }
        }
        super.onResume()
    }

    /**
     * Handles links that arrive while the activity already exists. Inside the app they are acted
     * on at once; otherwise the intent is stored on PortalsManager.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if(fromInsideTheApp()) {
            if (intent != null) {
                val uri = intent.data
                if (uri != null) {
                    // Links for which UtilitySpotlight finds no segment are ignored.
                    val segment = UtilitySpotlight.getSegment(uri)
                    if (segment != null) {
                        // Both sides are lowercased with Locale.US, so the test for the details
                        // string ignores case. Example: a path containing Details matches a
                        // details string of details.
                        val path = uri.toString().lowercase(Locale.US)
                        val details = resources.getString(R.string.details).lowercase(Locale.US)
                        if(path.contains(details)) {

                            // Link to a details page: look the title up first
                            WebService.getInstance().search(segment, ArrayList(), ArrayList(),
                                false, groupsAndTotalItemsCallback)
                        }
                        else {
                            // Otherwise open the category page for the segment
                            navController!!.navigate(
                                R.id.templateCategoryFragment,
                                createBundle(0, segment)
                            )
                        }
                    }
                }
            }
        }
        else {
            if(intent != null) {
                // The stored intent is replaced by the newest one, so only the latest link
                // received outside the app is kept.
                PortalsManager.getInstance().intent = null
                PortalsManager.getInstance().intent = intent
            }
        }
    }

    /**
     * Runs only when UtilityNavigation.checkNavigation accepts the controller with
     * homePageFragment. When it does not, nothing happens and the loading overlay keeps its
     * current visibility.
     */
    fun navigateToSeasonDetailsFragment(titleId: Int) {
        if (UtilityNavigation.checkNavigation(navController, R.id.homePageFragment)) {
            showLoading(false)
            navController!!.navigate(
                R.id.action_homePageFragment_to_seasonTitleDetailsFragment,
                createBundle(null, titleId)
            )
        }
    }

    /**
     * Same guard as navigateToSeasonDetailsFragment, using the episode details action.
     */
    fun navigateToEpisodeTitleDetailsFragment(titleId: Int) {
        if (UtilityNavigation.checkNavigation(navController, R.id.homePageFragment)) {
            showLoading(false)
            navController!!.navigate(
                R.id.action_homePageFragment_to_episodeTitleDetailsFragment,
                createBundle(null, titleId)
            )
        }
    }

    /**
     * With a title, it stores the serialized title and sets recently_viewed to true; otherwise it
     * stores only titleId. Callers in this class always pass null, so they produce a titleId-only
     * bundle.
     */
    private fun createBundle(title: Title?, titleId: Int): Bundle {
        val bundle = Bundle()
        if (title != null) {
            bundle.putSerializable("title", title)
            bundle.putBoolean(
                "recently_viewed",
                true
            )
        } else {
            bundle.putInt("titleId", titleId)
        }
        return bundle
    }

    /**
     * Reverses everything registered in onResume, while the activity is still resumed and before
     * super.onPause.
     */
    override fun onPause() {
        if (sessionManager != null) {
            sessionManager?.removeSessionManagerListener(
                mSessionManagerListener,
                CastSession::class.java
            )
        }
        if (remoteMediaClient != null) { remoteMediaClient?.removeProgressListener(onProgressChanged) }
        if (remoteMediaClient != null) { remoteMediaClient?.unregisterCallback(remoteMediaClientCallBack) }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkStateChanged)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(accessTokenNotValid)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateDownloadsPosition)
        try {
            // cancel(false) stops future runs without interrupting a check that is already
            // running. If no task was ever scheduled, the resulting exception is swallowed.
            scheduledTaskDownloadError!!.cancel(false)
        } catch (ignored: Exception) {}
        super.onPause()
    }

    /**
     * shutdownNow also interrupts a check that is running at that moment.
     */
    override fun onDestroy() {
        executorDownloadError.shutdownNow()
        super.onDestroy()
    }

    /**
     * Leaves the offline screen only when it is the current destination. It calls the superclass
     * back handling directly, so the drawer and exit checks in this class's onBackPressed are
     * skipped.
     */
    private fun dismissOfflineFragment() {
        if (navController!!.currentDestination != null &&
            navController!!.currentDestination?.id == R.id.offlineFragment) {
            enableDrawer(true)
            super.onBackPressed()
        }
    }

    /**
     * Hiding always applies. Showing is skipped while Cast reports NO_DEVICES_AVAILABLE, so the
     * button appears only when a device may be reached.
     */
    private fun setMediaRouteMenuItemVisibility(setVisible: Boolean) {
        if (setVisible) {
            if (castContext != null && castContext!!.castState == CastState.NO_DEVICES_AVAILABLE) {
                return //When there is not Chromecast around do not show cast icon
            }
            mediaRouteMenuItem!!.setVisible(true)
        } else {
            mediaRouteMenuItem!!.setVisible(setVisible)
        }
    }

    @Suppress("%")
    override fun onBackPressed() {
        if(drawerCreated) {
            // The fingerprint switch is refreshed from the stored status on every back press. This
            // runs before the drawer check, so the switch is corrected even when the press only
            // closes the drawer.
            onBiometricsSelected(UtilityBiometrics.getBiometricsStatus(this, PortalsManager.getInstance().environmentKey))
            if (drawer.isDrawerOpen) {
                drawer.closeDrawer()
            }
            else {
                backPressed()
            }
        }
        else {
            backPressed()
        }
    }

    /**
     * A visible filter dialog is dismissed and the superclass back step still runs. Without one,
     * shouldExitTheApp is checked first and may end the process before super.onBackPressed is
     * reached.
     */
    private fun backPressed() {
        if(!shouldDismissSearchFilterFragment()) {
            shouldExitTheApp()
            super.onBackPressed()
        }
        else {
            super.onBackPressed()
        }
    }

    // **************************************************************************************************
    // *                                  ^ TOOLBAR ^                                                      *
    // **************************************************************************************************
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Clearing first keeps the items from being duplicated when the menu is rebuilt.
        menu.clear()

        // Creating the menu
        menuInflater.inflate(R.menu.menu_toolbar, menu)

        // Media Button
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(
            applicationContext, menu, R.id.media_route_menu_item)

        // Search
        searchItem = menu.findItem(R.id.action_search)
        // The search action starts hidden while offline, matching what networkStateChanged does
        // later.
        searchItem?.isVisible = UtilityNetworkState.isNetworkAvailable(this)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.action_search) {
            // Pops any earlier search entry and everything above it before opening a new one, so
            // repeated searches do not stack search screens.
            navController!!.popBackStack(R.id.searchSmartFragment, true)
            navController!!.navigate(R.id.searchSmartFragment)
        }
        return super.onOptionsItemSelected(item)
    }

    // **************************************************************************************************
    // *                                      ^ SETUP ^                                                    *
    // **************************************************************************************************
    private fun setupAppCenter() {
        // App Center is started with the tracking id from PortalsManager and with both Analytics
        // and Crashes enabled.
        val appCenterTrackingId = PortalsManager.getInstance().appCenterTrackingId
        AppCenter.start(application, appCenterTrackingId, Analytics::class.java, Crashes::class.java)
    }

    private fun setupNewRelic() {
        // The New Relic agent is started with the token from the new_relic string resource.
        NewRelic.withApplicationToken(getString(R.string.new_relic))
            .withLogLevel(6)
            .start(application)
    }

    private fun setupOrientation() {
        // portrait_only is a resource boolean, so the lock can differ by device configuration. It
        // is applied again on every resume.
        requestedOrientation = if (resources.getBoolean(R.bool.portrait_only)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun setupNavigation() {
        // Needs the content view to be set already, because the nav host fragment is looked up by
        // its view id.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_container)
    }

    private fun setupCast() {
        // sessionManager stays null if no Cast context is obtained, and the Cast code elsewhere
        // tests it first.
        castContext = CastContext.getSharedInstance(this)
        if (castContext != null) {
            sessionManager = castContext!!.sessionManager
        }
    }

    private fun setupProgressListener() {
        // The client is replaced only when a connected session exists. Otherwise any client stored
        // earlier is reused.
        val currentCastSession = sessionManager?.currentCastSession
        if (currentCastSession != null && currentCastSession.isConnected) {
            remoteMediaClient = currentCastSession.remoteMediaClient
        }
        if (remoteMediaClient != null) {
            // The progress listener is called at most every 15000 ms, that is every 15 seconds,
            // while media plays on the receiver.
            remoteMediaClient!!.addProgressListener(onProgressChanged, 15000)
            remoteMediaClient!!.registerCallback(remoteMediaClientCallBack)
        }
    }

    /**
     * Returns null when no remote client is stored, and otherwise whatever status that client
     * currently holds.
     */
    private val mediaStatus: MediaStatus? get() {
        var status: MediaStatus? = null
        if (remoteMediaClient != null) {
            status = remoteMediaClient!!.mediaStatus
        }
        return status
    }

    private fun setupDownloadViewModel() {
        // Scoped to this activity, so the same view model instance survives configuration changes.
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
    }

    private fun checkForDownloadError() {
        // A stored download error id of -1 means there is none. The check also waits until the
        // user is inside the app before looking the download up.
        val runnableDownloadError = Runnable {
            val id: Long = UtilitySharedPreferences.getDownloadError(applicationContext).id
            if((id != -1L && fromInsideTheApp())) {
                downloadViewModel!!.getDownload({ currentDownloadCorrupted ->
                    if(currentDownloadCorrupted != null &&
                            !isDownloadErrorAlertDialogShowing(downloadErrorAlertDialog)) {
                        showAlertDialog(currentDownloadCorrupted)
                    }
                }, id)
            }
        }
        // The first run comes 10 seconds after resume, and each later run starts 15 seconds after
        // the previous one ended. Example: with a 1 second lookup, checks start at about 10, 26
        // and 42 seconds.
        scheduledTaskDownloadError = executorDownloadError.scheduleWithFixedDelay(runnableDownloadError,
            10, 15, TimeUnit.SECONDS)
    }

    private fun showAlertDialog(download: DownloadModelLite) {
        val builder = AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
        // Not cancelable, so the user must choose Retry or Remove.
        builder.setCancelable(false)
        builder.setTitle("Download Error")
        val line1 = "There was an error downloading the following item:"
        val line2 = download.primaryTitle
        val line3 = "Retry the download or remove the item from the download queue."
        builder.setMessage(String.format(Locale.US, "%s\n\n%s\n\n%s",
                line1, line2, line3))
        builder.setPositiveButton("Retry") { dialog, _ ->
            UtilitySharedPreferences.saveDownloadError(applicationContext, -1, -1)
            DMDCApplication.getInstance().startDownload(download)
            dialog.dismiss()
        }
        builder.setNegativeButton("Remove") { dialog, _ ->

            // Reset the stored download error before removing the download
            UtilitySharedPreferences.saveDownloadError(applicationContext, -1, -1)
            // The stored error is cleared first, then the download is deleted and the next queued
            // item started. The removal broadcast is sent last.
            removeCurrentDownload()
            DMDCApplication.getInstance().downloadNextItemOfQueue(null)
            sendMessageCurrentCorruptDownloadRemoved()
            dialog.dismiss()
        }
        downloadErrorAlertDialog = builder.create()
        // The dialog is not shown once the activity is finishing, because showing it then would
        // fail.
        if (!isFinishing) {
            downloadErrorAlertDialog!!.show()
            if(downloadErrorAlertDialog != null) {
                // Buttons can only be recolored after show, because AlertDialog creates them when
                // it is shown.
                val positiveButton: Button = downloadErrorAlertDialog!!.getButton(DialogInterface.BUTTON_POSITIVE)
                val negativeButton: Button = downloadErrorAlertDialog!!.getButton(DialogInterface.BUTTON_NEGATIVE)
                val dmdColor = Color.parseColor("#2174a6")
                positiveButton.setTextColor(dmdColor)
                negativeButton.setTextColor(dmdColor)
            }
        }
    }

    private fun removeCurrentDownload() {
        // Reads the DownloadId preference as a string and parses it. The value -1 means there is
        // no current download to delete.
        val downloadId = UtilitySharedPreferences.getStringFromSharedPreferences(this, "DownloadId").toLong()
        if (downloadId != -1L) {
            downloadViewModel!!.deleteDownload(downloadId)
        }
    }

    private fun sendMessageCurrentCorruptDownloadRemoved() {
        // The broadcast is posted 500 ms later on the Handler of the calling thread, after the
        // deletion call has been issued.
        Handler().postDelayed({
            val intent = Intent("current-corrupt-download-removed")
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        }, 500)
    }

    /**
     * Pre-sign-in look: no title text, status and navigation bars in dmd_status_bar, and the
     * toolbar in colorPrimary with the logo.
     */
    private fun setupToolbarBeforeAuth() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayShowTitleEnabled(false)
        window.statusBarColor = getColor(R.color.dmd_status_bar)
        window.navigationBarColor = getColor(R.color.dmd_status_bar)
        binding.toolbar.setBackgroundColor(getColor(R.color.colorPrimary))
        binding.toolbarLogo.setImageResource(R.drawable.dmd_logo)
    }

    /**
     * The first call builds the drawer. Later calls clear and refill it with the current
     * categories and settings, then unlock it and reattach the toolbar toggle.
     */
    fun setupToolbarAfterAuth(biometrics: Boolean) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // When the drawer exists, all of its items are replaced, which picks up changes to
        // categories, emulation and biometric availability.
        if(drawerCreated) {
            drawer.removeAllItems()
            val drawerItems: Array<IDrawerItem<*>> = buildDrawerItems()
            drawer.addItems(*drawerItems)
            enableDrawer(true)
            // Reattaching the toolbar brings the drawer toggle back after enableDrawer(false) or
            // hideToolbar.
            drawer.setToolbar(this@MainActivity, binding.toolbar)
        }
        else {
            setupDrawer()
            val drawerItems: Array<IDrawerItem<*>> = buildDrawerItems()
            drawer.addItems(*drawerItems)
        }
        // The colors are changed only when applicationId is 1. The biometrics flag chooses between
        // the dmd_status_bar and colorFF color sets.
        if (PortalsManager.getInstance().applicationId == 1) {
            if (biometrics) {
                drawer.drawerLayout.setStatusBarBackground(R.color.dmd_status_bar)
                window.navigationBarColor = getColor(R.color.dmd_status_bar)
                binding.toolbar.setBackgroundColor(getColor(R.color.colorPrimary))
                binding.toolbarLogo.setImageResource(R.drawable.dmd_logo)
            } else {
                drawer.drawerLayout.setStatusBarBackground(R.color.colorFF)
                window.navigationBarColor = getColor(R.color.colorFF)
                binding.toolbar.setBackgroundColor(getColor(R.color.colorFF))
                binding.toolbarLogo.setImageResource(R.drawable.dmd_logo)
            }
        }
    }

    /**
     * Builds the header with one profile and the drawer itself. Stable identifiers let
     * getDrawerItem, removeItem, setSelection and the click listener find items by the ids given
     * in the build methods.
     */
    private fun setupDrawer() {
        val profileDrawerItem = ProfileDrawerItem().withIcon(getProfileIcon())
        val accountHeader = AccountHeaderBuilder()
            .withActivity(this@MainActivity)
            .withHeaderBackground(R.color.colorHeaderDrawerBackground)
            .withTranslucentStatusBar(true)
            .addProfiles(profileDrawerItem)
            .withProfileImagesVisible(true)
            .withSelectionListEnabledForSingleProfile(false)
            .withOnAccountHeaderSelectionViewClickListener(onAccountHeaderSelectionViewClickListener)
            .withTextColor(resources.getColor(R.color.colorWhite, null))
            .build()
        drawer = DrawerBuilder()
            .withSliderBackgroundColorRes(R.color.colorBackground)
            .withActivity(this@MainActivity)
            .withToolbar(binding.toolbar)
            .withHasStableIds(true)
            .withAccountHeader(accountHeader)
            .withOnDrawerItemClickListener(onDrawerItemClickListener)
            .withOnDrawerListener(onDrawerListener)
            .withShowDrawerOnFirstLaunch(false)
            .build()
        // Set only after the drawer is fully built, so guarded callers never see a partly built
        // drawer.
        drawerCreated = true
    }

    /**
     * Swaps drawer items in place without a full rebuild. Enabling removes My Downloads (2) and
     * Emulation (8) and adds End Emulation (9); disabling reverses this.
     */
    fun setEmulationDrawer(enable: Boolean) {
        if (enable) {
            // The presence of item 9 makes the method idempotent: calling it twice with the same
            // flag changes nothing the second time.
            if (drawer.getDrawerItem(9) == null) {
                drawer.removeItem(2)
                drawer.removeItem(8)
                val emulationEnd: IDrawerItem<*> =
                    PrimaryDrawerItem().withName(R.string.emulation_end)
                        .withTextColorRes(R.color.colorPrimary)
                        .withSelectedColorRes(R.color.colorBackground)
                        .withSelectedTextColorRes(R.color.colorPrimary)
                        .withIdentifier(9)
                drawer.addItemAtPosition(emulationEnd, getEmulationItemPosition())
            }
        } else {
            if (drawer.getDrawerItem(9) != null) {
                val myDownload: IDrawerItem<*> =
                    PrimaryDrawerItem().withName(R.string.my_downloads_drawer)
                        .withTextColorRes(R.color.colorWhite)
                        .withSelectedColorRes(R.color.colorBackground)
                        .withSelectedTextColorRes(R.color.colorPrimary)
                        .withIdentifier(2)
                // My Downloads goes back at position 3, which is its place in the list from
                // buildGenericHardcodedDrawerItemsTop counting the header.
                drawer.addItemAtPosition(myDownload, 3)
                drawer.removeItem(9)
                val emulation: IDrawerItem<*> =
                    PrimaryDrawerItem().withName(R.string.emulation_drawer)
                        .withTextColorRes(R.color.colorWhite)
                        .withSelectedColorRes(R.color.colorBackground)
                        .withSelectedTextColorRes(R.color.colorPrimary)
                        .withIdentifier(8)
                // Item 9 is removed before the position is computed, so the count used by
                // getEmulationItemPosition no longer includes it.
                drawer.addItemAtPosition(emulation, getEmulationItemPosition())
            }
        }
    }

    /**
     * Updates the switch's checked state and pushes the change into the drawer. This does nothing
     * before the drawer exists or when no fingerprint switch was built.
     */
    fun onBiometricsSelected(value: Boolean) {
        if(drawerCreated && switchDrawerItem != null) {
            switchDrawerItem!!.withChecked(value)
            drawer.updateItem(switchDrawerItem!!)
        }
    }

    /**
     * Non-release builds append the environment item (10) last, so size minus 1 inserts before it.
     * Example: with 12 items, the position is 12 in release builds and 11 otherwise.
     */
    private fun getEmulationItemPosition(): Int {
        if (UtilityBiometrics.isReleaseBuild()) {
            return drawer.drawerItems.size

        } else {
            return drawer.drawerItems.size - 1
        }
    }

    /**
     * The emulation banner and state are cleared first, and then sign-in data is fetched again.
     * signInCallback then rebuilds the home page.
     */
    private fun endEmulation() {
        showEmulationTextView(null)
        PortalsManager.getInstance().setEmulation(null)
        PortalsManager.getInstance().setEmulationReset(true)
        WebService.getInstance().getSignInData(signInCallback, false)
    }

    /**
     * Category bundle with id and categoryName. onNewIntent passes id 0 together with the link
     * segment as the name.
     */
    private fun createBundle(categoryId: Int, categoryName: String): Bundle {
        val bundle = Bundle()
        bundle.putInt("id", categoryId)
        bundle.putString("categoryName", categoryName)
        return bundle
    }

    /**
     * Highlights the item with this identifier. Passing false means the click listener is not
     * fired, so no navigation happens.
     */
    fun updateNavDrawerSelection(identifier: Long) {
        if (drawerCreated) {
            drawer.setSelection(identifier, false)
        }
    }

    /**
     * Locking the drawer closed also hides the toggle icon. syncState then redraws the toggle to
     * match.
     */
    fun enableDrawer(enable: Boolean) {
        if (drawerCreated) {
            if (enable) {
                drawer.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                drawer.actionBarDrawerToggle?.setDrawerIndicatorEnabled(true)
            } else {
                drawer.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                drawer.actionBarDrawerToggle?.setDrawerIndicatorEnabled(false)
            }
            drawer.actionBarDrawerToggle?.syncState()
        }
    }

    // **************************************************************************************************
    // *                                      ^ DRAWER ^                                                   *
    // **************************************************************************************************
    private fun buildDrawerItems(): Array<IDrawerItem<*>> {
        // Final order: the top items, then Browse if it has any categories, then the bottom items.
        // Example: 3 top items, Browse and 7 bottom items give 11 entries.
        val hardcodedDrawerItems: MutableList<IDrawerItem<*>> = ArrayList()

        // Generic Hardcoded Items Top
        val genericHardcodedDrawerItemsTop = buildGenericHardcodedDrawerItemsTop()
        hardcodedDrawerItems.addAll(genericHardcodedDrawerItemsTop)

        // Expandable Dynamic Item
        val expandableDynamicItem = buildExpandableDynamicItem()
        if (expandableDynamicItem != null) {
            hardcodedDrawerItems.add(expandableDynamicItem)
        }

        // Generic Hardcoded Items Bottom
        val genericHardcodedDrawerItemsBottom = buildGenericHardcodedDrawerItemsBottom()
        hardcodedDrawerItems.addAll(genericHardcodedDrawerItemsBottom)
        return hardcodedDrawerItems.toTypedArray()
    }

    /**
     * Home (0) starts selected. My List (1) and My Downloads (2) are always added, and Recently
     * Added (3) only when a matching category exists.
     */
    private fun buildGenericHardcodedDrawerItemsTop(): List<IDrawerItem<*>> {
        val genericHardcodedDrawerItemsTop: MutableList<IDrawerItem<*>> = ArrayList()
        genericHardcodedDrawerItemsTop.add(
            PrimaryDrawerItem().withName(R.string.home_drawer)
                .withTextColorRes(R.color.colorWhite)
                .withSelectedColorRes(R.color.colorBackground)
                .withSelected(true)
                .withSelectedTextColorRes(R.color.colorPrimary)
                .withIdentifier(0)
        )
        genericHardcodedDrawerItemsTop.add(
            PrimaryDrawerItem().withName(R.string.my_list_drawer)
                .withTextColorRes(R.color.colorWhite)
                .withSelectedColorRes(R.color.colorBackground)
                .withSelectedTextColorRes(R.color.colorPrimary)
                .withIdentifier(1)
        )
        genericHardcodedDrawerItemsTop.add(
            PrimaryDrawerItem().withName(R.string.my_downloads_drawer)
                .withTextColorRes(R.color.colorWhite)
                .withSelectedColorRes(R.color.colorBackground)
                .withSelectedTextColorRes(R.color.colorPrimary)
                .withIdentifier(2)
        )
        // The name is compared with the localized recently_added_drawer string, the same test the
        // click handler uses for identifier 3.
        val categories = PortalsManager.getInstance().categories
        for(category in categories) {
            if(category.name == getString(R.string.recently_added_drawer)) {
                genericHardcodedDrawerItemsTop.add(
                    PrimaryDrawerItem().withName(R.string.recently_added_drawer)
                        .withTextColorRes(R.color.colorWhite)
                        .withSelectedColorRes(R.color.colorBackground)
                        .withSelectedTextColorRes(R.color.colorPrimary)
                        .withIdentifier(3))
            }
        }
        return genericHardcodedDrawerItemsTop
    }

    /**
     * Browse is an expandable header that cannot be selected. It is left out entirely when there
     * are no sub-items to show.
     */
    private fun buildExpandableDynamicItem(): IDrawerItem<*>? {
        val expandableDrawerItem = ExpandableDrawerItem().withName(R.string.browse_drawer)
            .withSelectable(false)
            .withTextColorRes(R.color.colorWhite)
            .withArrowColorRes(R.color.colorWhite)
        val subDrawerItems = buildSecondaryItems()
        if (subDrawerItems.isNotEmpty()) {

            // Setting the item with the sub items
            return expandableDrawerItem.withSubItems(*subDrawerItems)
        }
        return null
    }

    /**
     * Only categories with a positive id and at least one item are listed. Each item's identifier
     * is the categoryId, which the click handler's fallback branch looks up.
     */
    private fun buildSecondaryItems(): Array<SecondaryDrawerItem> {
        val subItems: MutableList<SecondaryDrawerItem> = ArrayList()
        for (category in PortalsManager.getInstance().categories) {
            // Example: a category with categoryId 12 and totalCount 0 is skipped, and one with
            // categoryId 12 and totalCount 5 gets identifier 12.
            if (category.categoryId > 0 && category.totalCount > 0) {
                val item = SecondaryDrawerItem()
                item.withName(category.name)
                    .withLevel(2)
                    .withIdentifier(category.categoryId.toLong())
                    .withTextColorRes(R.color.colorWhite)
                    .withSelectedTextColorRes(R.color.colorPrimary)
                    .withSelectedColorRes(R.color.colorBackground)
                subItems.add(item)
            }
        }
        return subItems.toTypedArray()
    }

    /**
     * Built in this order: About (4), QR PIN (5), the optional fingerprint switch, App Settings
     * (6), the optional Emulation (8) or End Emulation (9), Sign Out (7), and in non-release
     * builds the environment item (10).
     */
    private fun buildGenericHardcodedDrawerItemsBottom(): List<IDrawerItem<*>> {
        val genericHardcodedDrawerItemsBottom: MutableList<IDrawerItem<*>> = ArrayList()
        genericHardcodedDrawerItemsBottom.add(
            PrimaryDrawerItem().withName(R.string.about_drawer)
                .withTextColorRes(R.color.colorWhite)
                .withSelectedColorRes(R.color.colorBackground)
                .withSelectedTextColorRes(R.color.colorPrimary)
                .withIdentifier(4)
        )
        genericHardcodedDrawerItemsBottom.add(
            PrimaryDrawerItem().withName(R.string.qr_pin_code_drawer)
                .withTextColorRes(R.color.colorWhite)
                .withSelectedColorRes(R.color.colorBackground)
                .withSelectedTextColorRes(R.color.colorPrimary)
                .withIdentifier(5)
        )
        // The switch appears only when the device can use strong biometrics and PortalsManager
        // allows fingerprint. Its initial state is the stored status for the current
        // environmentKey.
        if (checkBiometricsEnabled() && PortalsManager.getInstance().isFingerprintAllowed) {
            val status = UtilityBiometrics.getBiometricsStatus(
                this@MainActivity,
                PortalsManager.getInstance().environmentKey
            )
            switchDrawerItem = SwitchDrawerItem()
                .withName(R.string.fingerprint_drawer)
                .withTextColorRes(R.color.colorWhite)
                .withSelectedColorRes(R.color.colorBackground)
                .withSelectedTextColorRes(R.color.colorPrimary)
                .withChecked(status)
                .withIconColorRes(R.color.colorPrimary)
                .withOnCheckedChangeListener(onCheckedChangeListener)
            genericHardcodedDrawerItemsBottom.add(switchDrawerItem!!)
        }
        genericHardcodedDrawerItemsBottom.add(
            PrimaryDrawerItem().withName(R.string.app_settings_drawer)
                .withTextColorRes(R.color.colorWhite)
                .withSelectedColorRes(R.color.colorBackground)
                .withSelectedTextColorRes(R.color.colorPrimary)
                .withIdentifier(6)
        )
        // The emulation entry appears only when emulation is enabled. An active emulation shows
        // End (9) instead of starting a new one (8).
        if (PortalsManager.getInstance().isEmulationEnabled) {
            if (PortalsManager.getInstance().emulation != null) {
                genericHardcodedDrawerItemsBottom.add(
                    PrimaryDrawerItem().withName(R.string.emulation_end)
                        .withTextColorRes(R.color.colorPrimary)
                        .withSelectedColorRes(R.color.colorBackground)
                        .withSelectedTextColorRes(R.color.colorPrimary)
                        .withIdentifier(9)
                )
            } else {
                genericHardcodedDrawerItemsBottom.add(
                    PrimaryDrawerItem().withName(R.string.emulation_drawer)
                        .withTextColorRes(R.color.colorWhite)
                        .withSelectedColorRes(R.color.colorBackground)
                        .withSelectedTextColorRes(R.color.colorPrimary)
                        .withIdentifier(8)
                )
            }
        }
        genericHardcodedDrawerItemsBottom.add(
            PrimaryDrawerItem().withName(R.string.sign_out_drawer)
                .withTextColorRes(R.color.colorWhite)
                .withSelectedColorRes(R.color.colorBackground)
                .withSelectedTextColorRes(R.color.colorPrimary)
                .withIdentifier(7)
        )
        // The environment item is added last. getEmulationItemPosition depends on it being the
        // final entry.
        if (!UtilityBiometrics.isReleaseBuild()) {
            val environmentName = getEnvironmentName()
            genericHardcodedDrawerItemsBottom.add(
                PrimaryDrawerItem().withName(environmentName)
                    .withTextColorRes(R.color.colorWhite)
                    .withSelectedColorRes(R.color.colorBackground)
                    .withSelectedTextColorRes(R.color.colorPrimary)
                    .withIdentifier(10)
            )
        }
        return genericHardcodedDrawerItemsBottom
    }

    /**
     * Requires both strong-class biometrics to be available and a secure keyguard. A fingerprint
     * without a lock screen PIN or pattern therefore returns false.
     */
    private fun checkBiometricsEnabled(): Boolean {
        val biometricManager = BiometricManager.from(this)
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
                && (getSystemService(KEYGUARD_SERVICE) as KeyguardManager).isKeyguardSecure
    }

    /**
     * Adds a suffix for environments 0 to 4. Example: currentEnvironment 2 gives the environment
     * string followed by INTEG. Any other value returns the string alone.
     */
    private fun getEnvironmentName(): String {
        val environmentName = resources.getString(R.string.environment)
        when (PortalsManager.getInstance().currentEnvironment) {
            0 -> return "$environmentName PROD"
            1 -> return "$environmentName PRE PROD"
            2 -> return "$environmentName INTEG"
            3 -> return "$environmentName TEST"
            4 -> return "$environmentName DEV"
            else -> return environmentName
        }
    }

    // **************************************************************************************************
    // *                                   ^ NAVIGATION ^                                                  *
    // **************************************************************************************************
    fun hideToolbar(fromPlayer: Boolean) {
        // Both the toolbar and its logo are hidden. The player path stops here and keeps its own
        // bar colors.
        binding.toolbar.visibility = View.GONE
        binding.toolbarLogo.visibility = View.GONE

        // Outside the player, use the fixed status bar color for the status and navigation bars
        if (!fromPlayer) {
            // Once the drawer exists, its layout draws the status bar background, so the color is
            // set there rather than on the window.
            if (drawerCreated) {
                drawer.drawerLayout.setStatusBarBackground(R.color.dmd_status_bar)
            }
            else {
                window.statusBarColor = getColor(R.color.dmd_status_bar)
            }
            window.navigationBarColor = getColor(R.color.dmd_status_bar)
        }
    }

    fun showToolbar(show: Boolean) {
        binding.toolbar.visibility = View.VISIBLE
        binding.toolbarLogo.visibility = View.VISIBLE
        // The search and cast actions appear only inside the app and when show is true. This path
        // does not apply the device-availability check used by setMediaRouteMenuItemVisibility.
        searchItem?.isVisible = fromInsideTheApp() && show
        mediaRouteMenuItem?.isVisible = fromInsideTheApp() && show
    }

    /**
     * All four loading views are shown or hidden together.
     */
    fun showLoading(show: Boolean) {
        if(show) {
            binding.loadingView.visibility = View.VISIBLE
            binding.loadingView1.visibility = View.VISIBLE
            binding.progressBarMain.visibility = View.VISIBLE
            binding.textViewLoading.visibility = View.VISIBLE
        }
        else {
            binding.loadingView.visibility = View.GONE
            binding.loadingView1.visibility = View.GONE
            binding.progressBarMain.visibility = View.GONE
            binding.textViewLoading.visibility = View.GONE
        }
    }

    /**
     * Pops back to the existing home entry and keeps it, rather than pushing a new one.
     */
    fun navigateToHomePageFragment() {
        navController!!.popBackStack(R.id.homePageFragment, false)
    }

    fun navigateToToastDialogFragment() {
        navController?.navigate(R.id.toastFragment)
    }

    /**
     * Marks the user as logged out, locks and hides the shell, and clears the stored biometric
     * status. Inside the app it uses the global action; otherwise it pops any web view entry and
     * opens a fresh one.
     */
    fun navigateToAuth() {
        PortalsManager.getInstance().setLoggedIn(false)
        signOut = true
        enableDrawer(false)
        hideToolbar(false)
        UtilityBiometrics.setBiometricsStatus(this, false, PortalsManager.getInstance().environmentKey)
        if (fromInsideTheApp()) {
            navController?.navigate(R.id.action_global_webViewFragment)
        } else {
            navController?.popBackStack(R.id.webViewFragment, true)
            navController?.navigate(R.id.webViewFragment)
        }
    }

    /**
     * Like navigateToAuth, but the biometric status is kept and the global web view action is
     * always used.
     */
    fun signOut() {
        PortalsManager.getInstance().setLoggedIn(false)
        signOut = true
        enableDrawer(false)
        hideToolbar(false)
        navController?.navigate(R.id.action_global_webViewFragment)
    }

    /**
     * Pushes the offline screen on top. dismissOfflineFragment later removes it with a single back
     * step.
     */
    private fun loadOfflineFragment() {
        navController!!.navigate(R.id.offlineFragment)
    }

    fun fromInsideTheApp(): Boolean {
        return try {
            // getBackStackEntry throws IllegalArgumentException when no home entry is on the back
            // stack. That exception is the false case.
            navController!!.getBackStackEntry(R.id.homePageFragment)
            true
        } catch (ex: IllegalArgumentException) {
            false
        }
    }

    /**
     * True only with a connected Cast session whose remote client reports a non-null media status.
     */
    fun isMediaLoaded(): Boolean {
        if (sessionManager != null) {
            val castSession = sessionManager!!.currentCastSession
            if (castSession != null) {
                if (castSession.isConnected) {
                    val remoteMediaClient = castSession.remoteMediaClient
                    if (remoteMediaClient != null) {
                        return remoteMediaClient.mediaStatus != null
                    }
                }
            }
        }
        return false
    }

    fun showGenericAlertDialog() {
        // Does nothing while this error dialog is already showing, so repeated failures do not
        // stack dialogs.
        if (!isDownloadErrorAlertDialogShowing(errorAlertDialog)) {
            val builder = AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
            builder.setCancelable(false)
            builder.setTitle("Error")
            builder.setMessage("Oops! Something went wrong. Please try again.")
            // OK performs a back step, which leaves the screen that failed.
            builder.setPositiveButton("OK") { _, _ ->
                onBackPressed()
            }
            errorAlertDialog = builder.create()
            if (!isFinishing) {
                errorAlertDialog!!.show()
                // The button tint is applied after show, because the button exists only then.
                if (errorAlertDialog != null) {
                    val dmdColor = Color.parseColor("#2174a6")
                    val positiveButton: Button =
                        errorAlertDialog!!.getButton(DialogInterface.BUTTON_POSITIVE)
                    positiveButton.setTextColor(dmdColor)
                }
            }
        }
    }

    private fun isDownloadErrorAlertDialogShowing(thisAlertDialog: AlertDialog?): Boolean {
        return if (thisAlertDialog != null) {
            thisAlertDialog.isShowing
        }
        else {
            false
        }
    }

    /**
     * Sends one removeFromPlaylist request per item, in list order. Every titleId must be
     * non-null, or !! throws before the remaining items are sent.
     */
    fun removeAllMyListItems(playlistItems: List<Playlist>) {
        val size = playlistItems.size
        for (i in 0 until size) {
            val titleId = playlistItems[i].titleId
            WebService.getInstance().removeFromPlaylist(titleId!!)
        }
    }

    /**
     * Null clears and hides the emulation banner. Any other text, including an empty string, makes
     * it visible.
     */
    fun showEmulationTextView(text: String?) {
        if (text == null) {
            binding.textViewEmulation.text = ""
            binding.textViewEmulation.visibility = View.GONE
        } else {
            binding.textViewEmulation.text = text
            binding.textViewEmulation.visibility = View.VISIBLE
        }
    }

    /**
     * Looks for a dialog tagged FILTER. Dismissing with state loss allowed keeps the dismissal
     * from throwing after state has been saved.
     */
    private fun shouldDismissSearchFilterFragment(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("FILTER") as DialogFragment?
        if (fragment != null && fragment.isVisible) {
            fragment.dismissAllowingStateLoss()
            return true
        }
        return false
    }

    /**
     * Offline on My Downloads or the offline screen, home replaces the back stack. Because home is
     * then current, the second check finishes the activity and ends the process.
     */
    private fun shouldExitTheApp() {
        if (!UtilityNetworkState.isNetworkAvailable(this) && // Checks if there is no network
            fromInsideTheApp() && // Checks if the user is loggedIn
            navController?.currentDestination != null && // Checks if there is a destination on display
            (navController?.currentDestination?.id == R.id.myDownloadsFragment
                    || navController?.currentDestination?.id == R.id.offlineFragment)
        ) { // Checks if the destination is either MyDownloads or OffLine
            // Pops up to and including the existing home entry, so the navigation that follows
            // leaves only the new home page.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.homePageFragment, true)
                .build()
            navController!!.navigate(R.id.homePageFragment, null, navOptions)
        }
        // A back press on home or on the web view screen exits instead of leaving an empty host.
        // The stored intent is cleared so it is not handled on the next start.
        if (navController!!.currentDestination != null &&
            (navController!!.currentDestination?.id == R.id.homePageFragment ||
                    navController!!.currentDestination?.id == R.id.webViewFragment)) {
            PortalsManager.getInstance().intent = null
            finish()
            exitProcess(0)
        }
    }

    /**
     * True only when this instance is not its task's root and was started by a launcher MAIN
     * intent. onCreate then finishes it at once.
     */
    private fun shouldKillActivity(): Boolean {
        return !isTaskRoot &&
                intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                intent.action != null &&
                intent.action == Intent.ACTION_MAIN
    }

    // **************************************************************************************************
    // *                                           ^ INNER ^                                                *
    // **************************************************************************************************
    private fun getProfileIcon(): Int {
        return R.drawable.avatar_dmdc
    }

    // **************************************************************************************************
    // *                                  ^ CAST LISTENER ^                                                *
    // **************************************************************************************************
    private inner class SessionManagerListenerImpl : SessionManagerListener<CastSession> {

        /**
         * Both broadcasts are sent while the session is still ending, passing false here, unlike
         * the true used when playback finishes.
         */
        override fun onSessionEnding(session: CastSession) {
            UtilityCasting.sendCastSessionEndingBroadcast(applicationContext)
            UtilityCasting.sendMessageCastSessionEnding(applicationContext, session, false)
        }

        /**
         * Stops the session's remote media client once the session has ended.
         */
        override fun onSessionEnded(session: CastSession, error: Int) {
            UtilityCasting.stopRemoteMediaClient(session)
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {

        }

        override fun onSessionResumeFailed(session: CastSession, error: Int) {

        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {

        }

        override fun onSessionStartFailed(session: CastSession, error: Int) {}

        override fun onSessionStarting(session: CastSession) {

        }

        override fun onSessionSuspended(session: CastSession, reason: Int) {

        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {

        }
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var instance: MainActivity? = null
        /**
         * Request code passed with the POST_NOTIFICATIONS permission request in
         * requestNotificationPermission.
         */
        private const val NOTIFICATION_PERMISSION_REQUEST_CODE = 2
    }

    init {
        instance = this
    }
}
