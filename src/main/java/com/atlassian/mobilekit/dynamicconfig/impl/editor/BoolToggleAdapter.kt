package com.atlassian.mobilekit.dynamicconfig.impl.editor

// Forwards each toggled Boolean value to the given callback.
internal class BoolToggleAdapter(
    private val toggle: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Passes every value through unchanged, including repeats of the same value.
        toggle(value)
    }
}
