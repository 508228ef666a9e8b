/*
 * Holds an issue's address, key and numeric id with value equality, so two instances match only
 * when all three fields match and both have exactly the same runtime class.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestAddressableEntity
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestIdentifiableEntity
import java.net.URI

/**
 * An issue's address, key and id, as the create resource answers and as linked, parent and child
 * issues carry them.
 */
open class RestBasicIssue(
    override val self: URI,
    val key: String,
    override val id: Long
) : RestAddressableEntity, RestIdentifiableEntity<Long> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes instead of using an is-check means a subclass instance never
        // equals a plain RestBasicIssue, which keeps equals symmetric across subclasses.
        if (other == null || javaClass != other.javaClass) return false
        other as RestBasicIssue
        return self == other.self && key == other.key && id == other.id
    }

    override fun hashCode(): Int {
        // Folds in the same three fields that equals compares, using the multiply-by-31 scheme, so
        // equal instances always share a hash.
        var result = self.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String = "RestBasicIssue(self=$self, key='$key', id=$id)"
}
