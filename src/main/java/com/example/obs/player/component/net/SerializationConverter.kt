/*
 * Converts HTTP responses into the requested type with kotlinx.serialization, and App installs it
 * for all network calls.
 */
package com.example.obs.player.component.net

import com.drake.net.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.Response
import java.lang.reflect.Type

object SerializationConverter : NetConverter {
    /**
     * Unknown keys are skipped, so extra server fields don't fail decoding.
     */
    val json = Json { ignoreUnknownKeys = true }

    override fun <R> onConvert(succeed: Type, response: Response): R? = response.use {
        // A non-2xx status throws before the body is read; use closes the response on every path.
        if (!it.isSuccessful) throw NetException(it.request, "HTTP ${it.code}")
        try {
            // A missing body fails at !!, and like any decode error it is rethrown as
            // ConvertException.
            json.decodeFromString(serializer(succeed), it.body!!.string()) as R
        } catch (e: Exception) {
            throw ConvertException(it, cause = e)
        }
    }
}
