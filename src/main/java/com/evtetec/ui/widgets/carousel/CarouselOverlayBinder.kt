/*
 * Drives a tab-row page indicator laid over a carousel. onViewCreated binds the overlay layout,
 * fills the row with indicatorCount icon tabs and forwards each tab selection's position to the
 * callback. bind then moves the indicator to the carousel position. onViewCreated must run before
 * bind because binding is lateinit.
 */
package com.evtetec.ui.widgets.carousel

import android.view.View

import com.evtetec.common.R
import com.evtetec.common.databinding.CarouselOverlayBinding
import com.google.android.material.tabs.TabLayout

class CarouselOverlayBinder(private val indicatorCount: Int) :
    CarouselView.OverlayViewBinder {
    lateinit var binding: CarouselOverlayBinding

    override val layoutId: Int = R.layout.carousel_overlay

    override fun onViewCreated(view: View, onIndicatorSelected: (Int) -> Unit) {
        binding = CarouselOverlayBinding.bind(view)
        binding.indicatorTab.initializeTabIndicator()
        binding.indicatorTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onIndicatorSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    override fun bind(view: View, position: Int) {
        // Offset 0f puts the indicator fully on the given tab instead of between two tabs.
        binding.indicatorTab.setScrollPosition(position, 0f, true, true)
    }

    private fun TabLayout.initializeTabIndicator() {
        // Clearing first keeps a repeated onViewCreated from stacking extra tabs beyond
        // indicatorCount.
        this.removeAllTabs()
        // A zero or negative indicatorCount leaves the row with no tabs.
        repeat(indicatorCount) {
            val tab = newTab()
            this.addTab(tab)
            tab.setIcon(R.drawable.carousel_indicator_selector)
        }
    }
}
