/*
 * Wraps a list of tasks so that it works as a List<Task> through delegation while also having
 * value equality. Its companion is the Gson serializer and deserializer, which convert through a
 * List<Task> type token.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The tasks of a field (sub-tasks, child issues) in their order. Its companion reads and writes it
 * as a plain JSON array of tasks.
 */
class TaskList(private val tasks: List<Task>) : List<Task> by tasks {

    /**
     * A TaskList is equal only to another TaskList holding equal tasks in the same order; a plain
     * List of the same tasks is not equal to it.
     */
    override fun equals(other: Any?): Boolean = other is TaskList && tasks == other.tasks

    override fun hashCode(): Int = tasks.hashCode()

    override fun toString(): String = "TaskList$tasks"

    companion object : JsonSerializer<TaskList>, JsonDeserializer<TaskList> {

        /**
         * The type token keeps the Task element type, which Gson needs in order to build Task
         * objects for the elements.
         */
        private val LIST_OF_TASKS: Type = object : TypeToken<List<Task>>() {}.type

        override fun serialize(src: TaskList, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            context.serialize(src.tasks, LIST_OF_TASKS)

        /**
         * orEmpty turns a null result from Gson into an empty TaskList.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TaskList =
            TaskList(context.deserialize<List<Task>>(json, LIST_OF_TASKS).orEmpty())
    }
}
