package com.atlassian.mobilekit.module.authentication.initialize

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts every initializer in [scope] without waiting for it; one that fails does not keep the
 * others from running.
 */
class InitializeAsync(
    private val scope: CoroutineScope,
    private val initializers: Set<@JvmSuppressWildcards Initialize>,
) {
    operator fun invoke() {
        initializers.forEach { initializer ->
            scope.launch { initializer() }
        }
    }
}
