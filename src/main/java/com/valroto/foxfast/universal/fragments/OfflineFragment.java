/*
 * Shown when there is no network connection: it hides the toolbar, disables the drawer and offers
 * a button that opens My Downloads. From onResume until onStop it listens for the local
 * "network_state_changed" broadcast. When the network is back and the home page fragment is not on
 * the navigation back stack, it restores the toolbar and moves on to the web view fragment.
 * fromInsideTheApp makes that back-stack check, and loadMyDownloads also calls it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;
import com.valroto.foxfast.universal.utilities.UtilityNetworkState;

public class OfflineFragment extends Fragment implements View.OnClickListener {

    private MainActivity mainActivity;
    private Button navigateToMyDownloadsButton;
    /**
     * Null until onViewCreated. The click listener is attached only after it is set.
     */
    private NavController navController = null;

    public static OfflineFragment newInstance() {
        return new OfflineFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline, container, false);
        registerUIElements(view);

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        navigateToMyDownloadsButton.setOnClickListener(this);
        setupFragment();
    }


    /**
     * Acts only when fromInsideTheApp is false and UtilityNetworkState reports a network.
     * Otherwise the broadcast is ignored.
     */
    private final BroadcastReceiver networkStateChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!fromInsideTheApp() && UtilityNetworkState.isNetworkAvailable(context)) {

                mainActivity.hideToolbar(false);

                // The web view is opened only when UtilityNavigation.checkNavigation accepts the
                // offline fragment's id.
                if (UtilityNavigation.checkNavigation(navController, R.id.offlineFragment))
                    navController.navigate(R.id.action_offlineFragment_to_webViewFragment);
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Registered only when the fragment is attached to a MainActivity. It is removed in
        // onStop, not in onPause.
        if (mainActivity != null) LocalBroadcastManager.getInstance(mainActivity).registerReceiver(networkStateChanged, new IntentFilter("network_state_changed"));
    }


    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(mainActivity).unregisterReceiver(networkStateChanged);
    }


    private void setupFragment() {
        mainActivity.showToolbar(false);
        mainActivity.enableDrawer(false);
    }



    /**
     * Returns true only when a homePageFragment entry exists on the back stack. getBackStackEntry
     * throws otherwise, and that is mapped to false.
     */
    private boolean fromInsideTheApp() {
        // getBackStackEntry throws an IllegalArgumentException if no such back stack entry exists.
        try {
            navController.getBackStackEntry(R.id.homePageFragment);
            return true;
        } catch ( IllegalArgumentException ignore ) {
            return false;
        }
    }


    private void registerUIElements(View view) {
        navigateToMyDownloadsButton = view.findViewById(R.id.btn_my_downloads);
        // Forces the downloads button visible whatever the layout declares.
        navigateToMyDownloadsButton.setVisibility(View.VISIBLE);
    }


    private void loadMyDownloads() {


        // Both branches navigate to My Downloads only when checkNavigation passes for the offline
        // fragment.
        if (fromInsideTheApp()) {
            if (UtilityNavigation.checkNavigation(navController, R.id.offlineFragment, R.id.offlineFragment)) navController.navigate(R.id.action_offlineFragment_to_myDownloadsFragment);
        }
        else {
            if (UtilityNavigation.checkNavigation(navController, R.id.offlineFragment, R.id.offlineFragment)) navController.navigate(R.id.action_offlineFragment_to_myDownloadsFragment);
        }
    }


    @Override
    public void onClick(View view) {
        loadMyDownloads();
    }
}
