/*
 * Converts Serializable objects to bytes with Java object serialization and reads them back,
 * casting the result to Serializable.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

open class SerializableMapper :
    TypedMapperTemplate<Serializable>({ data ->
        ByteArrayOutputStream().use { out ->
            ObjectOutputStream(out).use { oos ->
                oos.writeObject(data)
                // The bytes are read before the stream closes, so flushing first pushes buffered
                // object data into the buffer.
                oos.flush()
                out.toByteArray()
            }
        }
    }, { bytes ->
        ByteArrayInputStream(bytes).use { bis ->
            ObjectInputStream(bis).use { ois ->
                ois.readObject() as Serializable
            }
        }
    })
