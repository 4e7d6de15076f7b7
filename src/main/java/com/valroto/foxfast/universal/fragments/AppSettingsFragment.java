/*
 * Settings screen with a switch for cellular downloads and a row for choosing where downloads are
 * stored. The switch's listener saves the choice through UtilityDownloads and sends a local
 * broadcast. The row opens DownloadLocationFragment, whose callback compares the picked position
 * with the stored one and refuses to change it while downloads are unfinished. onResume reloads
 * both values from UtilityDownloads, so the screen matches what is stored each time it returns to
 * view. Positions map as 0 for internal storage and 1 for the SD card.
 */
package com.valroto.foxfast.universal.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.callbacks.DownloadLocationCallback;
import com.valroto.foxfast.universal.dmdcdownloads.DownloadAgent;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityDownloads;

public class AppSettingsFragment extends Fragment {

    // UI Elements
    private TextView mAppSettingsHeader;
    /**
     * Hidden with GONE when UtilityDownloads says cellular settings should not be shown; the
     * switch inside still has its listener.
     */
    private RelativeLayout mCellularDownloadsRelativeLayout;
    private Switch mCellularDownloadsSwitch;
    private RelativeLayout mDownloadsLocationRelativeLayout;
    private TextView mDownloadLocationStorageTextView;

    // Members
    private View mView;
    private MainActivity mActivity;

    // Callback listeners
    private final CompoundButton.OnCheckedChangeListener checkedChangeListenerCellular =
            (buttonView, isChecked) -> {
                // Saves the new value first, then tells in-process receivers through
                // LocalBroadcastManager, with the boolean carried in the extra
                // "Cellular_Permission_Changed_Extra".
                UtilityDownloads.setCellularDownloadsStatus(mActivity, isChecked);

                // Send Cellular Permission Changed Broadcast
                Intent cellularStateChanged = new Intent("Cellular_Permission_Changed");
                cellularStateChanged.putExtra("Cellular_Permission_Changed_Extra", isChecked);
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(cellularStateChanged);
            };

    private final View.OnClickListener downloadLocationChangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Show the dialog.
            DownloadLocationFragment downloadLocationFragment = new DownloadLocationFragment();
            // The callback is created on each click, so it always refers to this fragment's
            // current state when the dialog reports a choice.
            downloadLocationFragment.setCallback(new DownloadLocationCallback() {
                @Override
                public void onDownloadLocationSelected(int position) {
                    // Acts only on a real change. For example, if the stored flag is true and
                    // there are two storage locations, the previous position is 1, and picking 1
                    // again does nothing.
                    if (getPreviousStorageLocation() != position) {
                        // Check for unfinished downloads.
                        int unfinishedDownloads = DownloadAgent.getUnfinishedDownloadCount(getContext());
                        // Any unfinished download blocks the change; the stored setting is left as
                        // it was and only a toast is shown.
                        if (unfinishedDownloads > 0) {
                            showDownloadLocationToastMessage();
                        } else {
                            // Position 1 means SD card (true); every other position means internal
                            // storage (false).
                            boolean downloadLocation = position == 1;
                            UtilityDownloads.setDownloadLocation(mActivity, downloadLocation);
                            setDownloadLocation();
                            setDownloadLocationTextView(downloadLocation);
                        }
                    }
                }
            });

            // Added without a container, so the DialogFragment shows as a dialog; the tag
            // identifies it in the fragment manager.
            mActivity.getSupportFragmentManager().beginTransaction()
                    .add(downloadLocationFragment, "DownloadLocationFragment")
                    .commit();
        }
    };

    // Lifecycle Callbacks
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_app_settings, container, false);
        registerUIElements();
        showHideCellularDownloads();
        setHeaderTypeface();
        setListeners();
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity.enableDrawer(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The switch listener is already attached at this point, so setChecked fires it whenever
        // the stored value differs from the switch's state. That writes the same value back and
        // sends the broadcast.
        getCellularDownloadState();
        getDownloadLocationState();
    }

    // Initialisation
    private void registerUIElements() {
        mAppSettingsHeader = mView.findViewById(R.id.tv_app_settings_header);
        mCellularDownloadsRelativeLayout = mView.findViewById(R.id.rl_cellular);
        mCellularDownloadsSwitch = mView.findViewById(R.id.switch_downloads_cellular);
        mDownloadsLocationRelativeLayout = mView.findViewById(R.id.rl_downloads_location);
        mDownloadLocationStorageTextView = mView.findViewById(R.id.tv_download_location_storage);
    }

    private void showHideCellularDownloads() {
        if (UtilityDownloads.shouldDisplayCellularDownloadsSettings(mActivity)) {
            mCellularDownloadsRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mCellularDownloadsRelativeLayout.setVisibility(View.GONE);
        }
    }

    private void setHeaderTypeface() {
        mAppSettingsHeader.setTypeface(Utility.getXltFont(mActivity));
    }

    private void setListeners() {
        mCellularDownloadsSwitch.setOnCheckedChangeListener(checkedChangeListenerCellular);
        mDownloadsLocationRelativeLayout.setOnClickListener(downloadLocationChangeListener);
    }

    private void getCellularDownloadState() {
        boolean enabled = UtilityDownloads.getCellularDownloadsStatus(mActivity);
        mCellularDownloadsSwitch.setChecked(enabled);
    }

    private void getDownloadLocationState() {
        boolean enabled = UtilityDownloads.getDownloadLocation(mActivity);
        setDownloadLocation();
        setDownloadLocationTextView(enabled);
    }

    public void setDownloadLocation() {
    }

    private void setDownloadLocationTextView(boolean enabled) {
        // Shows "SD Card" only when the stored flag is true and more than one storage location
        // exists. A true flag with a single location still shows "Internal Storage".
        if (UtilityDownloads.getStorageLocations(mActivity).size() > 1 && enabled) {
            mDownloadLocationStorageTextView.setText("SD Card");
        } else {
            mDownloadLocationStorageTextView.setText("Internal Storage");
        }
    }

    /**
     * Applies the same two conditions as the label, so the returned 0 or 1 matches both the label
     * and the dialog's positions.
     */
    private int getPreviousStorageLocation() {
        int position = 0;
        // Checked is SDCard, otherwise Internal Storage
        if (UtilityDownloads.getDownloadLocation(mActivity) && UtilityDownloads.getStorageLocations(mActivity).size() > 1) {
            position = 1;
        }
        return position;
    }

    private void showDownloadLocationToastMessage() {
        String message = "Download in Progress. Please change storage after completion.";
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
