/*
 * Feeds ViewPager2 pages from a fixed tab list and uses each tab's id as the stable item id.
 * Fragments are built through the activity's fragment factory and kept by position in a weak map.
 * That map lets callers reach a live page, while the id and name lookups read the same list.
 */
package com.atlassian.android.jira.core.features.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.atlassian.android.jira.core.common.internal.util.`object`.containsAny
import java.lang.ref.WeakReference
import kotlin.reflect.KClass

class HomeTabAdapter(
    val activity: HomeActivity,
    private val tabs: List<Tab>
) : FragmentStateAdapter(activity) {

    data class Tab(val fragmentClass: KClass<out Fragment>, val id: Int, val title: String, val name: String)

    // Created fragments by position, held weakly
    private val fragmentsCache = mutableMapOf<Int, WeakReference<Fragment>>()

    override fun getItemId(position: Int): Long = tabs[position].id.toLong()

    /**
     * An item id counts as present only if some tab carries that id.
     */
    override fun containsItem(itemId: Long): Boolean = tabs.containsAny { it.id == itemId.toInt() }

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val className = tabs[position].fragmentClass.java.name
        val classLoader = checkNotNull(tabs[position].fragmentClass.java.classLoader)
        // The fragment is built lazily, so instantiation and the cache write happen only when
        // there is no live cached fragment at this position.
        val fragment by lazy {
            activity.supportFragmentManager.fragmentFactory.instantiate(classLoader, className).also {
                fragmentsCache[position] = WeakReference(it)
            }
        }

        return fragmentsCache[position]?.get() ?: fragment
    }

    /**
     * This returns null if the page was never created or its fragment has been garbage collected.
     */
    fun getPageFragment(position: Int): Fragment? = fragmentsCache[position]?.get()

    private fun getPageName(position: Int): CharSequence = tabs[position].name

    fun getId(position: Int): Int = tabs[position].id

    fun getName(position: Int): String = getPageName(position).toString()
}
