/*
 * Sends one HTTP request through HttpURLConnection and turns the outcome into a Response value
 * instead of throwing. send resolves the URL, sets the timeouts and method, and writes the body
 * for POST. It then connects and sorts the result by status code, reading 200 and 202 bodies
 * through parseResult. Any exception becomes ResponseDataReadError, and the finally block hands
 * the connection to closeConnection. urlForLog carries the resolved URL into the debug text built
 * during writePostData.
 */
package com.eltenix.analytics.internal.network.request.platform

import com.eltenix.analytics.internal.backend.repository.contentbuilder.IRequestContent
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.network.IRequest
import com.eltenix.analytics.internal.network.Response
import com.eltenix.analytics.internal.network.request.RequestType
import com.eltenix.analytics.internal.utils.JsonPretty
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Objects

internal class PlatformRequest constructor(
    private val urlBuilder: IUrl,
    private val type: RequestType,
    private val requestContent: IRequestContent,
    private val requestIdentifier: String,
) : IRequest {
    companion object {
        /**
         * Timeouts are in milliseconds: 60 s to establish the connection and 10 s for each
         * blocking read.
         */
        private const val CONNECTION_TIMEOUT_MS = 60000

        private const val READ_TIMEOUT_MS = 10000

        private const val DEFAULT_BUFFER_SIZE = 4096

        private const val POST_REQUEST = "POST"

        private const val GET_REQUEST = "GET"
    }

    /**
     * send sets this before writing the body, so the POST log shows the URL.
     */
    private var urlForLog: URL? = null

    /**
     * Each header becomes a tab-indented "key: value" line, and lines are joined with a comma and
     * newline. The UUID line is left out when requestIdentifier is empty.
     */
    private fun aggregateLogString(type: RequestType, requestContent: IRequestContent, contentType: String): String =
        StringBuilder().apply {
            val headers = requestContent.header
                .map {
                    "\t\t${it.key}: ${it.value}"
                }.joinToString(",\n")

            val encodedHeaders = requestContent.base64Headers
                .map {
                    "\t\t${it.key}: ${it.value}"
                }.joinToString(",\n")

            val uuid = if (requestIdentifier.isNotEmpty()) " Content UUID: $requestIdentifier\n" else ""
            append("[Network Module] \n")
            append(" Method: ${type.name}\n")
            append(" URL: $urlForLog\n")
            append(" Content-type: $contentType\n")
            append(" Headers: \n$headers\n")
            append(" EncodedHeaders: \n$encodedHeaders\n")
            append("$uuid Content: ${JsonPretty.toPrettyJson(requestContent.prettyJson)}\n")
        }.toString()

    /**
     * An IOException while reading the body comes back as ResponseDataReadError here, so send's
     * catch never sees it.
     */
    private fun parseResult(stream: InputStream): Response {
        return try {
            Response.ResponseResult(read(stream))
        } catch (ioException: IOException) {
            Response.ResponseDataReadError(ioException.message)
        }
    }

    private fun read(input: InputStream): String {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val bytes = ByteArrayOutputStream()
        var read: Int
        // All chunks are collected before decoding, so a multi-byte UTF-8 character split across
        // two reads still decodes correctly.
        while (input.read(buffer).also { read = it } > 0) {
            bytes.write(buffer, 0, read)
        }

        return String(bytes.toByteArray(), charset = Charsets.UTF_8)
    }

    private fun writePostData(connection: HttpURLConnection, type: RequestType) {
        // Empty content sends the POST with no body, no Content-type and no base64 headers, and
        // nothing is logged.
        if (requestContent.isEmpty()) {
            return
        }

        val content = requestContent.content
        // A non-null exceptionMessage only logs a warning, and content.data is still written.
        content.exceptionMessage?.let {
            Logger.warning("$it Try sent raw json")
        }
        connection.setRequestProperty("Content-type", content.contentType)
        requestContent.base64Headers.forEach {
            connection.setRequestProperty(it.key, it.value)
        }

        Logger.debug(aggregateLogString(type, requestContent, content.contentType))
        // Headers must be set before outputStream is requested, because that call opens the
        // connection and later property changes are rejected.
        connection.doOutput = true
        connection.outputStream.write(content.data)
        connection.outputStream.flush()
        connection.outputStream.close()
    }

    private fun closeConnection(httpURLConnection: HttpURLConnection) {
        try {
            // Closes errorStream for status 400 and above, otherwise inputStream. Exceptions are
            // swallowed so that disconnect still runs.
            if (httpURLConnection.responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                httpURLConnection.errorStream?.apply { close() }
            } else {
                httpURLConnection.inputStream?.apply { close() }
            }
        } catch (exc: Exception) {
        }
        httpURLConnection.disconnect()
    }

    override fun send(): Response {
        var httpURLConnection: HttpURLConnection? = null
        return try {
            val url = urlBuilder.url
            urlForLog = url
            val connection = url.openConnection()
            if (connection is HttpURLConnection) httpURLConnection = connection
            // openConnection can return a URLConnection that is not HTTP, for example for a file:
            // URL. In that case ResponseConnectionNull is returned.
            val connect = httpURLConnection ?: return Response.ResponseConnectionNull
            with(connect) {
                readTimeout = READ_TIMEOUT_MS
                connectTimeout = CONNECTION_TIMEOUT_MS
                // Any type other than POST is sent as GET.
                if (type == RequestType.POST) {
                    requestMethod = POST_REQUEST
                    writePostData(connect, type)
                } else {
                    requestMethod = GET_REQUEST
                }
            }
            // If writePostData already opened the connection, this call is ignored.
            connect.connect()

            // Status 422 is answered with DoNotRetryIdentification before the general status
            // handling.
            if (connect.responseCode == 422) {
                return Response
                    .DoNotRetryIdentification(responseCode = connect.responseCode)
            }

            when (connect.responseCode) {
                // Only 200 and 202 count as success. For example, 201 or 204 becomes ResponseError
                // carrying the code and message, and a null responseMessage throws and ends in the
                // catch.
                HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_ACCEPTED -> connect.inputStream?.let {
                    parseResult(it)
                } ?: Response.ResponseInputNull

                else -> Response.ResponseError(
                    responseCode = connect.responseCode,
                    responseMessage = Objects.requireNonNull(connect.responseMessage)
                )
            }
        } catch (e: Exception) {
            // This also converts URISyntaxException from url and socket timeouts into
            // ResponseDataReadError.
            httpURLConnection?.disconnect()
            return Response.ResponseDataReadError(
                exceptionMessage = e.message
            )
        } finally {
            // This runs after every return in the try, so on success the stream is closed only
            // after parseResult has read it.
            httpURLConnection?.apply { closeConnection(this) }
        }
    }
}
