/*
 * Part of the stand-in for the app's server (see StubServer): categories, screeners, titles and their
 * hierarchy, the spotlight, My List, user preferences and play positions.
 */
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun StubServer.title(id: Int): JsonObject? = objects("titles").firstOrNull { it["TitleId"].asInt == id }

fun StubServer.children(id: Int): List<JsonObject> =
    objects("titles").filter { it["ParentTitleId"]?.asInt == id }.sortedBy { it["SequenceId"].asInt }

/** The user's own list of a per-user section ("positions", "myList", ...), made on first use. */
fun StubServer.userList(section: String, r: Request): JsonArray =
    data[section].asJsonObject.let { it[r.userId.toString()]?.asJsonArray ?: JsonArray().also { list -> it.add(r.userId.toString(), list) } }

/** A title as the app reads it: its parent, whether it is in the user's list, and the user's position on each asset. */
fun StubServer.titleFor(id: Int, r: Request): JsonObject? {
    val title = title(id)?.deepCopy() ?: return null
    title.remove("ParentTitleId")?.let { parentId -> title(parentId.asInt)?.let { parent -> title.add("Parent", parentOf(parent)) } }
    title.addProperty("IsInPlaylist", userList("myList", r).any { it.asInt == id })
    val positions = userList("positions", r).map { it.asJsonObject }
    for (name in listOf("Screeners", "Extras")) title[name].asJsonArray.forEach { asset ->
        asset.asJsonObject.addProperty("ElapsedSeconds", positions.firstOrNull { it["AssetId"].asInt == asset.asJsonObject["AssetId"].asInt }?.get("ElapsedSeconds")?.asInt ?: 0)
    }
    title.addProperty("TotalCount", children(id).size)
    title.addProperty("ItemCount", children(id).size)
    return title
}

private fun StubServer.parentOf(parent: JsonObject): JsonObject = JsonObject().apply {
    for (key in listOf("TitleId", "SequenceId", "ProductTypeId", "TitleName", "UnsortedTitleName", "TitleDescription1", "TitleDescription2",
        "BackgroundUrl", "WprId", "ProductId", "ReleaseDate", "ThumbnailUrl", "ReleaseYear")) add(key, parent[key])
    parent["ParentTitleId"]?.let { grand -> title(grand.asInt)?.let { add("Parent", parentOf(it)) } }
}

internal fun StubServer.registerBrowse() {
    route("POST", "/api/User/Preferences/Get") { r -> items(userList("preferences", r).toList()) }
    route("POST", "/api/v2/mobile/screeners/activities") { r -> items(userList("positions", r).toList()) }
    route("GET", "/api/v3/mobile/spotlight/get") { r ->
        result(mapOf("Billboards" to (data["spotlights"].asJsonObject[r.query["id"]] ?: JsonArray())))
    }
    route("GET", "/api/v2/mobile/screeners/categories") { r ->
        val categories = objects("categories").map { category ->
            val ids = category["TitleIds"].asJsonArray.map { it.asInt }
            JsonObject().apply {
                add("CategoryId", category["CategoryId"]); add("Name", category["Name"]); addProperty("TotalCount", ids.size)
                add("Screeners", gson.toJsonTree(ids.take(10).mapNotNull { titleFor(it, r) }))
            }
        }
        items(page(categories, r), categories.size)
    }
}
