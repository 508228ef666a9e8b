package com.atlassian.mobilekit.module.authentication.redux.storage

import android.content.Context
import androidx.core.util.AtomicFile
import dagger.Lazy
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Atomic file holding the persisted auth state, prefixed by a version byte.
 */
open class AuthFile(
    baseName: File
) : AtomicFile(baseName), Lazy<AuthFile> {
    /**
     * Only the low byte is persisted, so the usable range is 0–255.
     */
    var version: Int = 0

    /**
     * A fixed file under the app's files directory.
     */
    constructor(context: Context) : this(
        File(
            context.filesDir,
            "com.atlassian.mobilekit.module.authentication.redux.auth_state.json"
        )
    )

    /**
     * Opens the file for reading and sets the persisted version number
     * from its first byte, if there is one.
     * @return a [FileInputStream] that can be used to read from this file.
     * @throws FileNotFoundException if the file does not exist.
     */
    @Throws(IOException::class)
    open fun openReadStream(): FileInputStream {
        return super.openRead().apply {
            // An empty file leaves version unchanged and avoids read() returning -1. Otherwise the
            // stream is left past the version byte, so callers read only the payload.
            if (channel.size() > 0) {
                version = read()
            }
        }
    }

    /**
     * Starts writing the file, beginning with the version number.
     * @see [openReadStream]
     * @return a [FileOutputStream] that can be used to write to this file.
     */
    @Throws(IOException::class)
    open fun startWriteStream(): FileOutputStream {
        return super.startWrite().apply {
            // write(Int) keeps only the low 8 bits: 256 is stored as 0.
            write(version)
        }
    }

    /**
     * Returns this object.
     */
    override fun get(): AuthFile = this
}
