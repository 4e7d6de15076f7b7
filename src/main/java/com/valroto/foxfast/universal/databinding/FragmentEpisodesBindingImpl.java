/*
 * Binds the episodes layout's nine views to fields, with no bound data. The static table gives
 * each child id a slot in the array that mapBindings fills. The private constructor casts those
 * slots into the base class fields. The dirty flag only records whether a rebind was requested.
 */
package com.valroto.foxfast.universal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;

public class FragmentEpisodesBindingImpl extends FragmentEpisodesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root layout, so the eight listed ids take slots 1 to 8, which is
        // why mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_episodes_title_name, 1);
        sViewsWithIds.put(R.id.btn_close_episodes, 2);
        sViewsWithIds.put(R.id.iv_episodes_separator, 3);
        sViewsWithIds.put(R.id.rl_seasons, 4);
        sViewsWithIds.put(R.id.tv_season, 5);
        sViewsWithIds.put(R.id.rv_seasons, 6);
        sViewsWithIds.put(R.id.rv_episodes, 7);
        sViewsWithIds.put(R.id.tv_empty_episodes, 8);
    }

    public FragmentEpisodesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEpisodesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order; for example slot 0,
        // the root, becomes rlEpisodes as the third view argument.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        rlEpisodes.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so that the first rebind still runs, even though nothing is
        // bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the flag, which makes
        // hasPendingBindings return false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
