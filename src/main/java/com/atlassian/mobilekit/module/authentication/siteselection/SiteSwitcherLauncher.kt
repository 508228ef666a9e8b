package com.atlassian.mobilekit.module.authentication.siteselection

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.lang.reflect.InvocationTargetException

/**
 * This is a class that can be used to launch a new workspace switcher screen.
 *
 * Before using it you must register the correct [ActionDispatchStrategy] with the factory method.
 *
 */
class SiteSwitcherLauncher {
    private val dispatchStrategy: ActionDispatchStrategy

    private constructor(fragment: Fragment) {
        // Only the type is checked here. The fragment is kept as the calling fragment, but
        // callbacks are resolved later through getSiteSwitcherDelegate.
        if (fragment !is SiteSwitcherDelegate) {
            throw IllegalArgumentException("Fragment must implement SiteSwitcherDelegate")
        }
        val strategy = FragmentStrategy()
        strategy.setCallingFragment(fragment)
        dispatchStrategy = strategy
    }

    /**
     * The activity is not stored. ActivityStrategy looks up fragment.activity again on every
     * lookup, so this check only makes a wrong type fail early.
     */
    private constructor(activity: FragmentActivity) {
        if (activity !is SiteSwitcherDelegate) {
            throw IllegalArgumentException("Activity must implement SiteSwitcherDelegate")
        }
        dispatchStrategy = ActivityStrategy()
    }

    private constructor(dispatchStrategy: ActionDispatchStrategy) {
        this.dispatchStrategy = dispatchStrategy
    }

    fun getStrategy(): ActionDispatchStrategy = dispatchStrategy

    /**
     * Strategy for provided [SiteSwitcherDelegate] for the activity hosting the fragment
     */
    class ActivityStrategy : ActionDispatchStrategy, SiteSwitcherDelegate {
        /**
         * Falls back to this no-op delegate when the fragment has no activity or the activity is
         * not a SiteSwitcherDelegate.
         */
        override fun getSiteSwitcherDelegate(fragment: Fragment): SiteSwitcherDelegate =
            fragment.activity as? SiteSwitcherDelegate ?: this

        override fun describeContents(): Int = 0

        // Fallback delegate: results are ignored
        override fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult) {
        }

