/*
 * Part of the stand-in for the app's server (see StubServer): the sign-in page and its own sign-in
 * endpoint, user info, token refresh, the login settings, language mappings, placeholder images and
 * the policy pages.
 */
package stub.server

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import javax.imageio.ImageIO

/** The SignInModel form of a data-file user: everything but the password. */
fun signInModel(user: JsonObject): JsonObject = user.deepCopy().apply { remove("password") }

internal fun StubServer.registerAuth() {
    // The login page at PortalsManager's login URL: a plain form; the real page hands the session token to the app.
    route("GET", "/auth/mobilesignin", auth = false) {
        text("<html><body><h1>Sign in</h1><form method='post' action='/stub/signin'>" +
            "<input name='email'/><input name='password' type='password'/><button>Sign in</button></form></body></html>")
    }
    // What the page does with a user's email and password (JSON, or the page's form fields): the FF3_Session_Token value, or a refusal.
    route("POST", "/stub/signin", auth = false) { r ->
        val form = if (r.headers["content-type"].orEmpty().startsWith("application/x-www-form-urlencoded"))
            r.body.split('&').associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        else r.json.asJsonObject.entrySet().associate { it.key to it.value.asString }
        val user = user(form["email"].orEmpty())
        if (user == null || user["password"].asString != form["password"]) {
            json(mapOf("Message" to "The email or password is incorrect."), 401)
        } else {
            json(JsonObject().apply { add("token", issueToken(user)); add("applicationId", user["ApplicationId"]) })
        }
    }
    // without the marketing message (as a user without one has it) once the user's preferences hold its id with "false" ("do not show")
    route("POST", "/api/v3/mobile/auth/userinfo") { r ->
        result(signInModel(r.user!!).apply {
            if (userList("preferences", r).any { it.asJsonObject["ApplicationUserPreferenceId"] == this["MarketingMessageId"] && it.asJsonObject["PreferenceValue"] == JsonPrimitive("false") }) {
                addProperty("MarketingMessage", ""); addProperty("MarketingMessageId", 0)
            }
        })
    }
    route("POST", "/api/auth/RefreshToken", auth = false) { r ->
        val user = userOfRefreshToken(r.json.asJsonObject["RefreshToken"]?.asString.orEmpty())
        if (user == null) json(mapOf("httpStatusCode" to 401), 401) else json(mapOf("httpStatusCode" to 200, "result" to issueToken(user)))
    }
    route("GET", "/mobile/settings", auth = false) { json(data["settings"]) }
    route("GET", "/config/languagemappings.json", auth = false) { json(data["languageMappings"]) }
    route("GET", "/images/*", auth = false) { r -> Response(200, "image/png", placeholder(r.path)) }
    route("GET", "/policies/*", auth = false) { r -> text("<html><body><h1>${r.path.substringAfterLast('/').substringBefore('.')}</h1></body></html>") }
}

/** A plain image in one solid colour taken from its name, so that different images look different. */
private fun placeholder(name: String): ByteArray {
    val image = BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { color = Color(name.hashCode() or 0x404040); fillRect(0, 0, 160, 90); dispose() }
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
