package com.evtetec.ui.widgets.carousel

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.common.R
import com.evtetec.log.DevLog
import com.evtetec.ui.widgets.scrolling.OnSnapPositionChangeListener
import com.evtetec.ui.widgets.scrolling.SnapOnScrollListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

/**
 * Horizontal carousel over a RecyclerView. The Adapter is wrapped in a CircularAdapter so pages
 * seem endless, a PagerSnapHelper settles one page at a time, an overlay holds the indicator and
 * controls, and an Rx timer drives auto-rotation.
 */
class CarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

//  region Public
  // Set this listener if you wish to handle an event when the view pager rotates
  var rotateListener: RotateListener? = null

  interface RotateListener {
    fun onRotateLeft(isAutoRotate: Boolean)
    fun onRotateRight(isAutoRotate: Boolean)
  }

  /**
   * Flag to indicate whether auto-rotation is enabled.
   *
   * When `true`, this view will periodically rotate the view pager content after every [autoRotateIntervalMs].
   * When `false`, this view will not rotate automatically, but the view pager content can still be moved manually.
   */
  var autoRotateEnabled: Boolean = true
    set(value) {
      field = value
      resetRotationCycle()
    }

  var autoRotateIntervalMs: Int = 5000
    set(value) {
      field = value
      resetRotationCycle()
    }

  /**
   * Read when an adapter is assigned or notifyDataSetChanged is called, so changing it later takes
   * effect on the next of those.
   */
  var indicatorVisible: Boolean = true

  var adapter: Adapter? = null
    set(value) {
      field = value
      // Rebuilds the overlay and installs a fresh CircularAdapter, which resets the list to the
      // first page.
      onAdapterChanged()
    }

  //  The current True (non-circular) position value of the active page.
  //  This is equal to the item's position in the adapter.
  var currentPosition: Int = 0

  //  endregion


//  region private
  private val carouselRecyclerView: RecyclerView
  private val carouselOverlayContainer: FrameLayout

  private var overlayView: View? = null

  private val pageSelectedSubject: PublishSubject<Int> = PublishSubject.create()

  private var rotationDisposable: Disposable? = null

  /**
   * Raw RecyclerView position in the enlarged circular range; currentPosition holds the same page
   * reduced modulo the item count.
   */
  private var adapterCurrentPosition: Int = 0
  /**
   * Set just before a programmatic scroll and cleared once the resulting snap has been reported,
   * so the listener can tell timer rotations from other moves.
   */
  private var rotationFromAutoRotate: Boolean = false
