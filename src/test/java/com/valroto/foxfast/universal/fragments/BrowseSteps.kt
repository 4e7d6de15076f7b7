package com.valroto.foxfast.universal.fragments

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valroto.foxfast.universal.R
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.account.Taps
import org.robolectric.Shadows.shadowOf
import stub.server.Request
import stub.server.StubServer
import java.time.Duration

/** The taps and looks of the browse job tests. */
internal object BrowseSteps {

    /** Waits for [done]; on time-out says which screen shows and what last reached the stub. */
    fun until(activity: FragmentActivity, done: () -> Boolean) = try {
        StubApp.idleUntil(done = done)
    } catch (e: IllegalStateException) {
        throw AssertionError("timed out on ${runCatching { StubApp.screen(activity).javaClass.simpleName }.getOrNull()}; " +
            StubServer.requests.takeLast(8).joinToString { "${it.method} ${it.path} ${it.query}" })
    }

    inline fun <reified T : Fragment> screen(activity: FragmentActivity): T {
        until(activity) { StubApp.screen(activity) is T }
        return StubApp.screen(activity) as T
    }

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun requests(path: String): List<Request> = StubServer.requests.filter { it.path.endsWith(path) }

    fun texts(fragment: Fragment): List<String> = StubApp.texts(fragment.requireView())

    /** The texts of every row of [list], scrolling it through, as a user reads a long list. */
    fun rowTexts(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).flatMap {
        list.scrollToPosition(it); StubApp.idle(); StubApp.texts(list)
    }.distinct()

    /** The row at [position] of [list], scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        StubApp.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The card of [titleId] in Home's row of [category]. */
    fun homeCard(activity: FragmentActivity, category: String, titleId: Int): View {
        val rows = screen<HomePageFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rv_outer)
        val index = StubServer.objects("categories").indexOfFirst { it["Name"].asString == category } + 1
        val inner = row(rows, index).findViewById<RecyclerView>(R.id.rv_inner)
        until(activity) { (inner.adapter?.itemCount ?: 0) > 0 }
        val position = (0 until inner.adapter!!.itemCount).first {
            (inner.adapter as androidx.paging.PagedListAdapter<*, *>).currentList!![it]
                .let { title -> (title as com.valroto.foxfast.universal.model.Title).titleId == titleId }
        }
        return row(inner, position)
    }

    fun tap(view: View, id: Int) {
        StubApp.tap(view.findViewById(id))
        StubApp.idle()
    }

    /**
     * A pull-down drag on the list in [view]; the layout's own listener is then called as the drag's end does (its
     * spinner animation, which calls it, runs only on a drawn screen).
     */
    fun pull(view: SwipeRefreshLayout) {
        val before = requests("/screeners/categories").size
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300f, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 300f + i * 40, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 700f, 0))
        StubApp.idle()
        if (!view.isRefreshing || requests("/screeners/categories").size > before) return
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(view) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        StubApp.idle()
    }

    /** Taps the list row (or else the clickable view) that shows [text]; returns that row's list. */
    fun tapText(root: View, text: String): View {
        StubApp.idleUntil { textView(root, text) != null }
        var view: View = textView(root, text)!!
        while (view.parent !is RecyclerView && view.parent is View && !view.hasOnClickListeners()) view = view.parent as View
        val list = view.parent as View
        StubApp.tap(view)
        StubApp.idle()
        return list
    }

    private fun textView(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    /** Opens the drawer with the toolbar's button and taps an entry (for a category, the Browse group first). */
    fun drawer(activity: FragmentActivity, entry: String, inBrowse: Boolean = false) {
        Taps.open(activity)
        val list = activity.findViewById<View>(activity.resources.getIdentifier("material_drawer_recycler_view", "id", activity.packageName))
        if (inBrowse) tapText(list, "Browse")
        tapText(list, entry)
    }

    fun back(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        StubApp.idle()
    }
}
