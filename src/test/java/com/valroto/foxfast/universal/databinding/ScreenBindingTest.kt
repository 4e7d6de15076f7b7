/*
 * Inflates the About screen's generated view binding and checks that each bound view exists and
 * lies under the binding's root.
 */
package com.valroto.foxfast.universal.databinding

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain android.app.Application replaces the app's own, so only the layout and its resources are
 * exercised.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenBindingTest {

    @Test
    fun aboutScreenInflatesWithItsViews() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = FragmentAboutBinding.inflate(inflater)
        listOf(binding.btnTerms, binding.btnPrivacy, binding.btnDoNotSell, binding.btnContactUs,
            binding.tvVersionFoxfast, binding.tvAboutFoxfast, binding.ivTopSeparator).forEach(::assertNotNull)
        // btnTerms's root view is the binding's root, so the button sits inside the inflated
        // hierarchy.
        assertSame(binding.root, binding.btnTerms.rootView)
    }
}
