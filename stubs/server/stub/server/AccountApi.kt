/*
 * Part of the stand-in for the app's server (see StubServer): the member search and emulation for
 * users allowed to emulate (action code 101; a member's roles from data "personas"), and the device
 * link by QR code or PIN (data "devicePins").
 */
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private fun canEmulate(user: JsonObject) = user["ApplicationActionIds"].asJsonArray.any { it.asJsonObject["ActionCode"].asInt == 101 }

private fun StubServer.member(userId: String?): JsonObject? = objects("members").firstOrNull { it["UserId"].asString == userId }

internal fun StubServer.registerAccount() {
    // Members whose user name or full name holds the posted UserName value.
    route("POST", "/api/user/membercrosssearch") { r ->
        if (!canEmulate(r.user!!)) return@route json(mapOf("HasError" to true), 403)
        val text = r.json.asJsonObject["UserSearchFields"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["Name"].asString == "UserName" }?.get("Value")?.asString.orEmpty()
        val found = objects("members").filter {
            text.isNotBlank() && ("${it["FirstName"].asString} ${it["LastName"].asString}".contains(text, true) || it["Username"].asString.contains(text, true))
        }.map {
            mapOf("UserId" to it["UserId"].asInt, "FullName" to "${it["FirstName"].asString} ${it["LastName"].asString}",
                "UserName" to it["Username"].asString, "DefaultPortal" to "screeningroom", "Persona" to (data["personas"].asJsonObject[it["UserId"].asString] ?: JsonArray()))
        }
        result(mapOf("MemberCrossSearchUser" to found, "TotalUserCount" to found.size, "TotalGroupCount" to 0))
    }
    // A token for the member, in RefreshToken's form (JWT path) or as the member's Emulation with it as SessionToken (v2 path);
    // userinfo with it answers the member.
    for (path in listOf("/api/auth/emulate", "/api/v2/mobile/auth/emulate")) route("GET", path) { r ->
        val member = member(r.query["userId"])
        if (!canEmulate(r.user!!) || member == null) json(mapOf("httpStatusCode" to 403), 403)
        else if (path == "/api/auth/emulate") json(mapOf("httpStatusCode" to 200, "result" to issueToken(member)))
        else result(signInModel(member).apply { addProperty("SessionToken", issueToken(member)["accessToken"].asString) })
    }
    // A PIN or scanned code the server knows links this device to the user; the links are kept in data "deviceLinks".
    for (version in listOf("v3", "v4")) route("POST", "/api/$version/mobile/auth/device/associate") { r ->
        val code = r.json.asJsonObject["qrcode"]?.asString.orEmpty()
        if (array("devicePins").none { it.asString == code }) json(mapOf("HasError" to true, "Message" to "Unknown code"), 400)
        else {
            if (!data.has("deviceLinks")) data.add("deviceLinks", JsonArray())
            array("deviceLinks").add(JsonObject().apply { addProperty("code", code); addProperty("UserId", r.userId) })
            ok()
        }
    }
}
