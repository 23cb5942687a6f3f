// Stands in for the app's backend (the gw/... and cashless/... API behind its Retrofit services), which is not rebuilt:
// a local HTTP server on 127.0.0.1 that answers each path the services call, computed from the request and from what
// earlier requests stored in memory, in the Wire or JSON types the services declare.
package com.application.standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.wire.ProtoAdapter
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class StandInServer {

    class Call(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: ByteArray
    )

    class Reply(val code: Int, val type: String, val body: ByteArray)

    private val handlers = HashMap<String, (Call) -> Reply>()
    private var server: HttpServer? = null
    internal val gson = Gson()
    val routes = StandInRoutes(this).apply { register() }
    val editionRoutes = EditionRoutes(this).apply { register() }
    val startRoutes = StartRoutes(this).apply { register() }
    val homeRoutes = HomeRoutes(this).apply { register() }
    val profileRoutes = ProfileRoutes(this).apply { register() }
    val loginRoutes = LoginRoutes(this).apply { register() }
    val zcommonsRoutes = ZcommonsRoutes(this).apply { register() }
    val diningRoutes = DiningRoutes(this).apply { register() }
    val walletRoutes = WalletRoutes(this).apply { register() }
    val edFormRoutes = EdFormRoutes(this).apply { register() }
    val locationRoutes = LocationRoutes(this).apply { register() }
    val kit2Routes = Kit2Routes(this).apply { register() }
    val zformsRoutes = ZformsRoutes(this).apply { register() }
    val storiesRoutes = StoriesRoutes(this).apply { register() }
    val reviewRoutes = ReviewRoutes(this).apply { register() }
    val genericFormRoutes = GenericFormRoutes(this).apply { register() }
    val genericPageRoutes = GenericPageRoutes(this).apply { register() }
    val snippetRoutes = SnippetRoutes(this)
    val clickActionRoutes = ClickActionRoutes(this).apply { register() }
    val bookingRoutes = BookingRoutes(this).apply { register() }

    val baseUrl: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "not started" }.address.port}/"

    fun start(): StandInServer {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
                createContext("/") { exchange -> answer(exchange) }
                start()
            }
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    fun <Q, R> proto(path: String, request: ProtoAdapter<Q>, response: ProtoAdapter<R>, answer: (Q, Call) -> R) {
        handlers["POST $path"] = { call -> Reply(200, PROTO, response.encode(answer(request.decode(call.body), call))) }
    }

    fun <R> protoGet(path: String, response: ProtoAdapter<R>, answer: (Call) -> R) {
        handlers["GET $path"] = { call -> Reply(200, PROTO, response.encode(answer(call))) }
    }

    fun raw(method: String, path: String, answer: (Call) -> Reply) {
        handlers["$method $path"] = answer
    }

    fun json(method: String, path: String, answer: (JsonObject, Call) -> Any?) {
        handlers["$method $path"] = { call ->
            val text = call.body.toString(Charsets.UTF_8)
            val request = if (text.isBlank()) JsonObject() else gson.fromJson(text, JsonObject::class.java) ?: JsonObject()
            Reply(200, JSON, gson.toJson(answer(request, call)).toByteArray())
        }
    }

    private fun answer(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val call = Call(
            exchange.requestMethod,
            uri.path.trim('/'),
            uri.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            } ?: emptyMap(),
            exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.firstOrNull().orEmpty() },
            exchange.requestBody.use { it.readBytes() }
        )
        val reply = try {
            synchronized(handlers) {
                handlers["${call.method} ${call.path}"]?.invoke(call)
                    ?: Reply(404, TEXT, "no route for ${call.method} ${call.path}".toByteArray())
            }
        } catch (e: Exception) {
            Reply(400, TEXT, e.toString().toByteArray())
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.code, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    companion object {
        const val PROTO = "application/x-protobuf"
        const val JSON = "application/json; charset=UTF-8"
        const val TEXT = "text/plain; charset=UTF-8"
    }
}
