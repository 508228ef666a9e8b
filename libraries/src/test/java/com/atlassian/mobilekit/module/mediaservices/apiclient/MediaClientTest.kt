/*
 * Tests the media uploader, the image service and the metadata service against one MockWebServer.
 * The server records every request and answers by path: createWithFiles echoes the first
 * descriptor's fileId through the replaceable createAnswer, chunk/probe returns probeAnswer, items
 * echoes each asked id as pending unless the id is "done", file/upload echoes replaceFileId, and
 * other file paths return IMAGE. The configuration either authenticates with a client id and the
 * server's root URL or reports failure. upload writes a file, starts uploadAndFinalize and pumps
 * the main looper until the listener holds a file or an error; the tests then check the listener
 * and the recorded requests.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient

import android.content.Context
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesClientIdAuth
import com.atlassian.mobilekit.module.datakit.filestore.BlockingFileStoreImpl
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreDaoProvider
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskPersistentCache
import com.atlassian.mobilekit.module.datakit.filestore.cache.MemoryLruCache
import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreDao
import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreEntry
import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreIdExpiration
import com.atlassian.mobilekit.module.datakit.filestore.toConcurrentFileStore
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.LegacyMediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageCache
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.MediaServicesImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.ProcessingStatus
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MediaServicesMetadataService
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataCache
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.LoggingInterceptorCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaInterceptor
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesFileRejectedError
import com.google.gson.JsonParser
import java.io.File
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaClientTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Filled from the server's dispatch thread and read by the tests once the work is done; each
     * test gets its own list because JUnit builds a new instance per test.
     */
    private val requests = mutableListOf<RecordedRequest>()
    /**
     * The default reply creates the file under the fileId the client sent, with uploadId
     * "upload-1". That id is what makes the later chunks request go to /upload/upload-1/chunks.
     */
    private var createAnswer: (fileId: String) -> MockResponse = { fileId ->
        json("""{"data":{"created":[{"fileId":"$fileId","uploadId":"upload-1"}]}}""")
    }

    /**
     * Raw JSON members placed inside the probe's results object; the empty default reports no
     * chunk as known.
     */
    private var probeAnswer = ""

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Recording comes first, so requests answered with an error or a rejection still
                // show up in assertions.
                synchronized(requests) { requests += request }
                val path = request.requestUrl!!.encodedPath
                return when {
                    // Reading a clone leaves the recorded body unread, so a test can still read it
                    // later.
                    path == "/upload/createWithFiles" -> createAnswer(
                        JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
                            .getAsJsonArray("descriptors")[0].asJsonObject["fileId"].asString
                    )
                    path == "/chunk/probe" -> json("""{"data":{"results":{$probeAnswer}}}""")
                    // For descriptors "done" and "busy" the reply lists done.png with
                    // processingStatus succeeded and busy.png with pending, in the order asked.
                    path == "/items" -> json(
                        JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject.getAsJsonArray("descriptors")
                            .map { it.asJsonObject["id"].asString }
                            .joinToString(",", """{"data":{"items":[""", "]}}") { id ->
                                """{"id":"$id","details":{"name":"$id.png","processingStatus":"${if (id == "done") "succeeded" else "pending"}"}}"""
                            }
                    )
                    // The id in the reply is the replaceFileId query value, so a test's match
                    // between the finished file's id and the item key depends on the value the
                    // uploader sends there.
                    path == "/file/upload" -> json("""{"data":{"id":"${request.requestUrl!!.queryParameter("replaceFileId")}"}}""")
                    // Checked after the exact /file/upload path, so only other /file/ paths, such
                    // as image fetches, get the IMAGE bytes.
                    path.startsWith("/file/") -> MockResponse().setBody(Buffer().write(IMAGE))
                    else -> MockResponse()
                }
            }
        }
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * With credentials false, authRequest reports failure and no token or base URL is given.
     */
    private fun configuration(credentials: Boolean = true) = object : MediaServicesConfiguration {
        override val context = this@MediaClientTest.context
        // The proxy returns a Product for product() and null for every other tracking call.
        override val atlassianAnonymousTracking = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(AtlassianAnonymousTracking::class.java)
        ) { _, method, _ -> if (method.name == "product") Product("app", null, "1.0", null, null) else null } as AtlassianAnonymousTracking

        override fun authRequest(mediaAuthContext: MediaAuthContext, mediaServicesAuthRequest: MediaServicesConfiguration.MediaServicesAuthRequest) {
            if (credentials) {
                // A random client id with token "token-1", which the first upload test expects as
                // the Bearer value; the server root as base URI sends every service call to the
                // mock.
                mediaServicesAuthRequest.onSuccess(MediaServicesClientIdAuth(UUID.randomUUID(), "token-1"), Uri.parse(server.url("/").toString()))
            } else {
                mediaServicesAuthRequest.onFailed()
            }
        }
    }

    /**
     * Collects what the uploader reports; done becomes true once either a file or an error has
     * arrived.
     */
    private class Outcome : MediaUploader.UploaderListener {
        var file: MediaFile? = null
        var error: MediaServicesError? = null
        var errorCode: Int? = null
        var exception: Exception? = null
        val done get() = file != null || error != null

        override fun onUploadFinish(mediaUploader: MediaUploader, mediaUploadItem: MediaUploadItem, mediaFile: MediaFile?) {
            file = mediaFile
        }

        override fun onUploadError(
            mediaUploader: MediaUploader,
            mediaServicesError: MediaServicesError,
            uploaderProgress: MediaUploader.UploaderProgress?,
            mediaUploadItem: MediaUploadItem
        ) {
            // The error values are shared, so what they carry is read as they arrive.
            error = mediaServicesError
            errorCode = mediaServicesError.errorCode
            exception = mediaServicesError.exception
        }
    }

    /**
     * Each call overwrites picked.png in the cache directory, uses a fresh Outcome, and answers
     * the collection request at once with "collection-1". It waits up to ten seconds, idling the
     * main looper every 10 ms so posted callbacks can run; on timeout it returns an Outcome that
     * is not done and the caller's assertions fail.
     */
    private fun upload(bytes: ByteArray, credentials: Boolean = true): Pair<MediaUploadItem, Outcome> {
        val file = File(context.cacheDir, "picked.png").apply { writeBytes(bytes) }
        val item = MediaUploadItem(file)
        val outcome = Outcome()
        val uploader = MediaUploader(configuration(credentials), { it.onSuccess(MediaCollection("collection-1")) }, outcome)
        uploader.uploadAndFinalize(item)
        val deadline = System.currentTimeMillis() + 10_000
        while (!outcome.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return item to outcome
    }

    @Test
    fun uploadSendsTheFileAndCreatesItInTheCollection() {
        // 3000 bytes cycling through 0 to 250. The single PUT to /chunk/ must carry all of them,
        // so the whole file goes as one chunk.
        val bytes = ByteArray(3000) { (it % 251).toByte() }

        val (item, outcome) = upload(bytes)

        assertEquals(item.key, outcome.file?.id)
        val chunk = requests.single { it.method == "PUT" && it.path!!.startsWith("/chunk/") }
        assertArrayEquals(bytes, chunk.body.readByteArray())
        assertEquals("Bearer token-1", chunk.getHeader("Authorization"))
        // With client-id auth only the Bearer header is expected, no Auth-Context-Type.
        assertNull(chunk.getHeader("Auth-Context-Type"))
        // The finishing call must name the collection and carry an occurrenceKey.
        val created = requests.single { it.path!!.startsWith("/file/upload") }.requestUrl!!
        assertEquals("collection-1", created.queryParameter("collection"))
        assertTrue(created.queryParameter("occurrenceKey") != null)
    }

    @Test
    fun aChunkTheServiceHasIsNotSentAgainButJoinsTheUpload() {
        val bytes = ByteArray(100) { it.toByte() }
        // The chunk name is the lowercase hex SHA-256 of the bytes followed by "-" and the byte
        // count, here "-100". The probe answer marks that name as existing.
        val eTag = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) } + "-100"
        probeAnswer = "\"$eTag\":{\"exists\":true}"

        val (item, outcome) = upload(bytes)

        assertEquals(item.key, outcome.file?.id)
        // No request may go to that chunk's path, yet the chunk list sent for upload-1 must still
        // name it first.
        assertTrue(requests.none { it.path!!.startsWith("/chunk/$eTag") })
        val chunks = requests.single { it.path == "/upload/upload-1/chunks" }.body.readUtf8()
        assertEquals(eTag, JsonParser.parseString(chunks).asJsonObject.getAsJsonArray("chunks")[0].asString)
    }

    @Test
    fun anEmptyFileIsUploadedToo() {
        // Zero bytes must still finish with a file whose id is the item key.
        val (item, outcome) = upload(ByteArray(0))

        assertEquals(item.key, outcome.file?.id)
    }

    @Test
    fun imageIsFetchedAtTheAskedSize() {
        // Fetches through an image cache backed by the in-memory file store, so nothing is cached
        // at start and one network request is expected.
        val service = MediaServicesImageService(context, retrofitCreator(), ImageCache(memoryFileStore()))

        val file = runBlocking { service.download(FileLocator("file-1", "collection-1"), 100, 50) }

        assertArrayEquals(IMAGE, file.readBytes())
        val url = requests.single().requestUrl!!
        assertEquals("/file/file-1/image", url.encodedPath)
        // The locator's collection and the asked width 100 and height 50 must reach the query.
        assertEquals(listOf("collection-1", "100", "50"), listOf("collection", "width", "height").map { url.queryParameter(it) })
    }

    @Test
    fun onlyProcessedMetadataIsKept() {
        // Both factory methods ignore the name, namespace and cache types and give a fresh
        // in-memory store.
        val factory = object : FileStoreFactory {
            override fun createFileStore(context: Context, name: String, namespace: String, memory: MemoryCacheType, disk: DiskCacheType) =
                memoryFileStore()
            override fun createFileStore(
                context: Context, name: String, namespace: String, memory: MemoryCacheType, disk: DiskCacheType, toFromTypedMapper: ToFromTypedMapper
            ) = memoryFileStore()
        }
        val service = MediaServicesMetadataService(retrofitCreator(), MetadataCache(context, factory))
        val done = FileLocator("done", "collection-1")
        val busy = FileLocator("busy", "collection-1")

        // The same pair is asked for twice; the answers must match.
        val first = runBlocking { service.get(listOf(done, busy)) }
        val second = runBlocking { service.get(listOf(done, busy)) }

        assertEquals(ProcessingStatus.SUCCEEDED, first.getValue(done).details.processingStatus)
        assertEquals(first, second)
        // Every recorded request here is an items call; each body's descriptor ids become a set.
        // The second call asks only for "busy", so the succeeded "done" entry came from the cache
        // and the pending one did not.
        val asked = requests.map { request ->
            JsonParser.parseString(request.body.readUtf8()).asJsonObject.getAsJsonArray("descriptors").map { it.asJsonObject["id"].asString }.toSet()
        }
        assertEquals(listOf(setOf("done", "busy"), setOf("busy")), asked)
    }

    @Test
    fun failedUploadsReachTheListenerAsTheUploaderClassifiesThem() {
        // The create call now rejects the file for size with limit 1000.
        createAnswer = { fileId ->
            json("""{"data":{"rejected":[{"fileId":"$fileId","error":{"code":"FileSizeLimit","size":3000,"limit":1000}}]}}""")
        }
        val rejected = upload(ByteArray(3000)).second
        assertEquals(MediaServicesError.FILE_REJECTED, rejected.error)
        // The rejection arrives as FILE_REJECTED with a size-limit exception that carries the
        // limit; no chunk was sent.
        assertEquals(1000L, (rejected.exception as MediaServicesFileRejectedError.FileSizeLimitError).limit)
        assertTrue(requests.none { it.path!!.startsWith("/chunk/") })

        // A 403 on the create call comes back as AUTHENTICATION_ERROR with code 403.
        createAnswer = { MockResponse().setResponseCode(403) }
        val forbidden = upload(ByteArray(10)).second
        assertEquals(MediaServicesError.AUTHENTICATION_ERROR, forbidden.error)
        assertEquals(403, forbidden.errorCode)

        // When auth fails, no request reaches the server at all; the count taken before the upload
        // stays the same.
        val before = requests.size
        val noCredentials = upload(ByteArray(10), credentials = false).second
        assertEquals(MediaServicesError.JWT_REQUEST_FAILED, noCredentials.error)
        assertEquals(before, requests.size)
    }

    /**
     * Builds a Retrofit factory whose interceptor authenticates through the same credential-giving
     * configuration.
     */
    private fun retrofitCreator(): RetrofitCreator {
        val configuration = configuration()
        return RetrofitCreator(
            MediaInterceptor(configuration.atlassianAnonymousTracking, LegacyMediaAuthenticator(configuration)),
            ProgressSupport(),
            LoggingInterceptorCreator()
        )
    }

    /** The datakit store, with its metadata table kept in memory in place of its database. */
    private fun memoryFileStore() = BlockingFileStoreImpl(
        MemoryLruCache(1 shl 20),
        DiskPersistentCache(File(context.cacheDir, "store")),
        DiskPersistentCache(File(context.cacheDir, "temporary")),
        CompositeMapper(),
        object : FileStoreDaoProvider {
            // The table rows keyed by entry id; insert replaces any row with the same id and
            // always answers 1. The delete methods report how many rows they removed: 0 or 1 for
            // one id, the count of ids found for a list.
            val rows = mutableMapOf<String, FileStoreEntry>()
            override fun reset() = rows.clear()
            override fun provideFileStoreDao(): FileStoreDao = object : FileStoreDao {
                override fun insert(fileStoreEntry: FileStoreEntry) = 1L.also { rows[fileStoreEntry.id] = fileStoreEntry }
                override fun getById(id: String) = rows[id]
                override fun getAll() = rows.values.toList()
                override fun getAllWithExpiration() = rows.values.filter { it.expiration != null }
                override fun getAllIdExpiration() = rows.values.map { FileStoreIdExpiration(it.id, it.expiration) }
                override fun getAllIdentifiers() = rows.keys.toList()
                override fun deleteById(id: String) = if (rows.remove(id) != null) 1 else 0
                override fun deleteByIds(ids: List<String>) = ids.count { rows.remove(it) != null }
            }
        }
    ).toConcurrentFileStore()

    private companion object {
        // The eight bytes every /file/ image request returns, compared with what the image service
        // saves.
        val IMAGE = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
    }
}
