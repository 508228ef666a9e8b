package com.atlassian.android.jira.core.presentation.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Inflates on first access without locking, so read the binding from one thread only.
 */
internal fun <T : ViewBinding> Activity.viewBinding(
    bindingInflater: (LayoutInflater) -> T,
): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }

/**
 * The binding of the fragment's current view: bound on first read after the view is created and
 * dropped when the view is destroyed, so read it only while the fragment has a view.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    viewBinder: (View) -> T,
): ReadOnlyProperty<Fragment, T> = FragmentViewBindingDelegate(viewBinder)

private class FragmentViewBindingDelegate<T : ViewBinding>(
    private val viewBinder: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: viewBinder(thisRef.requireView()).also { newBinding ->
            binding = newBinding
            // The view's lifecycle ends with the view, so a later view is bound afresh.
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
}
