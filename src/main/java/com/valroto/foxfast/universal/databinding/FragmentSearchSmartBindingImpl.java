/*
 * Keeps the visibility of three search-screen views in step with one observable
 * SearchViewsVisibility object. The setter and the property callbacks only record what changed as
 * bits in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits,
 * reads only the flags that the bits cover, and sets each affected view to VISIBLE or GONE. The
 * bits are 0x1 for the whole object, 0x2 for no results, 0x4 for recent and saved searches, 0x8
 * for autocomplete, and 0x10 for a full reset. Every access to mDirtyFlags holds the lock on this
 * instance.
 */
package com.valroto.foxfast.universal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;

public class FragmentSearchSmartBindingImpl extends FragmentSearchSmartBinding  {

    /**
     * Null because the layout has no included layouts to pass to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps view ids to slots 4 to 15 of the bindings array. Slots 0 to 3 are not listed here;
        // they hold the four views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_search_filter_area, 4);
        sViewsWithIds.put(R.id.tv_search_total, 5);
        sViewsWithIds.put(R.id.btn_share, 6);
        sViewsWithIds.put(R.id.iv_btn_share, 7);
        sViewsWithIds.put(R.id.btn_filter, 8);
        sViewsWithIds.put(R.id.iv_btn_filter, 9);
        sViewsWithIds.put(R.id.rl_filters_tags, 10);
        sViewsWithIds.put(R.id.btn_clear_all_tags, 11);
        sViewsWithIds.put(R.id.rv_filter_tags, 12);
        sViewsWithIds.put(R.id.rv_search, 13);
        sViewsWithIds.put(R.id.rv_recentAndSavedSearches, 14);
        sViewsWithIds.put(R.id.rv_autocomplete, 15);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentSearchSmartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array and must be one more than the highest slot used,
        // which is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSearchSmartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots this binding watches; only slot 0, for the
        // SearchViewsVisibility object, is used.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // These four views are not located by id, so the tags they carry in the layout are cleared
        // once the views have been mapped.
        this.rlAutocompletes.setTag(null);
        this.rlRecentAndSavedSearches.setTag(null);
        this.searchFragment.setTag(null);
        this.tvNoResults.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the initial -1L. Bit 0x10 is in each of
                // the masks 0x13, 0x15 and 0x19, so the next pass refreshes all three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 79 is accepted; any other id returns false so the caller knows this layout has
        // no such variable.
        boolean variableSet = true;
        // 79: searchViewsVisibility
        if (79 == variableId) {
            setSearchViewsVisibility((com.valroto.foxfast.universal.model.SearchViewsVisibility) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewsVisibility(@Nullable com.valroto.foxfast.universal.model.SearchViewsVisibility SearchViewsVisibility) {
        // Moves the change listener in slot 0 from the previous object to the new one, so
        // onFieldChange receives its property changes; passing null stops the listening.
        updateRegistration(0, SearchViewsVisibility);
        this.mSearchViewsVisibility = SearchViewsVisibility;
        synchronized(this) {
            // Bit 0x1 is in all three masks, so a new object, null included, refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so every other localFieldId returns false.
                return onChangeSearchViewsVisibility((com.valroto.foxfast.universal.model.SearchViewsVisibility) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchViewsVisibility(com.valroto.foxfast.universal.model.SearchViewsVisibility SearchViewsVisibility, int fieldId) {
        // 0: whole object, 57: no results, 74: recent and saved searches, 6: autocomplete
        if (fieldId == 0) {
            // Returning true marks the change as relevant; an unlisted fieldId returns false and
            // leaves the flags unchanged.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the same lock. A change that arrives during this
        // pass sets fresh bits for the next pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int autocompleteViewVisibility = 0;
        int recentAndSavedSearchesViewVisibility = 0;
        int tvNoResultsVisibility = 0;
        com.valroto.foxfast.universal.model.SearchViewsVisibility searchViewsVisibility = mSearchViewsVisibility;
        boolean recentAndSavedSearchesVisibility = false;
        boolean no_results = false;
        boolean autocompleteVisibility = false;

        // 0x1f covers all five bits; with none of them set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is 0x10 | 0x4 | 0x1: a reset, a change to the recent and saved searches flag,
            // or a new object.
            if ((dirtyFlags & 0x15L) != 0) {
                        // With a null object the flag stays false, so the view becomes GONE; the
                        // same holds for the other two views.
                        if (searchViewsVisibility != null) {
                            // read searchViewsVisibility.recentAndSavedSearchesVisibility
                            recentAndSavedSearchesVisibility = searchViewsVisibility.isRecentAndSavedSearchesVisibility();
                        }
                if((dirtyFlags & 0x15L) != 0) {
                    if(recentAndSavedSearchesVisibility) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                        // read recentAndSavedSearchesVisibility ? View.VISIBLE : View.GONE
                        recentAndSavedSearchesViewVisibility = ((recentAndSavedSearchesVisibility) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x13 is 0x10 | 0x2 | 0x1. For example, if only no_results changes, the bits are 0x2;
            // then 0x2 & 0x13 is non-zero, while 0x2 & 0x15 and 0x2 & 0x19 are zero, so only
            // tvNoResults is read and updated.
            if ((dirtyFlags & 0x13L) != 0) {
                        if (searchViewsVisibility != null) {
                            // read searchViewsVisibility.no_results
                            no_results = searchViewsVisibility.isNo_results();
                        }
                if((dirtyFlags & 0x13L) != 0) {
                    if(no_results) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                        // read no_results ? View.VISIBLE : View.GONE
                        tvNoResultsVisibility = ((no_results) ? (View.VISIBLE) : (View.GONE));
            }


            // 0x19 is 0x10 | 0x8 | 0x1, which covers a reset, an autocomplete change or a new
            // object.
            if ((dirtyFlags & 0x19L) != 0) {
                        if (searchViewsVisibility != null) {
                            // read searchViewsVisibility.autocompleteVisibility
                            autocompleteVisibility = searchViewsVisibility.isAutocompleteVisibility();
                        }
                if((dirtyFlags & 0x19L) != 0) {
                    if(autocompleteVisibility) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                        // read autocompleteVisibility ? View.VISIBLE : View.GONE
                        autocompleteViewVisibility = ((autocompleteVisibility) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // Each setter is guarded by the same mask used for its computation, so views whose
            // bits are clear keep their current visibility.
            this.rlAutocompletes.setVisibility(autocompleteViewVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.rlRecentAndSavedSearches.setVisibility(recentAndSavedSearchesViewVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.tvNoResults.setVisibility(tvNoResultsVisibility);
        }
    }
}
