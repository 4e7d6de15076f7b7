/*
 * Runs the screen that offers to link the signed-in user's biometrics to their account. When
 * created, it fills and styles the views and wires three buttons to one click handler. Setup Now
 * opens a BiometricPrompt whose success callback runs on a shared background executor. That
 * callback saves the biometric status, username and token under the environment key, then switches
 * to the completion layout on the UI thread. Later and OK both leave the screen, choosing a route
 * by whether the home page is on the back stack. Between onStart and onStop, a local broadcast
 * receiver may send the user to the web view when the network drops.
 */
package com.valroto.foxfast.universal.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.UnificationAuthenticationModel;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityBiometrics;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;
import com.valroto.foxfast.universal.utilities.UtilityNetworkState;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fragment that has all the logic for setting up a fingerprint on the device.
 */
public class FingerprintSetUpFragment extends Fragment implements View.OnClickListener {

    private Button laterBtn, setupNowBtn, okBtn;
    private TextView tv_biometrics, tv_biometrics_message1, tv_biometrics_message2, tv_biometrics_setup, tv_biometrics_complete, email;
    private ImageView iv_background;

    private RelativeLayout rl_fingerprint_setup, rl_fingerprint_setup_complete;

    private MainActivity mainActivity;

    private NavController navController = null;

