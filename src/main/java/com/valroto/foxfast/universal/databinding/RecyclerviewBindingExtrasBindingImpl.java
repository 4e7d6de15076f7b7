/*
 * Concrete binding for the extras row. Setters record which input changed as a bit in mDirtyFlags
 * and request a rebind. executeBindings later copies the asset's name and thumbnail, the snowman
 * icon's visibility and the button listeners into the views, touching only the groups whose bits
 * are set. No object is observed, so only setter calls or invalidateAll lead to view updates.
 * Button clicks go through two listener objects into _internalCallbackOnClick, which calls the
 * current callback if one is set.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valroto.foxfast.universal.R;

public class RecyclerviewBindingExtrasBindingImpl extends RecyclerviewBindingExtrasBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * ivPlayIcon is found by its resource id and stored in slot 6 of the bindings array; the other
     * views are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_play_icon, 6);
    }
    /**
     * Play button listener with source id 2; mCallback24 serves the info button with id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    /**
     * mapBindings fills seven slots, 0 to 6, which the private constructor unpacks.
     */
    public RecyclerviewBindingExtrasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerviewBindingExtrasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // ivPlayIcon, found by id, keeps its tag; the views found by tag have theirs cleared after
        // lookup.
        this.btnInfoScreener.setTag(null);
        this.btnPlay.setTag(null);
        this.cardScreener.setTag(null);
        this.ivScreenerThumbnail.setTag(null);
        this.ivSnowmanIcon.setTag(null);
        this.tvPrimaryTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 belongs to both masks, 0xa and 0xc, so one invalidation reruns the
                // asset, visibility and listener sections together.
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
        // Unknown ids return false and leave all state unchanged.
        if (10 == variableId) {
            setCallbackExtras((com.valroto.foxfast.universal.callbacks.ExtrasCallback) variable);
        }
        else if (32 == variableId) {
            setExtraAsset((com.valroto.foxfast.universal.model.Asset) variable);
        }
        else if (87 == variableId) {
            setShouldBeVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No section of executeBindings tests bit 0x1; the callback is read only when a click arrives.
     */
    public void setCallbackExtras(@Nullable com.valroto.foxfast.universal.callbacks.ExtrasCallback CallbackExtras) {
        this.mCallbackExtras = CallbackExtras;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setExtraAsset(@Nullable com.valroto.foxfast.universal.model.Asset ExtraAsset) {
        this.mExtraAsset = ExtraAsset;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Setting this also sets btnInfoScreener back to VISIBLE, because that call shares the 0xc
     * section with ivSnowmanIcon.
     */
    public void setShouldBeVisible(@Nullable java.lang.Boolean ShouldBeVisible) {
        this.mShouldBeVisible = ShouldBeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is ever registered, so there is no field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valroto.foxfast.universal.callbacks.ExtrasCallback callbackExtras = mCallbackExtras;
        com.valroto.foxfast.universal.model.Asset extraAsset = mExtraAsset;
        java.lang.Boolean shouldBeVisible = mShouldBeVisible;
        // read extraAsset != null ? extraAsset.getAssetName() : null
        java.lang.String extraAssetAssetName = null;
        // read extraAsset != null ? extraAsset.getThumbnailUrl() : null
        java.lang.String extraAssetThumbnailUrl = null;
        // read safeUnbox(shouldBeVisible) ? View.VISIBLE : View.GONE
        int shouldBeVisibleViewGONEViewVISIBLE = 0;

        // Runs for an asset change or a full invalidation: setExtraAsset gives 0x2 & 0xa = 0x2,
        // and a null asset leaves both the name and the URL null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (extraAsset != null) {
                // read extraAsset.assetName
                extraAssetAssetName = extraAsset.getAssetName();
                // read extraAsset.thumbnailUrl
                extraAssetThumbnailUrl = extraAsset.getThumbnailUrl();
            }
        }
        // Example: setShouldBeVisible(null) gives 0x4 & 0xc = 0x4, safeUnbox turns null into
        // false, and the icon becomes GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            // read safeUnbox(shouldBeVisible)
            boolean shouldBeVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(shouldBeVisible);
            if(shouldBeVisibleBoolean) {
                    dirtyFlags |= 0xa0L;
            }
            else {
                    dirtyFlags |= 0x50L;
            }
                // read safeUnbox(shouldBeVisible) ? View.VISIBLE : View.GONE
                shouldBeVisibleViewGONEViewVISIBLE = ((shouldBeVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full invalidation; they look up the callback at click
        // time, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnInfoScreener.setOnClickListener(mCallback24);
            this.btnPlay.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnInfoScreener.setVisibility(android.view.View.VISIBLE);
            this.ivSnowmanIcon.setVisibility(shouldBeVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Thumbnail and title are refreshed together whenever the asset changes; a null asset
            // passes null to both adapters.
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setImageUrl(this.ivScreenerThumbnail, extraAssetThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryTitle, extraAssetAssetName);
        }
    }
    /**
     * Source ids match how the listeners were built: 1 for the info button, 2 for the play button.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callbackExtras != null
        boolean callbackExtrasJavaLangObjectNull = false;
        // callbackExtras
        com.valroto.foxfast.universal.callbacks.ExtrasCallback callbackExtras = mCallbackExtras;



        switch(sourceId) {
            case 2: {
                // callbackExtras != null
                callbackExtrasJavaLangObjectNull = (callbackExtras) != (null);
                // A null callback turns the click into a no-op.
                if (callbackExtrasJavaLangObjectNull) {


                    callbackExtras.onPlayButtonClicked();
                }
                break;
            }
            case 1: {
                // callbackExtras != null
                callbackExtrasJavaLangObjectNull = (callbackExtras) != (null);
                if (callbackExtrasJavaLangObjectNull) {


                    callbackExtras.onInfoButtonClicked();
                }
                break;
            }
        }
    }
    // 0x1: callbackExtras, 0x2: extraAsset, 0x4: shouldBeVisible, 0x8: listeners; higher bits record the visibility branch taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
