package com.atlassian.mobilekit.module.mediaservices

import com.google.gson.GsonBuilder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * Stand-in for the media service that keeps a site's attachments, served from okhttp's MockWebServer under
 * `/media/`: the files' metadata (`items`), their bytes (`file/{id}/binary`) and, for images, their picture
 * (`file/{id}/image`), for a PDF or text file its document to preview (`file/{id}/artifact/document.pdf/binary`), and an upload in its steps (`upload/createWithFiles`, `chunk/probe`, `chunk/{eTag}`,
 * `upload/{id}/chunks`, `file/upload`), whose file is made of the chunks that were sent. A file is kept with
 * its bytes and read back as it came; any other path gets 404.
 *
 * The site hands out the service's address, its client id and the tokens ([token]); a request must carry one
 * of them (`Authorization: Bearer`, `X-Client-Id`), and a token lets read only its files or those of its
 * collection, else 403.
 */
class MediaServer(
    /** The service's address, which the site hands out. */
    val url: String,
) : Dispatcher() {

    class File(val id: String, val name: String, val bytes: ByteArray, val collection: String?) {
        val mimeType: String = when (name.substringAfterLast('.', "").lowercase()) {
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "gif" -> "image/gif"
            "txt" -> "text/plain"
            "pdf" -> "application/pdf"
            "zip" -> "application/zip"
            "mp4" -> "video/mp4"
            "mp3" -> "audio/mpeg"
            else -> "application/octet-stream"
        }
        val mediaType: String = when {
            mimeType.startsWith("image/") -> "image"
            mimeType.startsWith("video/") -> "video"
            mimeType.startsWith("audio/") -> "audio"
            mimeType.startsWith("text/") || mimeType == "application/pdf" -> "doc"
            mimeType == "application/zip" -> "archive"
            else -> "unknown"
        }
    }

    /** What a token lets its bearer do: read [files], and read and write in [collection]. */
    private class Grant(val files: Set<String>, val collection: String?)

    val clientId: String = UUID.randomUUID().toString()
    val files: MutableMap<String, File> = ConcurrentHashMap()
    private val grants = ConcurrentHashMap<String, Grant>()
    private val uploads = ConcurrentHashMap<String, MutableList<String>>()
    private val chunks = ConcurrentHashMap<String, ByteArray>()
    private val gson = GsonBuilder().serializeNulls().create()

    fun addFile(name: String, bytes: ByteArray, collection: String? = null): File =
        File(UUID.randomUUID().toString(), name, bytes, collection).also { files[it.id] = it }

    /** A token to read [files] and to read and upload into [collection]. */
    fun token(files: Collection<String> = emptyList(), collection: String? = null): String =
        UUID.randomUUID().toString().also { grants[it] = Grant(files.toSet(), collection) }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return notFound()
        val path = url.encodedPath.removePrefix("/media/")
        val grant = grants[request.getHeader("Authorization")?.removePrefix("Bearer ")]
        if (grant == null || request.getHeader("X-Client-Id") != clientId) return MockResponse().setResponseCode(403)
        fun readable(file: File) = file.id in grant.files || (file.collection != null && file.collection == grant.collection)
        fun fileAt(index: Int) = files[path.split('/')[index]]?.takeIf(::readable)
        val method = request.method
        return when {
            method == "POST" && path == "items" -> {
                val asked = (body(request)["descriptors"] as? List<*>).orEmpty().mapNotNull { (it as? Map<*, *>)?.get("id")?.toString() }
                json(mapOf("data" to mapOf("items" to asked.mapNotNull { files[it]?.takeIf(::readable) }.map {
                    linkedMapOf("id" to it.id, "collection" to it.collection, "details" to linkedMapOf("name" to it.name,
                        "size" to it.bytes.size, "mimeType" to it.mimeType, "mediaType" to it.mediaType, "processingStatus" to "succeeded"))
                })))
            }
            method == "GET" && Regex("file/[^/]+/binary").matches(path) -> fileAt(1)?.let { bytes(it) } ?: notFound()
            method == "GET" && Regex("file/[^/]+/image").matches(path) -> fileAt(1)?.takeIf { it.mediaType == "image" }?.let { bytes(it) } ?: notFound()
            // a document's artifact to preview it by: a PDF as it is, a text file set in a PDF's page
            method == "GET" && Regex("file/[^/]+/artifact/document\\.pdf/binary").matches(path) -> fileAt(1)?.let {
                when {
                    it.mimeType == "application/pdf" -> bytes(it)
                    it.mimeType.startsWith("text/") -> MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().write(pdfOf(String(it.bytes))))
                    else -> null
                }
            } ?: notFound()
            // an upload: the files it makes, their chunks (each named by its hash and size), then each file made of its chunks
            grant.collection == null -> MockResponse().setResponseCode(403)
            method == "POST" && path == "upload/createWithFiles" -> {
                val asked = (body(request)["descriptors"] as? List<*>).orEmpty().mapNotNull { (it as? Map<*, *>)?.get("fileId")?.toString() }
                json(mapOf("data" to mapOf("created" to asked.map { fileId ->
                    val uploadId = UUID.randomUUID().toString().also { uploads[it] = CopyOnWriteArrayList() }
                    linkedMapOf("fileId" to fileId, "uploadId" to uploadId)
                }, "rejected" to emptyList<Any>())))
            }
            method == "POST" && path == "chunk/probe" -> json(mapOf("data" to mapOf("results" to
                (body(request)["chunks"] as? List<*>).orEmpty().associate { it.toString() to mapOf("exists" to chunks.containsKey(it.toString())) })))
            method == "PUT" && path.startsWith("chunk/") -> {
                val eTag = path.removePrefix("chunk/")
                val bytes = request.body.readByteArray()
                if (eTag != "${sha256(bytes)}-${bytes.size}") return error(400, "The chunk's bytes do not match its eTag.")
                chunks[eTag] = bytes
                MockResponse().setResponseCode(201)
            }
            method == "PUT" && Regex("upload/[^/]+/chunks").matches(path) -> {
                val upload = uploads[path.split('/')[1]] ?: return notFound()
                val eTags = (body(request)["chunks"] as? List<*>).orEmpty().map { it.toString() }
                if (eTags.any { !chunks.containsKey(it) }) return error(400, "A chunk of the upload was never sent.")
                upload += eTags
                MockResponse().setResponseCode(204)
            }
            method == "POST" && path == "file/upload" -> {
                val body = body(request)
                val upload = uploads.remove(body["uploadId"]?.toString()) ?: return notFound()
                val bytes = Buffer().apply { upload.forEach { write(chunks.getValue(it)) } }.readByteArray()
                val file = File(url.queryParameter("replaceFileId") ?: UUID.randomUUID().toString(), body["name"].toString(), bytes,
                    url.queryParameter("collection") ?: grant.collection).also { files[it.id] = it }
                json(mapOf("data" to linkedMapOf("id" to file.id, "collection" to file.collection, "details" to linkedMapOf("name" to file.name,
                    "size" to bytes.size, "mimeType" to file.mimeType, "mediaType" to file.mediaType, "processingStatus" to "succeeded"))))
                    .setResponseCode(201)
            }
            else -> notFound()
        }
    }

    /** A PDF of one page that sets [text] line by line in Helvetica. */
    private fun pdfOf(text: String): ByteArray {
        val shown = text.lines().joinToString(" T* ") { "(" + it.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj" }
        val content = "BT /F1 12 Tf 14 TL 72 720 Td $shown ET"
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length ${content.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$content\nendstream")
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return pdf.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private fun sha256(bytes: ByteArray) =
        java.security.MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    private fun body(request: RecordedRequest): Map<*, *> =
        gson.fromJson(request.body.clone().readUtf8(), Map::class.java) ?: emptyMap<String, Any>()

    private fun bytes(file: File) = MockResponse().setHeader("Content-Type", file.mimeType).setBody(Buffer().write(file.bytes))

    private fun json(value: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))

    private fun error(code: Int, message: String) = json(mapOf("error" to mapOf("message" to message))).setResponseCode(code)

    private fun notFound() = MockResponse().setResponseCode(404)
}
