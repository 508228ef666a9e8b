package com.atlassian.mobilekit.module.editor.dependency

/**
 * Registered in the DI context by hosts that give media services through a factory of their own.
 */
interface MediaServicesFactoryProvider {
    fun getMediaServicesFactory(): MediaPickerFactory
}
