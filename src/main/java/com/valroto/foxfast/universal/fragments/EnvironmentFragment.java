/*
 * Lists five environment labels, highlights the current one, and saves the user's choice. The
 * choice is written to shared preferences under a key picked by portal type, and then
 * PortalsManager.setPortal is called. If homePageFragment is on the back stack, the tap then hands
 * off to MainActivity.navigateToAuth; otherwise it moves to the web view screen. The close button
 * pops this fragment. navController is set in onViewCreated, after the list is built, and both the
 * row callback and the close callback depend on it.
 */
package com.valroto.foxfast.universal.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.adapters.EnvironmentAdapter;
import com.valroto.foxfast.universal.callbacks.EnvironmentAdapterCallback;
import com.valroto.foxfast.universal.callbacks.EnvironmentFragmentCallback;
import com.valroto.foxfast.universal.databinding.FragmentEnvironmentBinding;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;
import com.valroto.foxfast.universal.utilities.UtilitySharedPreferences;

import java.util.Arrays;
import java.util.List;

public class EnvironmentFragment extends Fragment
{

    private MainActivity mainActivity;
    /**
     * Stays null until onViewCreated; the row and close callbacks use it, so they assume the view
     * has been created.
     */
    private NavController navController = null;
    private FragmentEnvironmentBinding fragmentEnvironmentBinding;

    private List<String> environments;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentEnvironmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_environment, container, false);
        // Gives the binding the callback whose onCloseButtonClicked pops this fragment.
        fragmentEnvironmentBinding.setCallback(environmentFragmentCallback);

        // Must run before showOnRecyclerView, which hands this list to the adapter.
        generateEnvironments();
        showOnRecyclerView();
        return fragmentEnvironmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navController = Navigation.findNavController(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mainActivity != null){
            // Marks drawer entry 10 as selected on each resume.
            mainActivity.updateNavDrawerSelection(10L);
        }
    }

    private void showOnRecyclerView() {
        RecyclerView rvEnvironment = fragmentEnvironmentBinding.rvEnvironment;
        rvEnvironment.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // PortalsManager's current environment index tells the adapter which row to mark as
        // selected.
        EnvironmentAdapter adapter = new EnvironmentAdapter(mainActivity, environments, getSelectedEnvironment());
        adapter.setCallback(environmentAdapterCallback);
        rvEnvironment.setAdapter(adapter);
    }

    private final EnvironmentAdapterCallback environmentAdapterCallback = new EnvironmentAdapterCallback()
    {
        @Override
        public void onEnvironmentAdapterClicked(int selectedPosition)
        {
            // The preference key depends on portal type, so each portal keeps its own environment
            // choice.
            String application = getApplication();

            // Row index maps to the stored value in the order of generateEnvironments; row 1 is
            // shown as "PRE" but saved as "PRE_PROD". Any other index saves nothing but still
            // reaches setPortal and navigation.
            if (selectedPosition == 0)
            {
                UtilitySharedPreferences.saveEnvironment(mainActivity, application, "PROD");
            }
            else if (selectedPosition == 1)
            {
                UtilitySharedPreferences.saveEnvironment(mainActivity, application, "PRE_PROD");
            }
            else if (selectedPosition == 2)
            {
                UtilitySharedPreferences.saveEnvironment(mainActivity, application, "INTEG");
            }
            else if (selectedPosition == 3)
            {
                UtilitySharedPreferences.saveEnvironment(mainActivity, application, "TEST");
            }
            else if (selectedPosition == 4)
            {
                UtilitySharedPreferences.saveEnvironment(mainActivity, application, "DEV");
            }

            // Called on every tap, after the preference write.
            PortalsManager.getInstance().setPortal();
            navigateToWebViewFragment();
        }
    };

    private void navigateToWebViewFragment()
    {
        // Inside the app, meaning home already on the back stack, the tap goes to authentication
        // instead of the web view.
        if (fromInsideTheApp())
        {
            mainActivity.navigateToAuth();
        }
        else
        {
            // The navigate action runs only when UtilityNavigation.checkNavigation approves it for
            // environmentFragment.
            if (UtilityNavigation.checkNavigation(navController, R.id.environmentFragment))
            {
                navController.navigate(R.id.action_environmentFragment_to_webViewFragment);
            }
        }
    }

    private final EnvironmentFragmentCallback environmentFragmentCallback = new EnvironmentFragmentCallback()
    {
        @Override
        public void onCloseButtonClicked()
        {
            dismissFragment();
        }
    };

    private boolean fromInsideTheApp()
    {
        try
        {
            // getBackStackEntry throws IllegalArgumentException when the destination is absent, so
            // the throw doubles as the "not on back stack" answer.
            navController.getBackStackEntry(R.id.homePageFragment);
            return true;
        }
        catch (IllegalArgumentException e)
        {
            return false;
        }
    }

    private void dismissFragment(){
        // Returns to whatever destination opened this screen.
        navController.popBackStack();
    }

    private int getSelectedEnvironment()
    {
        return PortalsManager.getInstance().getCurrentEnvironment();
    }

    private void generateEnvironments()
    {
        // Order must match the index mapping in environmentAdapterCallback; Arrays.asList gives a
        // fixed-size list.
        environments = Arrays.asList("PROD", "PRE", "INTEG", "TEST", "DEV");
    }

    private String getApplication()
    {
        // isPortalDMD true gives "ENVIRONMENT_DMD" and false gives "ENVIRONMENT_DIF".
        if (PortalsManager.getInstance().isPortalDMD())
        {
            return "ENVIRONMENT_DMD";
        }
        else
        {
            return "ENVIRONMENT_DIF";
        }
    }
}
