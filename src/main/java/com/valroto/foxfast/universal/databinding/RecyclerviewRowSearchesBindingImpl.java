/*
 * Binds a searches row to a SearchItem and a RecentAndSavedSearchItemCallback. The item's type
 * chooses the form of the row: types 0 and 1 show a header with a clear-all button, type 4 shows
 * the search text without delete controls, and any other type shows the text with the delete
 * button and X icon. Setters record dirty bits under the lock and request a rebind;
 * executeBindings consumes those bits. Three listeners created in the constructor send clicks to
 * the callback by source id.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.RecentAndSavedSearchItemCallback;
import com.valroto.foxfast.universal.constants.SearchType;

/**
 * Bits of mDirtyFlags: 0x2 callback, 0x4 search item, 0x8 full refresh. Bits from 0x10 up are set
 * only in the local copy inside executeBindings, to choose which type comparisons run.
 */
public class RecyclerviewRowSearchesBindingImpl extends RecyclerviewRowSearchesBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps iv_separator to slot 6 so that mapBindings finds it by id; unlike the other views,
        // its tag is not cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_separator, 6);
    }
    /**
     * Listener ids are 1 for this one, 3 for mCallback32 and 2 for mCallback31;
     * _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public RecyclerviewRowSearchesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 5 hold the tagged views and 6 holds the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerviewRowSearchesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is registered, so onFieldChange
        // never has a slot to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.btnClearAll.setTag(null);
        this.btnDeleteSearch.setTag(null);
        this.ivXIcon.setTag(null);
        this.rowSnowman.setTag(null);
        this.tvHeader.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0xc mask, so a full refresh also runs every item-dependent
                // update and attaches the listeners.
                mDirtyFlags = 0x8L;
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
        // Ids 78, 8 and 77 select the search type, the callback and the search item. Any other id
        // returns false.
        if (78 == variableId) {
            setSearchType((com.valroto.foxfast.universal.constants.SearchType) variable);
        }
        else if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.RecentAndSavedSearchItemCallback) variable);
        }
        else if (77 == variableId) {
            setSearchItem((com.valroto.foxfast.universal.model.SearchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchType(@Nullable SearchType SearchType) {
        // Only stores the value. executeBindings never reads mSearchType, so no bit is set and no
        // rebind is requested.
        this.mSearchType = SearchType;
    }
    @Override
    public void setCallback(@Nullable RecentAndSavedSearchItemCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // 0x2 appears in no test in executeBindings; clicks read mCallback at the moment they
            // happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSearchItem(@Nullable com.valroto.foxfast.universal.model.SearchItem SearchItem) {
        this.mSearchItem = SearchItem;
        synchronized(this) {
            // 0x4 together with 0x8 forms the 0xc mask that gates every item-dependent update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchItemValue = null;
        com.valroto.foxfast.universal.callbacks.RecentAndSavedSearchItemCallback callback = mCallback;
        com.valroto.foxfast.universal.model.SearchItem searchItem = mSearchItem;
        // A null searchItem leaves the type at 0, so the row is drawn as a header with a null
        // value.
        int searchItemType = 0;
        boolean searchItemType0 = false;
        boolean searchItemType1 = false;
        boolean searchItemType4 = false;
        // type 0 or 1: row is shown as a header
        boolean searchItemTypeHeader = false;
        boolean searchItemTypeHeaderOrType4 = false;
        int headerVisibility = 0;
        int tvSearchVisibility = 0;
        int btnDeleteSearchVisibility = 0;

        if ((dirtyFlags & 0xcL) != 0) {

                if (searchItem != null) {
                    // read searchItem.type
                    searchItemType = searchItem.getType();
                    // read searchItem.value
                    searchItemValue = searchItem.getValue();
                }

                // read searchItem.type == 0
                searchItemType0 = (searchItemType) == (0);
            // Sets 0x20 or 0x10. Only 0x10 leads to the type == 1 check below, because when the
            // type is 0 the header result is already true.
            if((dirtyFlags & 0xcL) != 0) {
                if(searchItemType0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // read searchItem.type == 1
                searchItemType1 = (searchItemType) == (1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read searchItem.type == 0 ? true : searchItem.type == 1
                searchItemTypeHeader = ((searchItemType0) ? (true) : (searchItemType1));
            if((dirtyFlags & 0xcL) != 0) {
                if(searchItemTypeHeader) {
                        // A header sets 0x2880, which lacks 0x1000, so the type == 4 check is
                        // skipped. A non-header sets 0x1440, which includes 0x1000.
                        dirtyFlags |= 0x2880L;
                }
                else {
                        dirtyFlags |= 0x1440L;
                }
            }


                tvSearchVisibility = ((searchItemTypeHeader) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                headerVisibility = ((searchItemTypeHeader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                // read searchItem.type == 4
                searchItemType4 = (searchItemType) == (4);
        }
        // Example with type 4: type0 is false, so 0x10 is set; type1 is false, so the row is not a
        // header and 0x1000 is set; type4 is true, so the delete button and X icon become GONE
        // while tvSearch stays VISIBLE. With type 2 every check is false, and the delete controls
        // are shown.
        if ((dirtyFlags & 0xcL) != 0) {

                searchItemTypeHeaderOrType4 = ((searchItemTypeHeader) ? (true) : (searchItemType4));
            if((dirtyFlags & 0xcL) != 0) {
                if(searchItemTypeHeaderOrType4) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                btnDeleteSearchVisibility = ((searchItemTypeHeaderOrType4) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full refresh, since the listener objects never
            // change.
            this.btnClearAll.setOnClickListener(mCallback30);
            this.btnDeleteSearch.setOnClickListener(mCallback32);
            this.tvSearch.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // btnClearAll follows the header's visibility and ivXIcon follows the delete button.
            // Both text views receive the same value, but only one of them is visible.
            this.btnClearAll.setVisibility(headerVisibility);
            this.btnDeleteSearch.setVisibility(btnDeleteSearchVisibility);
            this.ivXIcon.setVisibility(btnDeleteSearchVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, searchItemValue);
            this.tvHeader.setVisibility(headerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearch, searchItemValue);
            this.tvSearch.setVisibility(tvSearchVisibility);
        }
    }
    /**
     * sourceId is the id given to each listener in the constructor. With no callback set, the
     * click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.valroto.foxfast.universal.callbacks.RecentAndSavedSearchItemCallback callback = mCallback;



        switch(sourceId) {
            case 1: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    // callback.onClearAllSearchesClicked()
                    callback.onClearAllSearchesClicked();
                }
                break;
            }
            case 3: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    // callback.onDeleteRecentOrSavedSearchClicked()
                    callback.onDeleteRecentOrSavedSearchClicked();
                }
                break;
            }
            case 2: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    // callback.onRowClicked()
                    callback.onRowClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
