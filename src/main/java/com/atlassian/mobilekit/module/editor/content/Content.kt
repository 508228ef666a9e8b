package com.atlassian.mobilekit.module.editor.content

import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.atlassian.mobilekit.module.editor.content.serialization.ContentSerializer
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlinx.serialization.Serializable

/**
 * A node of a document in the legacy content model: its type, attributes, children, text and
 * marks, as in the document's JSON.
 */
@Serializable(with = ContentSerializer::class)
class Content() {
    var type: Type = Type.UNKNOWN
        private set
    var content: MutableList<Content>? = null
        private set
    var attrs: MutableMap<String, Any?>? = null
        private set
    var text: String? = null
        private set
    var marks: MutableList<Mark>? = null
        private set
    var version: Int? = null
        private set
    var subType: SubType? = null
        private set

    constructor(type: Type) : this() {
        this.type = type
    }

    internal constructor(
        type: Type,
        content: List<Content>?,
        attrs: Map<String, Any?>?,
        text: String?,
        marks: List<Mark>?,
        version: Int?,
        subType: SubType?
    ) : this(type) {
        this.content = content?.toMutableList()
        this.attrs = attrs?.toMutableMap()
        this.text = text
        this.marks = marks?.toMutableList()
        this.version = version
        this.subType = subType
    }

    /**
     * A deep copy of [other], so edits to the copy don't reach the original.
     */
    constructor(other: Content) : this(
        other.type,
        other.content?.map { Content(it) },
        other.attrs,
        other.text,
        other.marks,
        other.version,
        other.subType
    )

    /**
     * Changes this node in place.
     */
    fun edit(): Editor = Editor()

    inner class Editor {
        /**
         * Data a renderer hands on to this node, kept under the "metadata" attribute.
         */
        fun setMetadata(metadata: Any?): Editor = putAttr(METADATA, metadata)

        /**
         * Clears the media collection this node points at.
         */
        fun setEmptyCollection(): Editor = putAttr("collection", "")

        /**
         * Marks an emoji to be drawn large.
         */
        fun markEnlarged(enlarged: Boolean): Editor = putAttr("enlarge", enlarged.toString())

        private fun putAttr(key: String, value: Any?): Editor {
            (attrs ?: mutableMapOf<String, Any?>().also { attrs = it })[key] = value
            return this
        }
    }

    /**
     * Whether this node has child nodes.
     */
    fun isNotEmpty(): Boolean = !content.isNullOrEmpty()

    /**
     * Whether this node has no child nodes.
     */
    fun isEmpty(): Boolean = content.isNullOrEmpty()

    /**
     * The text of this node without its formatting: text as it is, a hard break as a line break,
     * mentions, emoji and dates by their text, and each block (paragraph, heading, list item, code
     * block ...) on lines of its own.
     */
    fun toPlainString(): String = StringBuilder().also { appendPlainText(it) }.toString().trim()

    private fun appendPlainText(builder: StringBuilder) {
        when (type) {
            Type.TEXT -> builder.append(text.orEmpty())
            Type.HARDBREAK -> builder.append('\n')
            Type.MENTION, Type.EMOJI, Type.STATUS, Type.DATE, Type.INLINECARD ->
                builder.append(
                    attrs?.let { it["text"] ?: it["shortName"] ?: it["url"] }?.toString().orEmpty()
                )
            else -> {
                val isBlock = type != Type.DOC
                if (isBlock && builder.isNotEmpty() && !builder.endsWith('\n')) builder.append('\n')
                content?.forEach { it.appendPlainText(builder) }
                if (isBlock && builder.isNotEmpty() && !builder.endsWith('\n')) builder.append('\n')
            }
        }
    }

    internal fun addContent(child: Content) {
        (content ?: mutableListOf<Content>().also { content = it }).add(child)
    }

    internal fun addAttr(key: String, value: Any?) {
        (attrs ?: mutableMapOf<String, Any?>().also { attrs = it })[key] = value
    }

