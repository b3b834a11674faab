// Stand-in for the app's backend: a path gets stubs/server/<last segment>.json; live rooms by page.
package com.example.obs.server

import kotlinx.serialization.json.*
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.*
import java.io.File

class BackendServer(private val dir: File = File("stubs/server")) : Dispatcher() {
    val server = MockWebServer().also { it.dispatcher = this }

    fun start() = server.url("/").toString()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val name = request.requestUrl!!.encodedPath.substringAfterLast('/')
        val file = File(dir, "$name.json")
        if (!file.exists()) return MockResponse().setResponseCode(404)
        if (name != "room-index") return MockResponse().setBody(file.readText())
        val form = "http://form/?${request.body.copy().readUtf8()}".toHttpUrl()
        val size = form.queryParameter("pageSize")!!.toInt()
        val rooms = Json.parseToJsonElement(file.readText()).jsonObject["records"]!!.jsonArray
        val page = rooms.drop((form.queryParameter("pageNum")!!.toInt() - 1) * size).take(size)
        return MockResponse().setBody(buildJsonObject { put("records", JsonArray(page)); put("total", rooms.size) }.toString())
    }
}
