package com.ralvanix.dpwork.annotation.http

import kotlin.reflect.KClass

/**
 * An application field that DpApplicationKt fills with the HTTP service [interfaceClass] at [url].
 * globalParams and headers are "key:value" entries; the times are the connect and disconnect
 * timeouts.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class HttpApi(
    val url: String,
    val interfaceClass: KClass<*>,
    val globalParams: Array<String>,
    val headers: Array<String>,
    val connectTime: Int,
    val disConnectTime: Int
)
