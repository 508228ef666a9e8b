/*
 * Member extension, so callers must bring the transformer into scope with with(...) to convert
 * REST components.
 */
package com.atlassian.android.jira.core.features.search.component.data.remote

import com.atlassian.android.jira.core.features.search.component.data.Component
import javax.inject.Inject

class RestComponentTransformer @Inject constructor() {

    fun RestComponent.toAppModel(): Component {
        return Component(
            id = id,
            name = name,
        )
    }
}
