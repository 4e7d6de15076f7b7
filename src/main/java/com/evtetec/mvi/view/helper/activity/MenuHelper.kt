/*
 * Changes an MviToolbarActivity's menu by installing a prepareOptionsMenu callback and then
 * invalidating the options menu, so the callback runs on the next menu preparation. Each public
 * method replaces the callback installed before it, so only the latest request is applied.
 * applyPropertyToMenu sets each item's visibility and title, and swaps its action view for an
 * inflated button or progress bar that forwards clicks to the item's listener.
 */
package com.evtetec.mvi.view.helper.activity

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ActionProvider
import androidx.core.view.MenuItemCompat
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.android.R

/**
 * Helper class for MviToolbarActivity for adding/modifying menu items for the closest MviToolbarActivity.
 */
class MenuHelper(
    private val activity: MviToolbarActivity<*>
) {

    /**
     * Adds Menu Items to the Prepare Options Menu lifecycle.
     */
    fun addActionProvider(actionProvider: ActionProvider, menuId: Int, itemId: Int) {
        // The findItem check stops repeated preparations from inflating the menu resource a second
        // time; if the item already exists, nothing changes.
        activity.prepareOptionsMenu = { menuInflater, menu ->
            if (menu != null && menu.findItem(itemId) == null) {
                menuInflater.inflate(menuId, menu)
                MenuItemCompat.setActionProvider(menu.findItem(itemId), actionProvider)
            }
        }
        activity.invalidateOptionsMenu()
    }

    /**
     * Method to update multiple menu items at a time with multiple sets of properties
     */
    fun updateMenuItems(vararg properties: MenuItemProperties) {
        activity.prepareOptionsMenu = { _, menu ->
            if (menu != null) {
                properties.forEach { applyPropertyToMenu(it, menu) }
            }
        }
        activity.invalidateOptionsMenu()
    }

    /**
     * Works like the vararg overload; the iterable is walked each time the menu is prepared, so
     * later changes to it are picked up.
     */
    fun updateMenuItems(properties: Iterable<MenuItemProperties>) {
        activity.prepareOptionsMenu = { _, menu ->
            if (menu != null) {
                properties.forEach { applyPropertyToMenu(it, menu) }
            }
        }
        activity.invalidateOptionsMenu()
    }

    internal fun applyPropertyToMenu(properties: MenuItemProperties, menu: Menu) {
        menu.findItem(properties.id)?.let { menuItem ->

            menuItem.isVisible = properties.showItem

            // A null or blank title leaves the item's current title in place.
            if (!properties.title.isNullOrBlank()) {
                menuItem.title = properties.title
            }

            // Whenever the inflated layout is an ImageButton, it becomes the action view here,
            // even when a progress bar replaces it just below.
            val imageButton = setUpImageButtonForAccessibility(menuItem, properties)

            if (properties.showProgressBar) {
                val progressBar = indeterminateProgressBar()
                val imageView = progressBar.findViewById<ImageView>(R.id.menuIcon)!!
                if (properties.drawableOverload != null){
                    imageView.setImageResource(properties.drawableOverload)
                    imageView.show()
                } else {
                    imageView.gone()
                }
                progressBar.setOnClickListener {
                    properties.clickListener.onMenuItemClick(menuItem)
                }
                // The progress bar takes over as action view and the icon is cleared; its clicks
                // go to the same listener as the button's.
                menuItem.actionView = progressBar
                menuItem.icon = null
            } else if (properties.drawableOverload != null && imageButton != null) {
                imageButton.setImageResource(properties.drawableOverload)
                properties.iconColor?.let {
                    DrawableCompat.setTint(imageButton.drawable, it)
                }
            }
        }
    }

    private fun setUpImageButtonForAccessibility(menuItem: MenuItem, properties: MenuItemProperties): ImageButton? {
        return (imageButton() as? ImageButton)?.apply {
            setImageDrawable(menuItem.icon)
            setOnClickListener { properties.clickListener.onMenuItemClick(menuItem) }
            contentDescription = MenuItemCompat.getContentDescription(menuItem)
            menuItem.actionView = this
        }
    }

    private fun imageButton(): View {
        return activity.layoutInflater.inflate(R.layout.menu_item_image_button, null, false)
    }

    private fun indeterminateProgressBar(): View {
        return activity.layoutInflater.inflate(R.layout.menu_item_progressbar, null, false)
    }

    /**
     * Settings for one item, matched by id. Only id, showItem and clickListener are required; the
     * defaults keep the icon and title and show no progress bar.
     */
    data class MenuItemProperties(
        val id: Int,
        val showItem: Boolean,
        val clickListener: MenuItem.OnMenuItemClickListener,
        val drawableOverload: Int? = null,
        val title: String? = null,
        val iconColor: Int? = null,
        val showProgressBar: Boolean = false
    )
}
