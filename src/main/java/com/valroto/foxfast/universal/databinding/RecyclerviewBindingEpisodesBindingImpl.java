/*
 * Concrete binding for the episode row: it resolves the views once, records which inputs changed
 * as bits in mDirtyFlags, and copies the title's texts and flags into the views when
 * executeBindings runs. Setters and field-change notifications only set bits and request a rebind.
 * executeBindings later takes and clears the mask under the lock and redraws only the groups whose
 * bits are set. Clicks on the two buttons pass through two listener objects into
 * _internalCallbackOnClick, which reads the current callback at click time. Every access to the
 * mask is synchronized on this, so it stays consistent when setters and executeBindings run on
 * different threads.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valroto.foxfast.universal.R;

public class RecyclerviewBindingEpisodesBindingImpl extends RecyclerviewBindingEpisodesBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views looked up by resource id rather than by tag; the values are their slots in the
     * bindings array, 13 and 14, which the constructor passes on as ivMarqee and ivSnowmanIcon.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_marqee, 13);
        sViewsWithIds.put(R.id.iv_snowman_icon, 14);
    }
    /**
     * Listener for the info button that reports source id 1 to _internalCallbackOnClick;
     * mCallback28 does the same for the play button with id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    /**
     * mapBindings fills a 15-slot array, slots 0 to 14, from the root's tagged views and from
     * sViewsWithIds; the private constructor then unpacks it.
     */
    public RecyclerviewBindingEpisodesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RecyclerviewBindingEpisodesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, and setEpisodeTitle's registration uses it as slot 0. In
        // the array, slot 0 is the root card, slots 1 and 2 are the buttons, and slots 3 to 12 are
        // the thumbnail, icons, texts and progress bar.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the lookup tag on each view found by tag, while ivMarqee and ivSnowmanIcon, found
        // by id, keep theirs; setRootTag then marks the root so this binding can be recovered from
        // it.
        this.btnInfoScreener.setTag(null);
        this.btnPlay.setTag(null);
        this.cardScreener.setTag(null);
        this.ivNewSnipe.setTag(null);
        this.ivNonfinalCutSnipeEpisodes.setTag(null);
        this.ivOnlineCutSnipeEpisodes.setTag(null);
        this.ivOtherVersionsSnipeEpisodes.setTag(null);
        this.ivPlayIcon.setTag(null);
        this.ivScreenerThumbnail.setTag(null);
        this.pbScreener.setTag(null);
        this.tvPrimaryTitle.setTag(null);
        this.tvSecondaryTitle.setTag(null);
        this.tvWatchedSnipe.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 2);
        // Leaves a full pass pending for the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x4, yet executeBindings tests the title group with mask 0x5, so one
        // invalidation redraws the listeners and every title-derived view. Bit 0x2 stays clear
        // because nothing in executeBindings depends on the callback.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call or field change until the next executeBindings resets the
            // mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Sets a variable by its numeric id; ids other than 9 and 28 return false and change
        // nothing.
        if (9 == variableId) {
            setCallbackEpisode((com.valroto.foxfast.universal.callbacks.EpisodesCallback) variable);
        }
        else if (28 == variableId) {
            setEpisodeTitle((com.valroto.foxfast.universal.model.Title) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 only; no section of executeBindings tests that bit, so the rebind does no view
     * work for it and the new callback is simply used on the next click.
     */
    public void setCallbackEpisode(@Nullable com.valroto.foxfast.universal.callbacks.EpisodesCallback CallbackEpisode) {
        this.mCallbackEpisode = CallbackEpisode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setEpisodeTitle(@Nullable com.valroto.foxfast.universal.model.Title EpisodeTitle) {
        // Registers the new title as observed local field 0 in place of the previous one, so
        // change notifications from the title arrive in onFieldChange.
        updateRegistration(0, EpisodeTitle);
        this.mEpisodeTitle = EpisodeTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists here; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeEpisodeTitle((com.valroto.foxfast.universal.model.Title) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEpisodeTitle(com.valroto.foxfast.universal.model.Title EpisodeTitle, int fieldId) {
        // Only a notification with field id 0 marks the title dirty; a notification carrying any
        // other field id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a setter that runs during this
        // pass sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a concurrent setter cannot change them
        // partway through the pass.
        com.valroto.foxfast.universal.callbacks.EpisodesCallback callbackEpisode = mCallbackEpisode;
        com.valroto.foxfast.universal.model.Title episodeTitle = mEpisodeTitle;
        // read episodeTitle.mvvmTitle
        java.lang.String episodeTitleMvvmTitle = null;
        // read episodeTitle != null ? episodeTitle.getWatchedCompletely() : null
        java.lang.String episodeTitleGetWatchedCompletely = null;
        // read episodeTitle.mvvmTitle2
        java.lang.String episodeTitleMvvmTitle2 = null;
        int episodeTitleIsOtherVersionsAvailableViewVISIBLEViewGONE = 0;
        int episodeTitleIsOnlineCutViewVISIBLEViewGONE = 0;
        int episodeTitleIsNonfinalCutViewVISIBLEViewGONE = 0;
        int episodeTitleGetNewViewVISIBLEViewGONE = 0;
        int episodeTitleMargin = 0;

        // Runs for a title change (0x1) or a full invalidation (0x4). For example, setEpisodeTitle
        // alone gives 0x1 & 0x5 = 0x1, so the badges and texts refresh while the listener section,
        // tested with 0x4, is skipped. With a null title every string stays null, every flag stays
        // false and the margin stays 0.
        if ((dirtyFlags & 0x5L) != 0) {
            // read episodeTitle != null ? episodeTitle.isOtherVersionsAvailable() : false
            boolean episodeTitleIsOtherVersionsAvailableEpisodeTitleFalse = false;
            // read episodeTitle != null ? episodeTitle.isOnlineCut() : false
            boolean episodeTitleIsOnlineCutEpisodeTitleFalse = false;
            // read episodeTitle != null ? episodeTitle.getNew() : null
            java.lang.Boolean episodeTitleGetNew = null;
            // read episodeTitle != null ? episodeTitle.isNonfinalCut() : false
            boolean episodeTitleIsNonfinalCutEpisodeTitleFalse = false;
            // read safeUnbox(episodeTitle != null ? episodeTitle.getNew() : null)
            boolean episodeTitleGetNewBoolean = false;

            if (episodeTitle != null) {
                // read episodeTitle.mvvmTitle
                episodeTitleMvvmTitle = episodeTitle.getMvvmTitle();
                // read episodeTitle.isOtherVersionsAvailable()
                episodeTitleIsOtherVersionsAvailableEpisodeTitleFalse = episodeTitle.isOtherVersionsAvailable();
                // read episodeTitle.isOnlineCut()
                episodeTitleIsOnlineCutEpisodeTitleFalse = episodeTitle.isOnlineCut();
                // read episodeTitle.getNew()
                episodeTitleGetNew = episodeTitle.getNew();
                // read episodeTitle.getWatchedCompletely()
                episodeTitleGetWatchedCompletely = episodeTitle.getWatchedCompletely();
                // read episodeTitle.isNonfinalCut()
                episodeTitleIsNonfinalCutEpisodeTitleFalse = episodeTitle.isNonfinalCut();
                // read episodeTitle.mvvmTitle2
                episodeTitleMvvmTitle2 = episodeTitle.getMvvmTitle2();
                episodeTitleMargin = episodeTitle.getMargin();
            }


            if ((dirtyFlags & 0x5L) != 0) {
                if(episodeTitleIsOtherVersionsAvailableEpisodeTitleFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(episodeTitleIsOnlineCutEpisodeTitleFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(episodeTitleIsNonfinalCutEpisodeTitleFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read safeUnbox(episodeTitle != null ? episodeTitle.getNew() : null)
            episodeTitleGetNewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(episodeTitleGetNew);
            if ((dirtyFlags & 0x5L) != 0) {
                if(episodeTitleGetNewBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read episodeTitle.isOtherVersionsAvailable() ? View.VISIBLE : View.GONE
                episodeTitleIsOtherVersionsAvailableViewVISIBLEViewGONE = ((episodeTitleIsOtherVersionsAvailableEpisodeTitleFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read episodeTitle.isOnlineCut() ? View.VISIBLE : View.GONE
                episodeTitleIsOnlineCutViewVISIBLEViewGONE = ((episodeTitleIsOnlineCutEpisodeTitleFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read episodeTitle.isNonfinalCut() ? View.VISIBLE : View.GONE
                episodeTitleIsNonfinalCutViewVISIBLEViewGONE = ((episodeTitleIsNonfinalCutEpisodeTitleFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(episodeTitle != null ? episodeTitle.getNew() : null) ? View.VISIBLE : View.GONE
                episodeTitleGetNewViewVISIBLEViewGONE = ((episodeTitleGetNewBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full invalidation; they stay valid across title changes
        // because they look up the callback at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnInfoScreener.setOnClickListener(mCallback27);
            this.btnPlay.setOnClickListener(mCallback28);
        }
        // With a null title the four badges become GONE and the three texts are set to null. The
        // custom adapters receive null for the play button, play icon, thumbnail and progress bar,
        // so their own null handling decides how those views look.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivNewSnipe.setVisibility(episodeTitleGetNewViewVISIBLEViewGONE);
            this.ivNonfinalCutSnipeEpisodes.setVisibility(episodeTitleIsNonfinalCutViewVISIBLEViewGONE);
            this.ivOnlineCutSnipeEpisodes.setVisibility(episodeTitleIsOnlineCutViewVISIBLEViewGONE);
            this.ivOtherVersionsSnipeEpisodes.setVisibility(episodeTitleIsOtherVersionsAvailableViewVISIBLEViewGONE);
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setPlayButtonEpisode(this.btnPlay, episodeTitle);
            // The title's margin is applied to ivNewSnipe alone.
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setLayoutMargin(this.ivNewSnipe, episodeTitleMargin);
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setPlayIconEpisode(this.ivPlayIcon, episodeTitle);
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setImageUrlEpisode(this.ivScreenerThumbnail, episodeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryTitle, episodeTitleMvvmTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryTitle, episodeTitleMvvmTitle2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWatchedSnipe, episodeTitleGetWatchedCompletely);
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindProgressEpisodes(this.pbScreener, episodeTitle);
        }
    }
    /**
     * Both listener objects call this with the source id they were built with: 1 for the info
     * button, 2 for the play button.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callbackEpisode != null
        boolean callbackEpisodeJavaLangObjectNull = false;
        // callbackEpisode
        com.valroto.foxfast.universal.callbacks.EpisodesCallback callbackEpisode = mCallbackEpisode;



        switch(sourceId) {
            case 1: {
                // callbackEpisode != null
                callbackEpisodeJavaLangObjectNull = (callbackEpisode) != (null);
                // A null callback turns the click into a no-op.
                if (callbackEpisodeJavaLangObjectNull) {


                    callbackEpisode.onInfoButtonClicked();
                }
                break;
            }
            case 2: {
                // callbackEpisode != null
                callbackEpisodeJavaLangObjectNull = (callbackEpisode) != (null);
                if (callbackEpisodeJavaLangObjectNull) {


                    callbackEpisode.onPlayButtonClicked();
                }
                break;
            }
        }
    }
    // 0x1: episodeTitle, 0x2: callbackEpisode, 0x4: listeners; higher bits record the visibility branches taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
