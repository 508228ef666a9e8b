/*
 * Holds two process-wide Gson instances, each built lazily, and small JSON helpers. The main gson
 * writes nulls, handles editor Content through a version-checking factory, and applies the custom
 * adapter registered for each class in typeAdapters. adfGson has only the Content factory and
 * keeps Gson's default of leaving out null fields. Every toJson, fromJson and fromGraphQlJson
 * helper uses the main gson, so fromGraphQlJson converts an object to another type by writing it
 * as JSON text and parsing that text back.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.data.remote.json.UserSerializer
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalConditionSerializer
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalCondition
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskList
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinks
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinksGsonAdapter
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssue
import com.atlassian.android.jira.core.features.issue.common.data.remote.json.DateSerializer
import com.atlassian.android.jira.core.features.issue.common.data.remote.json.IssueSerializer
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestFieldInput
import com.atlassian.android.jira.core.features.issue.common.data.remote.json.RestFieldInputSerializer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote.RestTask
import com.atlassian.android.jira.core.features.issue.common.data.remote.json.TaskSerializer
import com.atlassian.android.jira.core.features.issue.view.transition.data.remote.RestTransition
import com.atlassian.android.jira.core.features.issue.common.data.remote.json.RestTransitionSerializer
import com.atlassian.mobilekit.module.editor.content.Content
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken

import java.io.Reader
import java.lang.reflect.Type

import org.joda.time.DateTime

/**
 * registerTypeAdapter uses these by exact class, so subclasses of a key are not covered. Values
 * are typed Any because Gson accepts several adapter kinds, and it rejects a value of any other
 * kind when the builder runs.
 */
internal val typeAdapters: Map<Class<*>, Any> = mapOf(
    DateTime::class.java to DateSerializer(),
    RestIssue::class.java to IssueSerializer(),
    IssueLinks::class.java to IssueLinksGsonAdapter(),
    TaskList::class.java to TaskList,
    RestTask::class.java to TaskSerializer(),
    RestFieldInput::class.java to RestFieldInputSerializer(),
    RestTransition::class.java to RestTransitionSerializer(),
    ApprovalCondition::class.java to ApprovalConditionSerializer,
    User::class.java to UserSerializer(),
)

/**
 * Kotlin's default lazy is synchronized, so the first access from any thread builds the single
 * shared instance.
 */
private val gsonDelegate = lazy {
    GsonBuilder().apply {
        // Writes null properties as explicit JSON nulls. adfGson leaves this out and skips them.
        serializeNulls()
        registerTypeAdapterFactory(fabricContentAdapterFactory())
        typeAdapters.forEach { (type, adapter) -> registerTypeAdapter(type, adapter) }
    }.create()
}

private val adfGsonDelegate = lazy {
    GsonBuilder().apply {
        registerTypeAdapterFactory(fabricContentAdapterFactory())
    }.create()
}

val gson: Gson
    get() = gsonDelegate.value

val adfGson: Gson
    get() = adfGsonDelegate.value

/**
 * Wraps each adapter the base factory creates in nullSafe, so a JSON null reads as null and a null
 * value writes as null without reaching the Content adapter. Types the base factory does not
 * handle still return null here, letting Gson try other adapters.
 */
fun fabricContentAdapterFactory(): Content.VersionCheckingContentAdapterFactory =
    object : Content.VersionCheckingContentAdapterFactory() {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            return super.create(gson, type)?.nullSafe()
        }
    }

/**
 * Uses the main gson, so nulls are written and every registered adapter applies, unlike adfGson.
 */
internal fun <T> T.toJson(): String = gson.toJson(this)
/**
 * T::class.java drops generic arguments, so for a type such as List<X> use the overload below that
 * takes a full Type.
 */
internal inline fun <reified T> Any.fromGraphQlJson(): T = toJson().fromJson(T::class.java)
internal fun <T> Any.fromGraphQlJson(type: Type): T = toJson().fromJson(type)
/**
 * A null receiver is passed to Gson as a null String, and Gson then returns null even though T is
 * declared non-null.
 */
internal fun <T> CharSequence?.fromJson(type: Type): T = gson.fromJson(this?.toString(), type)
internal fun <T> CharSequence?.fromJson(type: Class<T>): T = gson.fromJson(this?.toString(), type)
internal inline fun <reified T> CharSequence?.fromJson(): T =
    gson.fromJson(this?.toString(), T::class.java)

internal fun <T> Reader.fromJson(type: Type): T = gson.fromJson(this, type)
/**
 * Returns null for null input or the literal text "null", which is what gson.toJson writes for a
 * null value. Any other text goes to Content.fromJson.
 */
fun fromContentJson(contentJson: String?): Content? {
    return if (contentJson != null && contentJson != "null") Content.fromJson(contentJson) else null
}
