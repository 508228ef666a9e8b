/*
 * Supplies ViewPager2 with one fragment per tab, using each tab's id as its stable item id.
 * Fragments made in createFragment are cached weakly by position, and getPageFragment reads that
 * cache first. If the cached fragment is gone, it looks for the fragment hosted in the view holder
 * at that position. That fallback needs the RecyclerView reference, which is set on attach and
 * cleared on detach.
 */
package com.atlassian.android.jira.core.features.main

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.atlassian.android.jira.core.common.internal.util.`object`.containsAny
import java.lang.ref.WeakReference
import kotlin.reflect.KClass

@OptIn(ExperimentalStdlibApi::class)
class MainTabAdapter(
    val activity: MainActivity,
    private val tabs: List<Tab>,
) : FragmentStateAdapter(activity) {
    private var recyclerView: RecyclerView? = null
    // We keep a WeakReference to prevent memory leaks.
    // In case the object is GC.
    // We rely on the onAttachedToRecyclerView method to fill the recyclerView.
    // That contains ViewHolder.itemView which stores fragment instances contained within View.findFragment
    // That way we can retrieve the instance after ViewPager has been recreated.
    private val fragmentsCache = mutableMapOf<Int, WeakReference<Fragment>>()

    /**
     * The item id is the tab id, so containsItem must match on the same id for saved page state to
     * be kept.
     */
    override fun getItemId(position: Int): Long = tabs[position].tabId.toLong()

    override fun containsItem(itemId: Long): Boolean = tabs.containsAny { it.tabId == itemId.toInt() }

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val className = tabs[position].fragmentClass.java.name
        // requireNotNull throws if the tab class has no class loader.
        val classLoader = requireNotNull(tabs[position].fragmentClass.java.classLoader)

        // Lazy, so a new fragment is only built when the cache has no live instance for this
        // position.
        val retriever = lazy {
            val fragment = activity.supportFragmentManager.fragmentFactory.instantiate(
                classLoader,
                className,
            )
            // Keyed by position, not tab id, so the cache assumes the tab order stays fixed.
            fragmentsCache[position] = WeakReference(fragment)
            fragment
        }

        return fragmentsCache[position]?.get() ?: retriever.value
    }

    fun getPageFragment(position: Int): Fragment? {
        val fragment = fragmentsCache[position]?.get() ?: run {
            try {
                // Returns null when the adapter is detached or no view holder is bound at this
                // position.
                recyclerView?.let { recyclerView ->
                    recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let { view ->
                        require(view is ViewGroup)
                        // Returns null for an empty container. findFragment throws
                        // IllegalStateException when the view has no fragment, and the catch below
                        // turns that into null.
                        view.children.firstOrNull()?.findFragment<Fragment>()
                    }
                }
            } catch (e: IllegalStateException) {
                null
            }
        }
        return fragment
    }

    /**
     * The page name comes from sourceType, not tabLabel.
     */
    private fun getPageName(position: Int): CharSequence = tabs[position].sourceType

    fun getId(position: Int): Int = tabs[position].tabId

    fun getName(position: Int): String = getPageName(position).toString()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    data class Tab(
        val fragmentClass: KClass<out Fragment>,
        val tabId: Int,
        val tabLabel: String,
        val sourceType: String,
    )
}
