package com.atlassian.android.common.ui.components;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.atlassian.mobilekit.infrastructure.common.StateUtils;

/**
 * Pager adapter over a fixed array of tabs. It keeps the fragments currently instantiated so they
 * can be looked up by position.
 */
public class TabAdapter extends FragmentPagerAdapter {

    public static class Tab {
        private final FragmentFactory factory;

        private final int id;

        private final String title;

        private final String name;

        @DrawableRes
        private final int icon;

        public Tab(FragmentFactory factory, String title, int icon) {
            this(factory, title, title, icon);
        }

        public Tab(FragmentFactory factory, String title, String name, int icon) {
            // NOT_DEFINED (-1) stands for no id.
            this(factory, NOT_DEFINED, title, name, icon);
        }

        public Tab(FragmentFactory factory, int id, String title, String name, int icon) {
            StateUtils.checkNotNull(factory, "Tab::Tab() factory cannot be null");
            StateUtils.checkNotNull(title, "Tab::Tab() title cannot be null");
            StateUtils.checkNotNull(name, "Tab::Tab() name cannot be null");

            this.factory = factory;
            this.id = id;
            this.title = title;
            this.name = name;
            this.icon = icon;
        }

        /**
         * Returns a new instance of the {@link Fragment} associated to this tab.
         *
         * @return the instance created by the factory
         */
        public Fragment getFragment() {
            // Creates a new fragment on each call, passing the tab title to the factory.
            return factory.newInstance(title);
        }

        /**
         * Returns the id
         *
         * @return the id
         */
        public int getId() {
            return id;
        }

        /**
         * Returns the title
         *
         * @return the title
         */
        public String getTitle() {
            return title;
        }

        /**
         * Returns the name
         *
         * @return the name
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the icon
         *
         * @return the icon
         */
        @DrawableRes
        public int getIcon() {
            return icon;
        }
    }

    /**
     * Matches the -1 that Tab uses when no id is given.
     */
    private static final int NOT_DEFINED = -1;

    private final Tab[] tabs;

    /**
     * Holds only the fragments between instantiateItem and destroyItem, keyed by position.
     */
    private final SparseArray<Fragment> fragments;

    /**
     * Constructor for a new TabAdapter that handle tab loaded in a ViewPager
     *
     * @param fm   the FragmentManager used
     * @param tabs the tabs
     */
    public TabAdapter(FragmentManager fm, Tab... tabs) {
        super(fm);
        // Java requires super(fm) to run first, so a null fm reaches the superclass before this
        // check.
        StateUtils.checkNotNull(fm, "TabAdapter::TabAdapter() fm cannot be null");
        StateUtils.checkNotNull(tabs, "TabAdapter::TabAdapter() tabs cannot be null");

        this.tabs = tabs;
        // The tabs array is stored as given; its length fixes getCount().
        this.fragments = new SparseArray<>(tabs.length);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no existing fragment for the position.
        return tabs[position].getFragment();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment the FragmentManager already holds, so restored
        // fragments are cached too.
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed from the map before the superclass detaches the fragment.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }


    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the tabs array throws ArrayIndexOutOfBoundsException; the same
        // applies to the other position lookups.
        return tabs[position].getTitle();
    }

    /**
     * Retrieves icon for a tab at a given position.
     *
     * @param position the tab position
     * @return the icon resource of the tab
     */
    @DrawableRes
    public int getIcon(int position) {
        return tabs[position].getIcon();
    }

    /**
     * Return the Fragment associated with a for a tab at a given position.
     * This may return {@code null} if the fragment has not been instantiated yet.
     * <p/>
     * You should always check the result before accessing a fragment.
     *
     * @param position of the tab
     * @return the fragment
     */
    @Nullable
    public Fragment getPageFragment(int position) {
        // Returns null for a position that has not been instantiated or has been destroyed.
        return fragments.get(position);
    }

    /**
     * Returns the name of the given tab.
     *
     * @param position the tab position
     * @return a non {@code null} value
     */
    public CharSequence getPageName(int position) {
        return tabs[position].getName();
    }

    /**
     * Returns the id of the given tab.
     *
     * @param position the tab position
     * @return if defined, the id. Return {@link #NOT_DEFINED} otherwise.
     */
    public int getId(int position) {
        // Returns -1 for tabs built without an explicit id.
        return tabs[position].getId();
    }

    /**
     * Factory that define a way to instantiate a {@link Fragment}
     */
    public static abstract class FragmentFactory {

        /**
         * Returns a new instance of {@link Fragment}.
         *
         * @param title the title
         * @return a new fragment instance
         */
        public abstract Fragment newInstance(final String title);
    }
}