    /**
     * Static, so every instance of this fragment shares one thread. The BiometricPrompt callbacks
     * run on it rather than on the main thread, which is why the layout swap is posted back with
     * runOnUiThread.
     */
    private static final ExecutorService biometricExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cast without a check: the host is taken to be MainActivity, and its toolbar, drawer and
        // navigation methods are later called through this field.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fingerprint_set_up, container, false);
        // Must run first, since setFonts, setColorAndLogo, the email line and setupBiometrics all
        // read the view fields it fills.
        registerUIElements(view);
        setFonts();
        setColorAndLogo();
        email.setText(PortalsManager.getInstance().getSignInModel().getEmail());
        setupBiometrics();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        laterBtn.setOnClickListener(this);
        setupNowBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        // The NavController is looked up only here, so fromInsideTheApp and every navigation
        // helper depend on onViewCreated having run.
        navController = Navigation.findNavController(view);
        setupFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mainActivity != null) {
            // Paired with the unregister in onStop, so the receiver acts only while the fragment
            // is started. The action string must match the one the sender broadcasts.
            LocalBroadcastManager.getInstance(mainActivity).registerReceiver(networkStateChanged, new IntentFilter("network_state_changed"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mainActivity != null) {
            LocalBroadcastManager.getInstance(mainActivity).unregisterReceiver(networkStateChanged);
        }
    }

    private void setupFragment() {
        mainActivity.showToolbar(false);
        mainActivity.enableDrawer(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Ids other than the three buttons match no case and do nothing.
        switch (id) {
            case R.id.btn_later:
                laterBtnClicked();
                break;
            case R.id.btn_setup_now:
                setupNowBtnClicked();
                break;
            case R.id.btn_ok:
                okBtnClicked();
                break;
        }
    }

    private void registerUIElements(View view) {
        email = view.findViewById(R.id.tv_email);
        laterBtn = view.findViewById(R.id.btn_later);
        setupNowBtn = view.findViewById(R.id.btn_setup_now);
        okBtn = view.findViewById(R.id.btn_ok);
        tv_biometrics = view.findViewById(R.id.tv_biometrics);
        tv_biometrics_message1 = view.findViewById(R.id.tv_biometrics_message1);
        tv_biometrics_message2 = view.findViewById(R.id.tv_biometrics_message2);
        tv_biometrics_setup = view.findViewById(R.id.tv_biometrics_setup);
        tv_biometrics_complete = view.findViewById(R.id.tv_biometrics_complete);
        iv_background = view.findViewById(R.id.iv_background);
        rl_fingerprint_setup = view.findViewById(R.id.rl_fingerprint_setup);
        rl_fingerprint_setup_complete = view.findViewById(R.id.rl_fingerprint_setup_complete);
    }

    private void setupBiometrics(){
        tv_biometrics.setText(R.string.dmd_biometrics);
        tv_biometrics_message1.setText(R.string.dmd_biometrics_message1);
        tv_biometrics_complete.setText(R.string.dmd_biometrics_confirmed);
    }

    /**
     * Method that verifies cameFromInsideTheApp
     * @return boolean
     */
    private boolean fromInsideTheApp(){
        boolean came = true;
        try{
            // getBackStackEntry throws IllegalArgumentException when the home page destination is
            // not on the back stack. The catch turns that into false; otherwise the method returns
            // true.
            navController.getBackStackEntry(R.id.homePageFragment) ; //Avoid crash
        } catch(IllegalArgumentException ex){ //came from outside the app
            return false;
        }
        return came;
    }

    /**
     * Method that executes when [Setup Later] Button is clicked
     */
    private void laterBtnClicked(){
        // With the home page on the back stack, MainActivity handles the return and is told
        // biometrics were declined. Otherwise the fragment follows its own action to the home
        // graph. Both paths act only when UtilityNavigation.checkNavigation returns true for this
        // fragment's id.
        if(fromInsideTheApp()){ //came from insde the app
            boolean navigated = UtilityNavigation.checkNavigation(navController, R.id.fingerprintSetUpFragment);
            if (navigated) {
                mainActivity.navigateToHomePageFragment();
                mainActivity.onBiometricsSelected(false);
                mainActivity.showToolbar(true);
            }
        } else{
            navigateToHomepageFragment();
        }
    }

    /**
     * Method that executes when [Setup Now] button is clicked
     */
    private void setupNowBtnClicked(){
        loadBiometricsPrompt();
    }

    /**
     * Method that executes when [OK] button is clicked
     */
    private void okBtnClicked(){
        if(fromInsideTheApp()){ //came from insde the app
            boolean navigated = UtilityNavigation.checkNavigation(navController, R.id.fingerprintSetUpFragment);
            if (navigated) {
                mainActivity.navigateToHomePageFragment();
                // The only difference from laterBtnClicked is that MainActivity is told biometrics
                // were selected rather than declined.
                mainActivity.onBiometricsSelected(true);
                mainActivity.showToolbar(true);
            }
        } else{
            navigateToHomepageFragment();
        }
    }

    /**
     * Custom Method that checks the current destination and navigates to the home page navigation graph.
     */
    private void navigateToHomepageFragment(){
            boolean navigated = UtilityNavigation.checkNavigation(navController, R.id.fingerprintSetUpFragment);
            if (navigated) {
                // Used when the home page is not on the back stack, so there is no existing entry
                // to return to.
                navController.navigate(R.id.action_fingerprintSetUpFragment_to_navigation);
            }
    }

    /**
     * Custom Method that Checks all possible navigations options and navigates to webViewFragment.
     */
    private void navigateToWebViewFragment() {
        boolean navigated = UtilityNavigation.checkNavigation(navController, R.id.fingerprintSetUpFragment);
        if (navigated) {
            if (mainActivity != null) {
                // Navigates to the web view only when the home page is absent from the back stack.
                // When it is present, a lost network is not handled here.
                if (!fromInsideTheApp()) {
                    navController.navigate(R.id.action_fingerprintSetUpFragment_to_webViewFragment);
                }
            }
        }
    }

    /**
     * Call the Biometric prompt and setup the biometrics information.
     */
    private void loadBiometricsPrompt(){

        ExecutorService executor = biometricExecutor;
        // A new prompt is built on each Setup Now click, bound to this fragment and the shared
        // executor.
        final BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                // Errors, including a tap on the Cancel negative button, leave the setup layout in
                // place with nothing stored.
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Status, credentials and token are each stored under the environment key from
                // PortalsManager. The username is converted with the platform's default charset,
                // and the application id is read once for the token store.
                UtilityBiometrics.setBiometricsStatus(mainActivity, true, PortalsManager.getInstance().getEnvironmentKey());
                int appId = PortalsManager.getInstance().getApplicationId();
                UtilityBiometrics.storeCredentials(mainActivity, PortalsManager.getInstance().getSignInModel().getUsername().getBytes(), "".getBytes(), PortalsManager.getInstance().getEnvironmentKey());
                UtilityBiometrics.storeToken(mainActivity, UnificationAuthenticationModel.getInstance().getToken(),appId, PortalsManager.getInstance().getEnvironmentKey());
                // Runs last, so the completion layout appears only after all three values have
                // been stored.
                switchUIFingerprintComplete();
            }

            @Override
            public void onAuthenticationFailed() {
                // A biometric that does not match only reaches the default handler. The prompt
                // stays open for another try and nothing is stored.
                super.onAuthenticationFailed();
            }
        });

        // The builder requires negative button text when device-credential fallback is not
        // allowed, as here. The description shows the username the biometric will be linked to.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometrics confirmation")
                .setSubtitle("Confirm biometrics to match to:")
                .setDescription(PortalsManager.getInstance().getSignInModel().getUsername())
                .setNegativeButtonText("Cancel")
                .build();

        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Method to switch from the setup layout to the setup complete layout.
     */
    private void switchUIFingerprintComplete(){
        // The callback can arrive after the fragment is detached, when getActivity returns null,
        // so the swap is skipped in that case.
        if(getActivity() !=null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rl_fingerprint_setup.setVisibility(View.GONE);
                    rl_fingerprint_setup_complete.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    private final BroadcastReceiver networkStateChanged =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    // Reacts only to loss of connectivity; a broadcast that arrives while the
                    // network is available does nothing.
                    if (!UtilityNetworkState.isNetworkAvailable(context)) {
                        navigateToWebViewFragment();
                    }
                }
            };

    private void setFonts() {
        // Guarded on mainActivity, unlike setColorAndLogo, which uses it directly. okBtn and
        // tv_biometrics_complete keep the typeface set by the layout.
        if (mainActivity != null) {
            tv_biometrics.setTypeface(Utility.getMdFont(mainActivity));
            tv_biometrics_message1.setTypeface(Utility.getBkFont(mainActivity));
            tv_biometrics_message2.setTypeface(Utility.getBkFont(mainActivity));
            tv_biometrics_setup.setTypeface(Utility.getMdFont(mainActivity));
            email.setTypeface(Utility.getBkFont(mainActivity));
            laterBtn.setTypeface(Utility.getMdFont(mainActivity));
            setupNowBtn.setTypeface(Utility.getMdFont(mainActivity));
        }
    }

    /**
     * Hides the toolbar and sets the background, navigation bar and button colors.
     */
    private void setColorAndLogo() {
        mainActivity.showToolbar(false);
        iv_background.setBackgroundResource(R.color.fingerprint_background);
        // Passing a null theme resolves the plain color resource, so the navigation bar matches
        // the background image's color.
        mainActivity.getWindow().setNavigationBarColor(getResources().getColor(R.color.fingerprint_background, null));
        // All three buttons share the same primary color, overriding any background set in the
        // layout.
        int color = getResources().getColor(R.color.colorPrimary, null);

        laterBtn.setBackgroundColor(color);
        setupNowBtn.setBackgroundColor(color);
        okBtn.setBackgroundColor(color);
    }
}
