/*
 * Concrete binding for player_layout_foxfast that finds the views and feeds them into the fields
 * of PlayerLayoutFoxfastBinding. A static table maps each view id to a slot in an Object array.
 * The public constructor has ViewDataBinding.mapBindings fill a 45-slot array from the root views,
 * and the private constructor casts slots to their view types in the order the parent constructor
 * expects. No variables are stored and no fields are observed, so mDirtyFlags only records whether
 * a rebind is due: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valroto.foxfast.universal.R;

public class PlayerLayoutFoxfastBindingImpl extends PlayerLayoutFoxfastBinding {

    /**
     * Null, so mapBindings maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id values to slots of the bindings array. Slot 0 is the root, and the ids take slots
     * 1 to 44, which is why 45 is passed to mapBindings. Adding a view needs a new entry here, a
     * larger size below, and a matching argument in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bufferingIndicator, 1);
        sViewsWithIds.put(R.id.controlsContainer, 2);
        sViewsWithIds.put(R.id.toolbar_player, 3);
        sViewsWithIds.put(R.id.tv_primary_player, 4);
        sViewsWithIds.put(R.id.tv_secondary_player, 5);
        sViewsWithIds.put(R.id.backwardButton, 6);
        sViewsWithIds.put(R.id.playPauseButton, 7);
        sViewsWithIds.put(R.id.forwardButton, 8);
        sViewsWithIds.put(R.id.rl_position, 9);
        sViewsWithIds.put(R.id.positionView, 10);
        sViewsWithIds.put(R.id.positionSlider, 11);
        sViewsWithIds.put(R.id.durationView, 12);
        sViewsWithIds.put(R.id.iv_snowman_icon_player, 13);
        sViewsWithIds.put(R.id.snowmnan_button_open, 14);
        sViewsWithIds.put(R.id.options, 15);
        sViewsWithIds.put(R.id.btn_show_versions, 16);
        sViewsWithIds.put(R.id.btn_show_episodes, 17);
        sViewsWithIds.put(R.id.snowmnan_button_close, 18);
        sViewsWithIds.put(R.id.rl_versions, 19);
        sViewsWithIds.put(R.id.tv_versions_title_name, 20);
        sViewsWithIds.put(R.id.btn_close_versions, 21);
        sViewsWithIds.put(R.id.iv_versions_separator, 22);
        sViewsWithIds.put(R.id.rv_versions, 23);
        sViewsWithIds.put(R.id.rl_episodes, 24);
        sViewsWithIds.put(R.id.tv_episodes_title_name, 25);
        sViewsWithIds.put(R.id.btn_close_episodes, 26);
        sViewsWithIds.put(R.id.iv_episodes_separator, 27);
        sViewsWithIds.put(R.id.rl_seasons, 28);
        sViewsWithIds.put(R.id.tv_season, 29);
        sViewsWithIds.put(R.id.rv_seasons, 30);
        sViewsWithIds.put(R.id.rv_episodes, 31);
        sViewsWithIds.put(R.id.tv_empty_episodes, 32);
        sViewsWithIds.put(R.id.rl_next_available_episode, 33);
        sViewsWithIds.put(R.id.rl_next_available_image, 34);
        sViewsWithIds.put(R.id.iv_next_episode_image, 35);
        sViewsWithIds.put(R.id.tv_watch_next_label, 36);
        sViewsWithIds.put(R.id.tv_next_episode_text, 37);
        sViewsWithIds.put(R.id.btn_close_next, 38);
        sViewsWithIds.put(R.id.iv_close_next, 39);
        sViewsWithIds.put(R.id.rl_next_loading, 40);
        sViewsWithIds.put(R.id.bufferingIndicatorNext, 41);
        sViewsWithIds.put(R.id.tv_loading_next, 42);
        sViewsWithIds.put(R.id.rl_watermark, 43);
        sViewsWithIds.put(R.id.tv_watermark, 44);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the views in roots and puts each view whose id appears in sViewsWithIds
     * into its slot. Slot 0 holds the root, which is read into mboundView0 below.
     */
    public PlayerLayoutFoxfastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 45, sIncludes, sViewsWithIds));
    }
    private PlayerLayoutFoxfastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments are picked by slot, not in slot order. For example, backwardButton is slot 6
        // (R.id.backwardButton) and btnCloseEpisodes is slot 26 (R.id.btn_close_episodes). Each
        // cast must match the view's class in the layout, or construction throws
        // ClassCastException. The 0 is the local field count, as nothing is observed.
        super(bindingComponent, roots[0], 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ProgressBar) bindings[41]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.Button) bindings[7]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[44]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root views,
        // where DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, here, in
        // hasPendingBindings and in executeBindings, so a check never sees a half-finished update.
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets. It replaces the all-ones start value
                // rather than adding to it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones start value seen before
            // invalidateAll runs in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method returns true for every id passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
