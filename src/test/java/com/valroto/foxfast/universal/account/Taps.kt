package com.valroto.foxfast.universal.account

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valroto.foxfast.universal.R
import com.valroto.foxfast.universal.StubApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** The taps of the account jobs: the drawer's rows, and a start of the launcher that leaves the stub's state as it is. */
object Taps {
    /** Opens the drawer with the toolbar's menu button and taps the row named [name]; the drawer slides shut. */
    fun drawer(activity: FragmentActivity, name: String) {
        open(activity)
        StubApp.tap(row(activity.window.decorView, name)!!)
        slide(activity, false)
        StubApp.idle()
    }

    /** Opens the drawer with the toolbar's menu button. */
    fun open(activity: FragmentActivity) {
        StubApp.tap(StubApp.find(activity.findViewById<View>(R.id.toolbar), ImageButton::class.java)!!)
        slide(activity, true)
    }

    /** Waits for the drawer to slide [open] or shut. */
    private fun slide(activity: FragmentActivity, open: Boolean) =
        drawn(activity.window.decorView) { StubApp.find(activity.window.decorView, DrawerLayout::class.java)!!.isDrawerOpen(GravityCompat.START) == open }

    /**
     * Runs the clock until [done], drawing the [screen]'s frames as it goes: the drawer's slide and a pager's page move as
     * frames draw, and Robolectric draws none. The frame after the last step clears the drawer's scrim (left, it would take the next touches).
     */
    fun drawn(screen: View, done: () -> Boolean) {
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        StubApp.idleUntil { screen.draw(frame); done() }
        screen.draw(frame)
    }

    /** The list row (a RecyclerView's child) that shows [name], scrolling the lists under [view] to it as a finger would. */
    fun row(view: View, name: String): View? = shown(view, name) ?: lists(view).asReversed().firstNotNullOfOrNull { list ->
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.scrollToPosition(it); StubApp.idle(); shown(list, name) }
    }

    private fun lists(view: View): List<RecyclerView> =
        (if (view is RecyclerView) listOf(view) else emptyList()) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(view: View, name: String): View? {
        if (view is TextView && view.text.toString() == name) {
            var row: View = view
            while (row.parent is View && row.parent !is RecyclerView) row = row.parent as View
            return row.takeIf { it.parent is RecyclerView }
        }
        return (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), name) } }
    }

    /** Starts the app from its launcher as a phone does, with the stub server already running (its tokens kept). */
    fun start(): ActivityController<Activity> {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().also { StubApp.idle() }
    }
}
