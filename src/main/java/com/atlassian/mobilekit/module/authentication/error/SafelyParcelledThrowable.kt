/*
 * Writes a nullable Throwable into a Parcel as a one-byte tag followed by its payload, and reads
 * it back in the same order. Parcelable throwables are written with writeParcelable, other
 * non-null ones are turned into Java-serialized bytes, and null or unserializable values are
 * stored as the null tag alone. The reader must be called at the same parcel position where the
 * writer ran, because the tag tells it how much to read next.
 */
package com.atlassian.mobilekit.module.authentication.error

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object SafelyParcelledThrowable {

    /**
     * The tag decides how the payload is read. The result is cast with as?, so a non-Throwable
     * object, an unknown tag or a failed deserialization all end up as null.
     */
    fun Parcel.readSafeThrowable(): Throwable? {
        return when (readByte()) {
            CAUSE_IS_PARCELABLE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The parcelable branch loads classes with ValidationError's class loader on
                    // every API level.
                    readParcelable(ValidationError::class.java.classLoader, ValidationError::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    readParcelable(ValidationError::class.java.classLoader)
                }
            }
            CAUSE_IS_SERIALIZABLE -> {
                runCatching {
                    ObjectInputStream(ByteArrayInputStream(createByteArray())).readObject()
                }.getOrNull()
            }
            CAUSE_IS_NULL -> null
            else -> null
        } as? Throwable
    }

    fun Parcel.writeSafeThrowable(value: Throwable?) {
        when {
            value is Parcelable -> {
                writeByte(CAUSE_IS_PARCELABLE)
                writeParcelable(value, 0)
            }
            value != null -> {
                // Serialization is wrapped in runCatching, so a cause that cannot be serialized is
                // logged and written as the null tag instead of failing the whole parcel write.
                val causeBytes = runCatching {
                    ByteArrayOutputStream().apply { ObjectOutputStream(this).use { it.writeObject(value) } }.toByteArray()
                }.onFailure {
                    Sawyer.safe.wtf("ValidationError", it, "Failed to serialize cause")
                }
                if (causeBytes.isSuccess) {
                    writeByte(CAUSE_IS_SERIALIZABLE)
                    writeByteArray(causeBytes.getOrThrow())
                } else {
                    writeByte(CAUSE_IS_NULL)
                }
            }
            else -> {
                writeByte(CAUSE_IS_NULL)
            }
        }
    }

    /**
     * The writer and the reader must agree on these three tag values.
     */
    private const val CAUSE_IS_NULL: Byte = 0
    private const val CAUSE_IS_SERIALIZABLE: Byte = 1
    private const val CAUSE_IS_PARCELABLE: Byte = 2
}
