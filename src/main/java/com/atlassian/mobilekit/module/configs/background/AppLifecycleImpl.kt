/*
 * Keeps lifecycle callbacks in a weak-keyed set, so being registered doesn't keep a callback
 * alive.
 */
package com.atlassian.mobilekit.module.configs.background

import java.util.Collections
import java.util.WeakHashMap

class AppLifecycleImpl {

    val registeredCallbacks: MutableSet<AppLifecycleCallbacks> =
        Collections.newSetFromMap(WeakHashMap())
}
