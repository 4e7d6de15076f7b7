/*
 * Shows the bookmark button in one of four states and reports taps as Bookmark events. The stored
 * state is the single source that show, bind and setState all reapply. A tap does not change the
 * state; the owner is expected to push the new state back through setState, which
 * ControlsOverlay.updateBookmark does.
 */
package com.evtetec.media.controls.shared

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.extensions.gone
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.showOrHide
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.PlayerControlView
import com.evtetec.media.controls.R
import com.evtetec.media.controls.player.PlayerBookmarkState
import com.jakewharton.rxbinding3.view.clicks

/**
 * [PlayerControlView] for bookmark interactions within the player view.
 *
 * @param bookmarkContainer Container for [bookmarkImageView] and [bookmarkProgress].
 * @param bookmarkImageView Bookmark control's image view.
 * @param bookmarkProgress Bookmark control's progress bar.
 * @param playerBookmarkState initial state of bookmark control.
 */
internal class BookmarkControl(
    private val bookmarkContainer: View,
    private val bookmarkImageView: ImageView,
    private val bookmarkProgress: ProgressBar,
    private var playerBookmarkState: PlayerBookmarkState,
) : PlayerControlView() {

    init {
        // Applies the initial state before any show or bind, so the views are correct from
        // construction.
        setState(playerBookmarkState)

        bookmarkImageView.clicks()
            .subscribe {
                // Sends isActivated as it is at the moment of the tap, which is the state before
                // any change, since this control never flips it itself.
                controlEventSubject.onNext(ControlEvent.Bookmark(bookmarkImageView.isActivated))
            }
            .addToCompositeDisposable()
    }

    override fun show() {
        // Reapplies the stored state instead of simply showing the container, so NOT_AVAILABLE
        // keeps the button gone even when the overlay shows all controls.
        setState(playerBookmarkState)
    }

    override fun hide() {
        bookmarkContainer.hide()
    }

    override fun bind(player: MediaPlayer) {
        setState(playerBookmarkState)
    }

    /**
     * Set bookmark control state depending on given [playerBookmarkState].
     */
    fun setState(playerBookmarkState: PlayerBookmarkState) {
        // Stored first so that later show and bind calls reapply this state.
        this.playerBookmarkState = playerBookmarkState
        when (playerBookmarkState) {
            PlayerBookmarkState.BOOKMARKED -> setupState(true)
            PlayerBookmarkState.NOT_BOOKMARKED -> setupState(false)
            // PROCESSING passes no activation, so the image keeps its previous activated state and
            // description while the progress bar is shown. For example, BOOKMARKED then PROCESSING
            // keeps the image activated but hidden.
            PlayerBookmarkState.PROCESSING -> setupState(showProgressBar = true)
            PlayerBookmarkState.NOT_AVAILABLE -> setupState(disabled = true)
        }
    }

    /**
     * Set bookmark control state depending on the given parameters.
     */
    private fun setupState(
        isActivated: Boolean? = null,
        showProgressBar: Boolean = false,
        disabled: Boolean = false,
    ) {
        // A disabled state removes the whole container with gone and leaves the image and progress
        // views untouched.
        if (!disabled) {
            bookmarkContainer.show()

            isActivated?.let {
                bookmarkImageView.isActivated = it
                bookmarkImageView.contentDescription = bookmarkImageView.context.getString(
                    if (it) R.string.video_bookmarked else R.string.video_bookmark
                )
            }

            // The image uses showOrHide while the progress bar uses showOrGone, so only one of the
            // two is visible at a time.
            bookmarkImageView.showOrHide(!showProgressBar)
            bookmarkProgress.showOrGone(showProgressBar)
        } else {
            bookmarkContainer.gone()
        }
    }
}
