// Stand-in for drake Net's form-body request.
package com.drake.net.request

import com.drake.net.NetConfig
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import kotlin.reflect.KType

enum class Method { POST }

fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

class BodyRequest {
    var method = Method.POST
    var okHttpClient = NetConfig.okHttpClient
    var converter = NetConfig.converter
    val okHttpRequest = Request.Builder()
    private var url = NetConfig.host
    private var group: Any? = null
    private val form = FormBody.Builder()

    fun setPath(path: String?) {
        url = NetConfig.host.toHttpUrl().resolve(path.orEmpty())!!.toString()
    }

    // The id is only kept in this field and never reaches the built request, unlike Net, which
    // tags the request with its group.
    fun setGroup(id: Any?) {
        group = id
    }

    fun tag(tag: Any?) = okHttpRequest.tag(tag)

    fun param(name: String, value: Any?) = form.add(name, value.toString())

    fun buildRequest(): Request = okHttpRequest.url(url).method(method.name, form.build()).build()
}
