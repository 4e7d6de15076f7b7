/*
 * Lets the signed-in user search members, pick one from a list and start an emulation session as
 * that member. A submitted query goes to WebService.memberCrossSearch, and the result replaces
 * memberCrossSearchUsers and resets the selection. The list is then either rebuilt in the
 * RecyclerView or, when empty, answered with an alert. Tapping a row records adapterPosition and
 * enables the Emulate button. The button click then chains two requests: a JWT for the chosen
 * user, then sign-in data under that emulation. It finishes by navigating home and showing an
 * emulation banner.
 */
package com.valroto.foxfast.universal.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.adapters.EmulationAdapter;
import com.valroto.foxfast.universal.callbacks.EmulationAdapterCallback;
import com.valroto.foxfast.universal.callbacks.EmulationCallbackJWT;
import com.valroto.foxfast.universal.callbacks.MemberCrossSearchCallback;
import com.valroto.foxfast.universal.callbacks.SignInCallback;
import com.valroto.foxfast.universal.databinding.FragmentEmulationBinding;
import com.valroto.foxfast.universal.model.Emulation;
import com.valroto.foxfast.universal.model.MemberCrossSearchUser;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.SignInModel;
import com.valroto.foxfast.universal.services.WebService;

import java.util.List;

public class EmulationFragment extends Fragment implements View.OnClickListener {

    private MainActivity activity;
    private FragmentEmulationBinding fragmentEmulationBinding;
    EmulationAdapter adapter;
    private SearchView searchView;
    private Button emulateBtn;
    /**
     * -1 means no row is chosen; onClick ignores the button while it holds that value, and each
     * new search result resets it.
     */
    private int adapterPosition = -1;
    /**
     * Latest search result, replaced as a whole on each search; adapterPosition indexes into this
     * list, so both must change together.
     */
    private List<MemberCrossSearchUser> memberCrossSearchUsers;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast assumes the host is MainActivity; any other host throws ClassCastException here.
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentEmulationBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_emulation, container, false);
        // Must run first, because the following setup calls use the searchView and emulateBtn
        // fields it assigns.
        setupViews();
        setupSearchViewUI();
        // Button starts disabled until a row is picked.
        setEmulateBtnUI(false);
        setupListeners();
        return fragmentEmulationBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.enableDrawer(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(activity != null){
            // Marks drawer entry 8 as selected each time this fragment returns to the foreground.
            activity.updateNavDrawerSelection(8L);
        }
    }

    private void setupViews(){
        searchView = fragmentEmulationBinding.searchviewEmulation;
        emulateBtn = fragmentEmulationBinding.btnEmulate;
    }

    private void setupSearchViewUI() {
        //Change text and hint colors
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = searchView.findViewById(id);
        textView.setTextColor(Color.WHITE);
        textView.setHintTextColor(Color.GRAY);
    }

    /**
     * Disabled means not clickable and drawn at 30% opacity; enabled restores clicks and full
     * opacity.
     */
    private void setEmulateBtnUI(boolean shouldEnabled) {
        if(shouldEnabled){
            emulateBtn.setClickable(true);
            emulateBtn.setAlpha(1.0F);
        }else {
            emulateBtn.setClickable(false);
            emulateBtn.setAlpha(0.3F);
        }
    }

    private void setupListeners(){
        emulateBtn.setOnClickListener(this);
        searchView.setOnQueryTextListener(onQueryTextListener);
    }

    private final SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // An empty query sends no request; returning false lets SearchView run its default
            // submit handling.
            if(query.equals("")){
                return false;
            }
            searchView.clearFocus();
            WebService.getInstance().memberCrossSearch(query, new MemberCrossSearchCallback()
            {
                @Override
                public void onMemberCrossSearchReceived(List<MemberCrossSearchUser> memberCrossSearchUserList, int status)
                {
                    // Old selection indexes the previous list, so it is cleared and the button
                    // disabled before the new list is shown.
                    memberCrossSearchUsers = memberCrossSearchUserList;
                    adapterPosition = -1;
                    setEmulateBtnUI(false);
                    // An empty result shows an alert instead of building a new adapter.
                    if(memberCrossSearchUserList.size() == 0){
                        showAlert();
                        return;
                    }
                    showOnRecyclerView();
                }
            });

            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Any edit disables the button while adapterPosition is kept; only tapping a row again
            // re-enables it.
            setEmulateBtnUI(false);
            return false;
        }
    };

    private void showOnRecyclerView() {
        RecyclerView rvEmulateUsers = fragmentEmulationBinding.rvEmulateUsers;
        rvEmulateUsers.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // A fresh adapter is built for every result so it holds the new list.
        adapter = new EmulationAdapter(activity, memberCrossSearchUsers);
        adapter.setCallback(emulationAdapterCallback);
        rvEmulateUsers.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_emulate){
            // Without a chosen row there is nothing to emulate.
            if(adapterPosition == -1){
                return;
            }
            startEmulation();
        }
    }

    private void showAlert(){
        // Not cancelable, so only the OK button dismisses it.
        new AlertDialog.Builder(activity)
                .setTitle("Search Failed")
                .setMessage("No Users returned to emulate")
                .setPositiveButton(android.R.string.ok,null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false).show();
    }

    private final EmulationAdapterCallback emulationAdapterCallback = new EmulationAdapterCallback()
    {
        @Override
        public void onEmulationAdapterClicked(int position)
        {
            setEmulateBtnUI(true);

            //Remember the chosen user and mark it as selected in the adapter
            adapterPosition = position;
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        }
    };

    private void startEmulation(){
        // Reads the chosen user from the current list; the object is captured for the banner text
        // in the later callback.
        MemberCrossSearchUser memberCrossSearchUser = memberCrossSearchUsers.get(adapterPosition);
        int userId = memberCrossSearchUser.getUserId();

        WebService.getInstance().emulateJWT(String.valueOf(userId), new EmulationCallbackJWT()
        {
            @Override
            public void onEmulationCallbackJWT(String jwtToken, int status)
            {
                // The token is stored in PortalsManager before the sign-in request; the sign-in
                // callback reads the same Emulation back through getEmulation().
                Emulation emulation = new Emulation();
                emulation.setSessionToken(jwtToken);
                PortalsManager.getInstance().setEmulation(emulation);

                WebService.getInstance().getSignInDataEmulation(new SignInCallback()
                {
                    @Override
                    public void onSignInDataReceived(SignInModel signInModel, int status)
                    {
                        PortalsManager.getInstance().getEmulation().setUserId(signInModel.getUserId());

                        // Navigation and banner happen only after both requests have returned.
                        activity.navigateToHomePageFragment();
                        activity.showEmulationTextView(getEmulationInformation(memberCrossSearchUser.getFullName()));
                    }
                });
            }
        });
    }

    private String getEmulationInformation(String emulationName){
        // With a sign-in model holding "First" and "Last" and emulationName "Full Name", this
        // yields "EMULATING: First Last on behalf of Full Name.".
        return String.format("EMULATING: %s %s on behalf of %s.", PortalsManager.getInstance().getSignInModel().getFirstName(), PortalsManager.getInstance().getSignInModel().getLastName(), emulationName);
    }
}