        override fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>) {
        }

        /**
         * Nothing is written because the strategy holds no state, and createFromParcel builds a
         * fresh, equivalent instance.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
        }

        companion object CREATOR : Parcelable.Creator<ActivityStrategy> {
            override fun createFromParcel(parcel: Parcel): ActivityStrategy = ActivityStrategy()

            override fun newArray(size: Int): Array<ActivityStrategy?> = arrayOfNulls(size)
        }
    }

    /**
     * Strategy for provided [SiteSwitcherDelegate] for the fragment used to declare the `targetFragment` when
     * starting a new fragment for result flow
     */
    class FragmentStrategy : ActionDispatchStrategy, SiteSwitcherDelegate {
        /**
         * This field is not written to the parcel, so a restored FragmentStrategy returns null
         * from getCallingFragment.
         */
        private var callingFragment: Fragment? = null

        fun getCallingFragment(): Fragment? = callingFragment

        fun setCallingFragment(fragment: Fragment) {
            callingFragment = fragment
        }

        /**
         * The delegate is the switcher fragment's targetFragment. Without one, or if it is not a
         * delegate, results go to this no-op delegate.
         */
        override fun getSiteSwitcherDelegate(fragment: Fragment): SiteSwitcherDelegate =
            fragment.targetFragment as? SiteSwitcherDelegate ?: this

        override fun describeContents(): Int = 0

        // Fallback delegate: results are ignored
        override fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult) {
        }

        override fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>) {
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
        }

        companion object CREATOR : Parcelable.Creator<FragmentStrategy> {
            override fun createFromParcel(parcel: Parcel): FragmentStrategy = FragmentStrategy()

            override fun newArray(size: Int): Array<FragmentStrategy?> = arrayOfNulls(size)
        }
    }

    /**
     * Strategy for providing a [SiteSwitcherDelegate] stored in a class that can then be created by reflection
     */
    class DelegateFactoryStrategy(private val className: String) : ActionDispatchStrategy, SiteSwitcherDelegate {

        val TAG = "DelegateFactoryStrategy"

        /**
         * The class is loaded by name through the activity's class loader and needs a public
         * no-argument constructor. Reflection failures are logged and fall back to this no-op
         * delegate.
         */
        override fun getSiteSwitcherDelegate(fragment: Fragment): SiteSwitcherDelegate {
            try {
                val activity = fragment.activity
                if (activity != null) {
                    val instance = activity.classLoader
                        .loadClass(className).getConstructor().newInstance()

                    // A class that loads but is not a SiteSwitcherDelegateFactory also falls back
                    // to this, without logging.
                    if (instance is SiteSwitcherDelegateFactory) {
                        return instance.getSiteSwitcherDelegate(activity)
                    }
                }
            } catch (e: ClassNotFoundException) {
                Sawyer.safe.e(TAG, e, "Error in getSiteSwitcherDelegate")
            } catch (e: InstantiationException) {
                Sawyer.safe.e(TAG, e, "Error in getSiteSwitcherDelegate")
            } catch (e: IllegalAccessException) {
                Sawyer.safe.e(TAG, e, "Error in getSiteSwitcherDelegate")
            } catch (e: NoSuchMethodException) {
                Sawyer.safe.e(TAG, e, "Error in getSiteSwitcherDelegate")
            } catch (e: InvocationTargetException) {
                Sawyer.safe.e(TAG, e, "Error in getSiteSwitcherDelegate")
            }
            return this
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only the class name crosses the parcel, so the factory is rebuilt by reflection
            // after restore.
            out.writeString(className)
        }

        override fun describeContents(): Int = 0

        // Fallback delegate: results are ignored
        override fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult) {
        }

        override fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>) {
        }

        companion object CREATOR : Parcelable.Creator<DelegateFactoryStrategy> {
            override fun createFromParcel(parcel: Parcel): DelegateFactoryStrategy =
                DelegateFactoryStrategy(parcel.readString()!!)

            override fun newArray(size: Int): Array<DelegateFactoryStrategy?> = arrayOfNulls(size)
        }
    }

    /**
     * Strategy for providing a temporary [SiteSwitcherDelegate] that can be attached to a (mutable) singletoncomponent.
     * This is particularly useful when the client is using the singleton directly
     */
    class ReferenceStrategy private constructor() : ActionDispatchStrategy, SiteSwitcherDelegate {
        /* private empty constructor used when restoring from a Parcel */

        constructor(refDelegate: SiteSwitcherDelegate) : this() {
            // refDelegate is first initialised to this, then replaced here by the supplied
            // delegate.
            this.refDelegate = refDelegate
        }

        /**
         * Starts as this, so an instance restored through the private constructor dispatches to
         * its own no-op methods until attach is called.
         */
        private var refDelegate: SiteSwitcherDelegate? = this

        fun attach(siteSwitcherDelegate: SiteSwitcherDelegate) {
            refDelegate = siteSwitcherDelegate
        }

        fun detach() {
            // After detach, getSiteSwitcherDelegate returns this and results are dropped.
            refDelegate = null
        }

        override fun getSiteSwitcherDelegate(fragment: Fragment) = refDelegate ?: this

        override fun describeContents(): Int = 0

        // Fallback delegate: results are ignored
        override fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult) {
        }

        override fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>) {
        }

        /**
         * The delegate reference is not written, so it never survives parceling.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
        }

        companion object CREATOR : Parcelable.Creator<ReferenceStrategy> {
            override fun createFromParcel(parcel: Parcel): ReferenceStrategy = ReferenceStrategy()

            override fun newArray(size: Int): Array<ReferenceStrategy?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This factory is responsible for creating a [SiteSwitcherLauncher] and configuring
         * it with the correct [ActionDispatchStrategy]
         * The fragment will received the callback with [ActionDispatchStrategy.getSiteSwitcherDelegate]
         * @param fragment required argument, fragment must implement [SiteSwitcherDelegate]
         */
        @JvmStatic
        fun fromFragment(fragment: Fragment) = SiteSwitcherLauncher(fragment)

        /**
         * This factory is responsible for creating a [SiteSwitcherLauncher] and configuring
         * it with the correct [ActionDispatchStrategy]
         * The activity will received the callback with [ActionDispatchStrategy.getSiteSwitcherDelegate]
         * @param activity required argument, activity must implement [SiteSwitcherDelegate]
         */
        @JvmStatic
        fun fromActivity(activity: FragmentActivity) = SiteSwitcherLauncher(activity)

        /**
         * This factory is responsible for creating a [SiteSwitcherLauncher] and configuring
         * it with a [ReferenceStrategy] using an existing [SiteSwitcherDelegate]
         * The supplied [SiteSwitcherDelegate] will received the callback with [ActionDispatchStrategy.getSiteSwitcherDelegate]
         * @param actionDispatchStrategy required argument, [ReferenceStrategy]
         */
        @JvmStatic
        fun fromStrategy(actionDispatchStrategy: ReferenceStrategy): SiteSwitcherLauncher {
            // The same ReferenceStrategy instance is kept, so attach and detach on it still change
            // where results go.
            return SiteSwitcherLauncher(actionDispatchStrategy)
        }

        /**
         * This factory is responsible for creating a [SiteSwitcherLauncher] and configuring
         * it with a [DelegateFactoryStrategy] using an existing [SiteSwitcherDelegateFactory]
         * The supplied [SiteSwitcherDelegateFactory] will create the [SiteSwitcherDelegate] used for receiving the callback
         * @param customFactory required argument
         */
        @JvmStatic
        fun from(customFactory: SiteSwitcherDelegateFactory): SiteSwitcherLauncher {
            // Only the factory's class name is kept and the passed instance is discarded. Its
            // class must be loadable by name and have a public no-argument constructor.
            return SiteSwitcherLauncher(DelegateFactoryStrategy(customFactory.javaClass.name))
        }
    }
}