//  endregion

  init {
    View.inflate(context, R.layout.carousel_view, this)

    carouselRecyclerView = requireViewById(R.id.carouselRecyclerView)
    carouselOverlayContainer = requireViewById(R.id.carouselOverlayContainer)

    if (attrs != null) {
      val a = context.obtainStyledAttributes(attrs, R.styleable.CarouselView, 0, 0)
      try {
        // Assigning through the setters starts the timer, so a view inflated with attributes
        // starts its cycle before any adapter exists; the timer callback rechecks the item count.
        autoRotateEnabled = a.getBoolean(R.styleable.CarouselView_autoRotateEnabled, true)
        autoRotateIntervalMs = a.getInt(R.styleable.CarouselView_autoRotateInterval, 5000)
        indicatorVisible = a.getBoolean(R.styleable.CarouselView_indicatorVisible, true)

      } finally {
        a.recycle()
      }
    }

    // Disable the fling listener of the RecyclerView
    carouselRecyclerView.onFlingListener = null

    //  Setting up scroll listeners and snapping behavior for carousel animation
    initSnapScrollListener(carouselRecyclerView)

    //  Ensures that stuff in the overlay can't be selected, but also allows child views to be focused instead
    //  e.g. child button items will receive focus even though the overlay can't be focused
    carouselOverlayContainer.isFocusable = false
    setDescendantFocusability(FOCUS_AFTER_DESCENDANTS)
    isFocusable = false
    isFocusableInTouchMode = false
  }

  /**
   * Adds scroll listener and a helper object that makes rotation from one item to the next view  "snap" into place.
   *
   * @param recyclerView The RecyclerView
   */
  private fun initSnapScrollListener(recyclerView: RecyclerView) {
    val snapHelper = PagerSnapHelper()
    // attachToRecyclerView throws IllegalStateException if a fling listener is already set, which
    // is why it is cleared above; the helper installs its own.
    snapHelper.attachToRecyclerView(recyclerView)

    val onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
      override fun onSnapPositionChange(position: Int) {

        //  Keep track of current position in the adapter
        adapterCurrentPosition = position

        // Example: raw position 1073741822 with 3 items gives true page 2.
        adapter?.let {
          //  Convert the circular position to the real position represented by the adapter.
          val truePosition = position % it.count

          //  If the "new" position is the one before the current position, then a rotation to the left occurred, otherwise it's to the right.
          //  If the current position is 0 and the "new" position is the last one, it's a rotation to the left too.
          val isRotationToLeft = truePosition + 1 == currentPosition || (currentPosition == 0 && truePosition == (it.count) - 1)

          //  Carousel indicator always needs to be updated when it changes, regardless of current position.
          overlayView?.let { overlayView ->
            it.bindOverlayView(overlayView, truePosition)
            // Emit changes onto pageSelectedSubject.
            pageSelectedSubject.onNext(truePosition)

            //  Skip notifying the listener when the current position is negative.
            if (currentPosition >= 0) {
              if (isRotationToLeft) {
                rotateListener?.onRotateLeft(rotationFromAutoRotate)
              } else {
                rotateListener?.onRotateRight(rotationFromAutoRotate)
              }

              //  Reset rotation from auto rotate back to false.
              rotationFromAutoRotate = false
            }
          }

          // Updated only after the listener call, so the left/right test above compares against
          // the previous page.
          currentPosition = truePosition
        }

        //  Restart the auto-rotation timer after every page change.
        resetRotationCycle()
      }
    }

    recyclerView.addOnScrollListener(SnapOnScrollListener(snapHelper, onSnapPositionChangeListener = onSnapPositionChangeListener))
  }


  fun rotateToPage(position: Int, smoothScroll: Boolean = true) {
    //  Reset rotation from auto rotate back to false.
    rotationFromAutoRotate = false

    // onAdapterChanged always installs a CircularAdapter, which the casts below rely on.
    val adapter: RecyclerView.Adapter<*>? = carouselRecyclerView.adapter

    if (adapter != null) {
      //  Perform check on position value passed in to make sure it's not out of bounds.
      if (position < 0 || position >= (adapter as CircularAdapter).trueCount) {
        // A trueCount of 0, or -1 with no carousel adapter, rejects every position, so the modulo
        // below never divides by zero.
        DevLog.warn("Cannot rotate out of view pager bounds.")
      } else {
        //  Calculating proper circular position to scroll to
        val initialPosition = adapterCurrentPosition
        val circularPositionOffset = initialPosition % (adapter as CircularAdapter).trueCount
        // Jumps within the aligned block holding the current page. Example with 3 items: current
        // 1073741822 - 2 = 1073741820, and position 2 gives 1073741822.
        val circularPosition = initialPosition - circularPositionOffset + position

        // Two arguments select the overload that leaves rotationFromAutoRotate as cleared above.
        scrollToPosition(circularPosition, smoothScroll)
      }
    }
  }

  /**
   * Called only from the timer, after it has checked that there are at least two items.
   */
  private fun autoRotateToNextPage(smoothScroll: Boolean = true) {
    carouselRecyclerView.adapter?.let {
      // adapterCurrentPosition is below itemCount, so adding 1 cannot overflow; rem wraps the last
      // raw position back to 0.
      val nextPosition = (adapterCurrentPosition + 1).rem(it.itemCount)
      scrollToPosition(nextPosition, smoothScroll, true)
    }
  }



  fun rotateToNextPage(smoothScroll: Boolean = true) {
    carouselRecyclerView.adapter?.let {
      val nextPosition = (adapterCurrentPosition + 1).rem(it.itemCount)
      scrollToPosition(nextPosition, smoothScroll, false)
    }
  }

  fun rotateToPreviousPage(smoothScroll: Boolean = true) {
    carouselRecyclerView.adapter?.let {
      var previousPosition = adapterCurrentPosition - 1

      //  If previous position is out of the list, then just go the very last item in the list (un-circular).
      if (previousPosition < 0) {
        // Wraps to the last raw position, the far end of the Int.MAX_VALUE range.
        previousPosition = it.itemCount - 1
      }

      scrollToPosition(previousPosition, smoothScroll, false)
    }
  }

  /**
   * Scrolls to a position in the RecyclerView adapter after checking that it is within bounds.
   *
   * @param truePosition Position in the RecyclerView adapter to scroll to.
   * @param smoothScroll Whether to smooth scroll when moving between positions.
   * @param isAutoRotate Whether the rotation was triggered by auto-rotation.
   */
  private fun scrollToPosition(truePosition: Int, smoothScroll: Boolean = true, isAutoRotate: Boolean = false) {
    //  Setting rotation from auto rotate.
    rotationFromAutoRotate = isAutoRotate

    val adapter: RecyclerView.Adapter<*>? = carouselRecyclerView.adapter

    if (adapter != null) {
      //  Perform check on position value passed in to make sure it's not out of bounds.
      if (truePosition < 0 || truePosition >= adapter.itemCount) {
        DevLog.warn("Cannot rotate to $truePosition, out of view pager bounds.")
      } else {
        // Resolves to the two-parameter overload, not back to this function.
        scrollToPosition(truePosition, smoothScroll)
      }
    }
  }

  private fun scrollToPosition(position: Int, smoothScroll: Boolean) {
    //  Scroll to the position, with or without animation.
    if (smoothScroll) {
      carouselRecyclerView.smoothScrollToPosition(position)
    } else {
      carouselRecyclerView.scrollToPosition(position)
    }
  }

  fun pageSelectedObservable(): Observable<Int> {
    // Emits true positions, and only while an overlay view exists.
    return pageSelectedSubject
  }

  fun notifyDataSetChanged() {
    //  Notify data set change on circular adapter.
    carouselRecyclerView.adapter?.notifyDataSetChanged()

    //  Rebuild the overlay view so it reflects the current item count.
    adapter?.let {
      val newOverlayView = it.createOverlayView(carouselOverlayContainer) { selectedIndex -> onTabIndicatorSelected(selectedIndex) }
      newOverlayView.visibility = if (indicatorVisible && it.count > 1) View.VISIBLE else View.GONE
      carouselOverlayContainer.removeAllViews()
      carouselOverlayContainer.addView(newOverlayView)
      overlayView = newOverlayView
      if (it.count > 0) {
        currentPosition = adapterCurrentPosition % it.count
        it.bindOverlayView(newOverlayView, currentPosition)
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    resetRotationCycle()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // The timer is restarted in onAttachedToWindow.
    rotationDisposable?.dispose()
  }

  private fun resetRotationCycle() {
    // Dispose current timer and create a new one
    rotationDisposable?.dispose()
    // A single-shot timer: each tick either rotates, whose snap change calls this again, or
    // reschedules itself, so at most one timer is pending.
    rotationDisposable = Observable.timer(autoRotateIntervalMs.toLong(), TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          val adapter = adapter
          // Skips rotation while the overlay holds focus, with fewer than two pages, or while the
          // view has no visible area.
          if (autoRotateEnabled && !carouselOverlayContainer.hasFocus() && (adapter?.count ?: 0) > 1 && isVisibleOnScreen(this)) {
            autoRotateToNextPage(true)
          } else {
            // Don't rotate, but keep checking
            resetRotationCycle()
          }

        }, {
          // After an error nothing reschedules the timer until resetRotationCycle is called again.
          DevLog.error(it, "Error on timer observable")
        })
  }

  private fun onAdapterChanged() {
    //  Construct the overlay of the carousel (includes page indicator and controls)
    adapter?.let {
      overlayView = it.createOverlayView(carouselOverlayContainer, object : Function1<Int, Unit> {
        override fun invoke(selectedIndex: Int) {
          onTabIndicatorSelected(selectedIndex)
        }
      })

      overlayView?.visibility = if (indicatorVisible && it.count > 1) View.VISIBLE else View.GONE

      // Drops the previous overlay so only the new one remains.
      carouselOverlayContainer.removeAllViews()

      //  Now add the carousel overlay on top of the view pager so that it will overlay.
      carouselOverlayContainer.addView(overlayView)
      resetRotationCycle()
    }

    //  Wrap the CarouselAdapter with our custom CircularAdapter.
    val circularAdapter = CircularAdapter(adapter)

    //  Set the circular adapter on the RecyclerView.
    carouselRecyclerView.adapter = circularAdapter

    //  Scroll to initial position.
    scrollToInitialPosition(carouselRecyclerView)

    //  Let RecyclerView know that contents have changed.
    carouselRecyclerView.adapter?.notifyDataSetChanged()
  }

  private fun onTabIndicatorSelected(position: Int) {
    //  currentPosition is updated by the snap listener once the rotation settles.

    //  Actually rotate to the correct page.
    rotateToPage(position)
  }


  //  region Initialization Helpers

  /**
   * "Scrolls" to a (circular, in RecyclerView) position in its adapter.
   * Note: This scroll does not bind the view associated to the position, it only
   * tells the recycler view to (roughly) go to a position. Bringing that view into
   * existence is handled by hooking into the scroll listener as per [SnapOnScrollListener].
   *
   * @param recyclerView     The RecyclerView to scroll.
   */
  private fun scrollToInitialPosition(recyclerView: RecyclerView) {
    val adapter = recyclerView.adapter as CircularAdapter
    val trueCount = adapter.trueCount
    // Rounds the middle of the range down to a multiple of trueCount, so the first page shows with
    // room to scroll either way. Example with 3 items: 1073741822 rem 3 is 2, so the start is
    // 1073741820. A count of 0 skips rem, which would throw ArithmeticException.
    val initialPosition = if (trueCount == 0) Int.MAX_VALUE / 2 - 1 else Int.MAX_VALUE / 2 - 1 - (Int.MAX_VALUE / 2 - 1).rem(trueCount)
    adapterCurrentPosition = initialPosition
    carouselRecyclerView.scrollToPosition(initialPosition)
  }


  private fun isVisibleOnScreen(view: View): Boolean {
    // False when the view is fully clipped or not attached; the rectangle itself is unused.
    return view.getGlobalVisibleRect(Rect())
  }


//  endregion


  //  region Carousel Adapter

  abstract class Adapter {

    // Creates the binder for the indicator overlay view
    fun createOverlayBinder(): OverlayViewBinder = CarouselOverlayBinder(count)

    /**
     * Set by createOverlayView; calling bindOverlayView before that throws
     * UninitializedPropertyAccessException. CarouselView binds only once overlayView exists.
     */
    private lateinit var overlayViewBinder: OverlayViewBinder

    internal fun createOverlayView(parent: ViewGroup,
                                   onIndicatorSelected: (position: Int) -> Unit): View {
      val context = parent.context

      overlayViewBinder = createOverlayBinder()
      // Not attached here; CarouselView adds the view to its container after clearing it.
      val overlayView = inflateView(context, overlayViewBinder.layoutId, parent, false)
      overlayViewBinder.onViewCreated(overlayView, onIndicatorSelected)
      return overlayView
    }

    fun bindOverlayView(overlayView: View, position: Int) {
      overlayViewBinder.bind(overlayView, position)
    }

    abstract val count: Int

    abstract fun createPageView(parent: ViewGroup, viewType: Int): View
    abstract fun bindPageView(view: View, position: Int)

    fun inflateView(context: Context, @LayoutRes layoutId: Int, parent: ViewGroup, attachToParent: Boolean): View {
      return LayoutInflater.from(context).inflate(layoutId, parent, attachToParent)
    }
  }

  // The Overlay View Binder that binds state change to the Indicator View
  interface OverlayViewBinder {
    @get:LayoutRes
    val layoutId: Int
    fun onViewCreated(view: View, onIndicatorSelected: (position: Int) -> Unit)
    fun bind(view: View, position: Int)
  }

  interface PageViewBinder<in Data, Action> {
    /**
     * @param clickSubject Use this click subject to send click events out. The event data object
     * is useful for identifying what item was clicked in the carousel.
     */
    fun bind(view: View, data: Data, clickSubject: Subject<Action>)

    /**
     * @return The layout for this viewType.
     */
    @LayoutRes
    fun layoutId(viewType: Int): Int
  }


  //  endregion


}
