/*
 * Adapts file locators to a pager of MediaViewerFragment pages. It tracks which fragment is
 * primary so callers can ask whether its item is loaded, and it reports next or previous file
 * events when the selected page moves.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators

class MediaPagerAdapter(
    fragmentManager: FragmentManager,
    private val fileLocators: FileLocators,
    private val mediaViewerEvents: MediaViewerEvents
) :
    FragmentStatePagerAdapter(fragmentManager) {

    private var currentFragment: MediaViewerFragment? = null
    private var userHasScrolled = false
    private var currentPosition = fileLocators.startingPosition

    override fun getCount(): Int {
        return fileLocators.size()
    }

    override fun getItem(position: Int): MediaViewerFragment {
        // Only the starting page created before any scroll is flagged; after a scroll, even that
        // page is recreated without the flag.
        val isStartingPosition = !userHasScrolled && position == fileLocators.startingPosition
        return MediaViewerFragment.newInstance(position, isStartingPosition)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, fragmentObject: Any) {
        super.setPrimaryItem(container, position, fragmentObject)
        currentFragment = fragmentObject as MediaViewerFragment
    }

    /**
     * False until a page has become primary.
     */
    internal fun isCurrentItemLoaded(): Boolean =
        currentFragment?.isCurrentItemLoaded() ?: false

    internal fun attach(viewPager: ViewPager) {
        viewPager.adapter = this
        // The listener is added after this jump, so moving to the starting page fires no event.
        viewPager.setCurrentItem(fileLocators.startingPosition, false)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                userHasScrolled = true
            }

            override fun onPageSelected(newPosition: Int) {
                // Compared against the previously selected page; reselecting the same position
                // sends nothing.
                if (newPosition > currentPosition) {
                    mediaViewerEvents.nextFile()
                } else if (newPosition < currentPosition) {
                    mediaViewerEvents.previousFile()
                }
                currentPosition = newPosition
            }
        })
    }
}
