// Stand-in for drake Net: configuration and POST, on OkHttp.
package com.drake.net

import com.drake.net.internal.NetDeferred
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlinx.coroutines.*
import okhttp3.OkHttpClient
import okhttp3.Response
import java.lang.reflect.Type
import kotlin.reflect.typeOf

interface RequestInterceptor {
    fun interceptor(request: BodyRequest)
}

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?
}

object NetConfig {
    var host = ""
    var requestInterceptor: RequestInterceptor? = null
    /**
     * Must be set before the first request: reading it unset throws
     * UninitializedPropertyAccessException in this stub, unlike Net, which supplies a default
     * converter.
     */
    lateinit var converter: NetConverter
    var okHttpClient = OkHttpClient()
}

inline fun <reified M> CoroutineScope.Post(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        val request = BodyRequest().apply {
            setPath(path)
            method = Method.POST
            setGroup(coroutineContext[CoroutineExceptionHandler])
            tag(tag)
            block?.invoke(this)
        }
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<M>())
        request.converter.onConvert<M>(typeTokenOf<M>(), request.okHttpClient.newCall(request.buildRequest()).execute()) as M
    })
