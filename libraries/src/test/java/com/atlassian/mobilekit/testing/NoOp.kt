package com.atlassian.mobilekit.testing

import com.atlassian.mobilekit.module.core.analytics.interfaces.AbstractContextFactory
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData
import java.lang.reflect.Proxy

/**
 * An implementation of interface T that does nothing; calls that return an interface (or an
 * analytics event builder) return a no-op of it too, so chained builders can be followed to the end.
 */
inline fun <reified T : Any> noOp(): T = noOpOf(T::class.java)

@Suppress("UNCHECKED_CAST")
fun <T> noOpOf(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
    when {
        method.name == "equals" -> proxy === args?.get(0)
        method.name == "hashCode" -> System.identityHashCode(proxy)
        method.name == "toString" -> "noOp(${type.simpleName})"
        method.returnType == AbstractContextFactory::class.java -> NoOpContextFactory
        method.returnType.isInterface -> noOpOf(method.returnType)
        method.returnType == java.lang.Boolean.TYPE -> false
        method.returnType == Integer.TYPE -> 0
        method.returnType == java.lang.Long.TYPE -> 0L
        else -> null
    }
} as T

private object NoOpContextFactory : AbstractContextFactory() {
    override fun setAttributes(attributes: Map<String, Any?>) = this
    override fun setContainers(containers: Map<String, AnalyticsContainerData>) = this
    override fun setSubjectId(subjectId: String) = this
    override fun setTags(tags: List<String>) = this
    override fun log() = Unit
}