    internal fun addMark(mark: Mark) {
        (marks ?: mutableListOf<Mark>().also { marks = it }).add(mark)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Content) return false
        return type == other.type && content == other.content && attrs == other.attrs &&
            text == other.text && marks == other.marks && version == other.version && subType == other.subType
    }

    override fun hashCode(): Int = listOf(type, content, attrs, text, marks, version).hashCode()

    /**
     * Reads and writes documents through the delegate adapter, refusing a document of a version
     * newer than [SUPPORTED_VERSION].
     */
    open class VersionCheckingContentAdapterFactory : TypeAdapterFactory {
        @Suppress("UNCHECKED_CAST")
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            if (type.rawType != Content::class.java) return null
            val delegate = gson.getDelegateAdapter(this, type) as TypeAdapter<Content>
            return object : TypeAdapter<Content>() {
                override fun write(out: JsonWriter, value: Content?) = delegate.write(out, value)

                override fun read(reader: JsonReader): Content? {
                    val content = delegate.read(reader) ?: return null
                    val version = content.version
                    if (version != null && version > SUPPORTED_VERSION) {
                        throw JsonParseException("Unsupported document version $version")
                    }
                    return content
                }
            } as TypeAdapter<T>
        }
    }

    companion object {
        const val SUPPORTED_VERSION = 1
        private const val METADATA = "metadata"

        internal val gson: Gson by lazy {
            Gson().newBuilder().registerTypeAdapterFactory(VersionCheckingContentAdapterFactory()).create()
        }

        /**
         * A document with no content.
         */
        fun emptyContent(): Content = Content(Type.DOC, mutableListOf(), null, null, null, SUPPORTED_VERSION, null)

        fun emptyContentJSON(): String = emptyContent().toJson()

        fun fromJson(json: String): Content = ContentParser.fromJson(json)

        /**
         * A document holding [text] in one paragraph.
         */
        fun fromText(text: String): Content =
            document().paragraph().content(plainText(text)).appendToDocument().build()

        fun document(): DocumentBuilder = DocumentBuilder()

        /**
         * A document holding [contents] as its top-level nodes.
         */
        fun contentListToDocument(contents: List<Content>): Content =
            Content(Type.DOC, contents, null, null, null, SUPPORTED_VERSION, null)

        fun plainText(text: String): Content = Content(Type.TEXT).apply { this.text = text }

        /**
         * A text node that marks can be added to.
         */
        fun richText(text: String): TextBuilder<Nothing> = TextBuilder(plainText(text))

        fun hardBreak(): Content = Content(Type.HARDBREAK)

        fun emoji(id: String?, shortName: String?, text: String?): Content = Content(Type.EMOJI).apply {
            addAttr("id", id)
            addAttr("shortName", shortName)
            addAttr("text", text)
        }

        fun mention(id: String?, text: String?, accessLevel: String?, userType: String?): Content =
            Content(Type.MENTION).apply {
                addAttr("id", id)
                addAttr("text", text)
                addAttr("accessLevel", accessLevel)
                addAttr("userType", userType)
            }

        fun media(type: String, id: String, collection: String, occurrenceKey: String): Content =
            Content(Type.MEDIA).apply {
                addAttr("type", type)
                addAttr("id", id)
                addAttr("collection", collection)
                addAttr("occurrenceKey", occurrenceKey)
            }

        /**
         * Whether the editor can edit [content]: only the node types and marks it supports.
         */
        fun canEdit(content: Content): Boolean = ContentTraverse.forEditableContent().traverse(content)

        fun getAttrOrNull(content: Content, key: String): String? = content.attrs?.get(key)?.toString()

        fun getAttrOrEmptyString(content: Content, key: String): String = getAttrOrNull(content, key) ?: ""

        fun getAttrAsString(content: Content, key: String): String = content.attrs?.get(key).toString()

        /**
         * The metadata a renderer handed on to [content], when it is of the class [clazz].
         */
        fun <T> getMetadata(content: Content, clazz: Class<T>): T? =
            content.attrs?.get(METADATA)?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }
    }
}

/**
 * This node as JSON.
 */
fun Content.toJson(): String = Content.gson.toJson(this)

/**
 * The media nodes of this document that point at a file.
 */
fun Content.extractValidMedia(): List<Content> {
    val found = mutableListOf<Content>()
    fun collect(node: Content) {
        if (node.isValidMedia()) found += node
        node.content?.forEach { collect(it) }
    }
    collect(this)
    return found
}
