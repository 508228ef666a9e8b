/*
 * Factory returning null, so no listener receives lists of unsubmittable reasons.
 */
package com.atlassian.mobilekit.editor

private object LocalContentSubmittableListenerDefault : () -> ((List<UnsubmittableReason>) -> Unit)? {
    override fun invoke(): ((List<UnsubmittableReason>) -> Unit)? {
        return null
    }
}
