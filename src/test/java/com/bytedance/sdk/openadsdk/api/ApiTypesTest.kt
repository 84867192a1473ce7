/*
 * Robolectric tests of plain API value types: the segment user info builder's validation, the eCPM
 * info's derived text fields and the native view binder's handling of bound views and extras.
 */
package com.bytedance.sdk.openadsdk.api

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGViewBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiTypesTest {
    @Test
    fun userInfoKeepsValidFieldsAndTheEarlierValueForInvalidOnes() {
        // Each setter is called twice, first with a valid value and then with an invalid one: a
        // space in the id, an empty channel, 101 characters where 100 pass, and null. The build
        // keeps the earlier valid value, while age -3 is accepted.
        val builder = PAGUserInfoForSegment.Builder()
            .setUserId("user_01").setUserId("user 01")
            .setChannel("store-a").setChannel("")
            .setSubChannel("x".repeat(100)).setSubChannel("x".repeat(101))
            .setUserValueGroup("vip").setUserValueGroup(null)
            .setAge(-3).setGender(PAGUserInfoForSegment.GENDER_FEMALE)
        val info = builder.build()
        // The built info is a snapshot: changing the builder afterwards alters only later builds.
        builder.setUserId("later")

        assertEquals("user_01", info.userId)
        assertEquals("store-a", info.channel)
        assertEquals(100, info.subChannel.length)
        assertEquals("vip", info.userValueGroup)
        assertEquals(-3, info.age)
        assertEquals("female", info.gender)
        assertEquals("later", builder.build().userId)
    }

    @Test
    fun ecpmInfoHoldsCpmAsTextAndRevenuePerImpression() {
        val info = PAGAdEcpmInfo("US", "unit", "reward", "slot", "adn", 1, "USD", 2.5, "exact", "seg", "ab")

        assertEquals("2.5", info.cpm)
        // Revenue is the CPM per impression, 2.5 / 1000 = 0.0025, and both are given as strings.
        assertEquals("0.0025", info.revenue)
    }

    @Test
    fun viewBinderHandsEachBoundViewAndTheExtrasOn() {
        val context = RuntimeEnvironment.getApplication()
        val container = FrameLayout(context)
        val title = View(context)
        val button = Button(context)
        val description = TextView(context)
        val extra = View(context)

        val binder = PAGViewBinder.Builder(container).titleTextView(title).callToActionButtonView(button)
            .descriptionTextView(description).addExtras(mapOf("first" to title)).addExtra("badge", extra).build()

        assertSame(container, binder.containerViewGroup)
        assertSame(title, binder.titleTextView)
        assertSame(button, binder.callToActionButtonView)
        assertSame(description, binder.descriptionTextView)
        // A view never bound stays null; addExtras and addExtra merge into one extras map.
        assertNull(binder.iconImageView)
        assertEquals(mapOf("first" to title, "badge" to extra), binder.extras)
    }
}
