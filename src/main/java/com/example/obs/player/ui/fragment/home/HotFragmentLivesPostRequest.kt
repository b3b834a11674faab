/*
 * Builds and runs one blocking POST whose response the request's configured converter turns into a
 * LivesModel. The caller's block customizes the request first, then the global request interceptor
 * runs if one is set. Network exceptions pass through unchanged, while any other conversion
 * failure is wrapped in a ConvertException carrying the response.
 */
package com.example.obs.player.ui.fragment.home

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.example.obs.player.model.LivesModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

internal class HotFragmentLivesPostRequest(
    private val path: String,
    private val tag: Any?,
    private val block: ((BodyRequest) -> Unit)?,
) {
    suspend fun send(): LivesModel {
        val context = currentCoroutineContext()
        // Throws at once if the calling coroutine is already cancelled, before any request is
        // built.
        context.ensureActive()
        val request = BodyRequest().apply {
            setPath(this@HotFragmentLivesPostRequest.path)
            method = Method.POST
            setGroup(context[CoroutineExceptionHandler])
            tag(this@HotFragmentLivesPostRequest.tag)
        }
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<LivesModel>())
        // execute() blocks the calling thread, which is why the loader runs send() on
        // Dispatchers.IO.
        val okHttpResponse = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return request.converter.onConvert<LivesModel>(typeTokenOf<LivesModel>(), okHttpResponse) as LivesModel
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(okHttpResponse, cause = e)
        }
    }
}
