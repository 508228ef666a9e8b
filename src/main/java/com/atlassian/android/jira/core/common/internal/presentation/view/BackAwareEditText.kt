/*
 * Catches a back key press on a secure text field before the input method sees it and passes it to
 * subscribers of an Rx Observable. onKeyPreIme calls the current listeners, and each subscription
 * to backPresses adds one listener and removes it on cancellation. Both subscribing and cancelling
 * must happen on the main thread, or require throws.
 */
package com.atlassian.android.jira.core.common.internal.presentation.view

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText
import rx.Emitter
import rx.Observable

/**
 * An [android.widget.EditText] that can observe the back button
 * before the input method handles it.
 */
class BackAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.editTextStyle,
) : SecureTextInputEditText(context, attrs, defStyle) {
    /**
     * Replaced on every add and remove rather than changed in place, so a listener removed during
     * forEach does not disturb the iteration in progress.
     */
    private var listeners = emptyList<() -> Unit>()

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isEnabled) {
            // While enabled, both the down and up events are consumed, but listeners fire once per
            // press, on the up event or when the event is null.
            if (event == null || event.action == KeyEvent.ACTION_UP) listeners.forEach { it() }
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }

    fun backPresses(): Observable<Unit> {
        return Observable.create({ emitter ->
            require(Looper.getMainLooper() == Looper.myLooper()) {
                "can only subscribe on the main thread"
            }
            val function = { emitter.onNext(Unit) }
            emitter.setCancellation {
                require(Looper.getMainLooper() == Looper.myLooper()) {
                    "can only unsubscribe on the main thread"
                }
                listeners -= function
            }
            listeners += function
        }, Emitter.BackpressureMode.LATEST)
    }
}
