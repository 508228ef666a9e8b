/*
 * Tests the profile card built by ProfileCardBuilder in a Robolectric FragmentActivity. The
 * fetcher factory records every requested id and answers with a future that is already complete,
 * holding either a given profile or null. show starts the card, runs pending fragment transactions
 * to find its view by tag, and polls until the first child is no longer a ProgressBar. One test
 * checks the shown name, subtitle, detail rows and hidden action button; the other checks the
 * error text for a missing profile.
 */
package com.atlassian.mobilekit.module.profiles

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.directory.model.Presence
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcher
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileCardTest {

    /**
     * Ids in the order fetchProfile received them; the first test expects exactly one request.
     */
    private val requested = mutableListOf<String>()

    private fun fetching(profile: Profile?) = object : ProfileFetcherFactory {
        override fun createProfileFetcher() = object : ProfileFetcher {
            override fun fetchProfile(id: String): Future<Profile?> {
                requested += id
                return CompletableFuture.completedFuture(profile)
            }
        }
    }

    /** Shows the card for [id] and waits until it has left its loading state. */
    private fun show(factory: ProfileFetcherFactory, id: String): ViewGroup {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The AppCompat theme is set before setup runs onCreate, so the card's views inflate with
        // it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        ProfileCardBuilder.withConfig(null, factory).withProfile(id).build().startDisplay(activity)
        // executePendingTransactions makes the fragment tagged "ProfileCard" and its view exist
        // before the lookup.
        val view = activity.supportFragmentManager.let { it.executePendingTransactions(); it.findFragmentByTag("ProfileCard")!!.requireView() as ViewGroup }
        // Up to 200 rounds of idling the main looper and sleeping 10 ms, about two seconds. If
        // loading never ends, the view is returned anyway and the caller's assertions fail.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.getChildAt(0) !is ProgressBar) return view
            Thread.sleep(10)
        }
        return view
    }

    @Test
    fun theFetchedProfileIsShownWithItsDetails() {
        val profile = Profile.Builder("user-1", "Ada Lovelace").setPosition("Engineer").setNickname("ada")
            .setLocation("London").setPresence(Presence.BUSY).build()

        val view = show(fetching(profile), "user-1")

        assertEquals(listOf("user-1"), requested)
        assertEquals("Ada Lovelace", view.requireViewById<TextView>(R.id.profileTitle).text.toString())
        assertEquals("Engineer", view.requireViewById<TextView>(R.id.profile_subtitle).text.toString())
        val list = view.requireViewById<RecyclerView>(R.id.profileDialogRecyclerView)
        // The RecyclerView only adds row views once measured and laid out; an exact 800 by 2000
        // size gives room for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.profileItemText).text.toString() }
        // Presence first, then nickname and location; no buttons were asked for.
        assertEquals(listOf(view.context.getString(R.string.profile_card_presence_busy), "ada", "London"), rows)
        assertEquals(View.GONE, view.requireViewById<View>(R.id.primaryAction).visibility)
    }

    @Test
    fun aProfileThatIsNotFoundShowsTheError() {
        val view = show(fetching(null), "user-2")

        // A null profile replaces the card's first child with a TextView holding the error string.
        assertEquals(view.context.getString(R.string.profile_card_error), (view.getChildAt(0) as TextView).text.toString())
    }
}
