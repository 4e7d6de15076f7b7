/*
 * Part of the stand-in for the app's server (see StubServer): categories, screeners, titles and their
 * hierarchy, the spotlight, My List, user preferences and play positions. Data key "holdSpotlight": the users whose
 * spotlight answers after their categories (up to 3 seconds).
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
    val title = title(id)?.deepCopy()?.let(::described) ?: return null
    title.remove("ParentTitleId")?.let { parentId -> title(parentId.asInt)?.let { parent -> title.add("Parent", parentOf(parent)) } }
    title.addProperty("IsInPlaylist", userList("myList", r).any { it.asInt == id })
    val positions = userList("positions", r).map { it.asJsonObject }
    for (name in listOf("Screeners", "Extras")) title[name].asJsonArray.map { it.asJsonObject }.forEach { asset ->
        val elapsed = positions.firstOrNull { it["AssetId"].asInt == asset["AssetId"].asInt }?.get("ElapsedSeconds")?.asInt ?: 0
        asset.addProperty("ElapsedSeconds", elapsed)
        asset.addProperty("IsWatchedCompletely", elapsed >= asset["RuntimeTotal"].asInt)
    }
    title.addProperty("TotalCount", children(id).size)
    title.addProperty("ItemCount", children(id).size)
    return title
}

/**
 * The app shows TitleDescription1 (the feature's or series' name) and TitleDescription2 (the season's or episode's
 * name, or a top title's genre) and reads them as non-empty: blank ones in the data are filled so.
 */
private fun StubServer.described(shown: JsonObject): JsonObject = shown.apply {
    fun top(t: JsonObject): JsonObject = t["ParentTitleId"]?.let { title(it.asInt) }?.let(::top) ?: t
    if (this["TitleDescription1"]?.asString.isNullOrBlank()) addProperty("TitleDescription1", top(this)["TitleName"].asString)
    if (this["TitleDescription2"]?.asString.isNullOrBlank()) add("TitleDescription2", if (has("ParentTitleId")) this["TitleName"] else this["Genres"])
}

private fun StubServer.parentOf(stored: JsonObject): JsonObject = JsonObject().apply {
    val parent = described(stored.deepCopy())
    for (key in listOf("TitleId", "SequenceId", "ProductTypeId", "TitleName", "UnsortedTitleName", "TitleDescription1", "TitleDescription2",
        "BackgroundUrl", "WprId", "ProductId", "ReleaseDate", "ThumbnailUrl", "ReleaseYear")) add(key, parent[key])
    parent["ParentTitleId"]?.let { grand -> title(grand.asInt)?.let { add("Parent", parentOf(it)) } }
}

/** The titles a category lists: its own TitleIds, or for a per-user category ("Source") the user's My List or recently played titles. */
private fun StubServer.categoryTitleIds(category: JsonObject, r: Request): List<Int> = when (category["Source"]?.asString) {
    "myList" -> userList("myList", r).map { it.asInt }
    "positions" -> userList("positions", r).mapNotNull { p -> titleOfAsset(p.asJsonObject["AssetId"].asInt)?.get("TitleId")?.asInt }.distinct()
    else -> category["TitleIds"].asJsonArray.map { it.asInt }
}

fun StubServer.titleOfAsset(assetId: Int): JsonObject? = objects("titles").firstOrNull { t ->
    listOf("Screeners", "Extras").any { name -> t[name].asJsonArray.any { it.asJsonObject["AssetId"].asInt == assetId } }
}

/** The playable titles under [id] (itself for a title with screeners; else its descendants with screeners), as My List's children. */
private fun StubServer.leaves(id: Int): List<Int> =
    if (title(id)!!["Screeners"].asJsonArray.size() > 0) listOf(id) else children(id).flatMap { leaves(it["TitleId"].asInt) }

private fun StubServer.playlistItem(id: Int, r: Request, withChildren: Boolean): JsonObject? = titleFor(id, r)?.apply {
    add("PlaylistItems", gson.toJsonTree(if (withChildren) leaves(id).mapNotNull { titleFor(it, r) } else emptyList()))
}

/**
 * Holds the spotlight of a user in data "holdSpotlight" (user ids) until a second after their categories have been answered
 * (asked since their preferences), up to 3 seconds: the spotlight that the sign-in asks beside the categories answers after them.
 */
private fun StubServer.holdSpotlight(r: Request) {
    var until = System.currentTimeMillis() + 3_000
    fun last(path: String) = requests.indexOfLast { it.path == path && it.user?.get("UserId")?.asInt == r.userId }
    while (data["holdSpotlight"]?.asJsonArray?.any { it.asInt == r.userId } == true && System.currentTimeMillis() < until) {
        // the second lets the categories' answer reach the app first
        if (last("/api/v2/mobile/screeners/categories") > last("/api/User/Preferences/Get")) until = minOf(until, System.currentTimeMillis() + 1_000)
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") (this as java.lang.Object).wait(50) // other requests go on meanwhile
    }
}

internal fun StubServer.registerBrowse() {
    route("POST", "/api/User/Preferences/Get") { r -> items(userList("preferences", r).toList()) }
    route("POST", "/api/v2/mobile/screeners/activities") { r -> items(userList("positions", r).toList()) }
    route("GET", "/api/v3/mobile/spotlight/get") { r ->
        holdSpotlight(r)
        result(mapOf("Billboards" to (data["spotlights"].asJsonObject[r.query["id"]] ?: JsonArray())))
    }
    route("GET", "/api/v2/mobile/screeners/categories") { r ->
        val categories = objects("categories").map { category ->
            val ids = categoryTitleIds(category, r)
            JsonObject().apply {
                add("CategoryId", category["CategoryId"]); add("Name", category["Name"]); addProperty("TotalCount", ids.size)
                add("Screeners", gson.toJsonTree(ids.take(10).mapNotNull { titleFor(it, r) }))
            }
        }
        items(page(categories, r), categories.size)
    }
    route("GET", "/api/v2/mobile/screeners/screeners") { r ->
        val category = objects("categories").firstOrNull { it["CategoryId"].asString == r.query["categoryId"] }
        val ids = category?.let { categoryTitleIds(it, r) }.orEmpty()
        items(page(ids, r).mapNotNull { titleFor(it, r) }, ids.size)
    }
    route("GET", "/api/v2/mobile/screeners/screener") { r ->
        val assetId = r.query["assetId"]?.toIntOrNull() ?: -1
        // the title that holds the asset, with that asset as its only screener
        val title = titleOfAsset(assetId)?.let { titleFor(it["TitleId"].asInt, r) }?.apply {
            add("Screeners", JsonArray().also { list -> (this["Screeners"].asJsonArray + this["Extras"].asJsonArray).filter { it.asJsonObject["AssetId"].asInt == assetId }.forEach(list::add) })
        }
        items(listOfNotNull(title))
    }
    route("GET", "/api/v2/mobile/screeners/hierarchy") { r ->
        items(children(r.query["titleId"]?.toIntOrNull() ?: -1).mapNotNull { titleFor(it["TitleId"].asInt, r) })
    }
    route("GET", "/api/v2/mobile/screeners/titledetails") { r ->
        result(titleFor(r.query["titleId"]?.toIntOrNull() ?: -1, r)?.apply {
            if (!has("TitleTalents")) add("TitleTalents", JsonArray())
            addProperty("RunTime", this["Screeners"].asJsonArray.firstOrNull()?.asJsonObject?.get("RuntimeTotal")?.asInt ?: 0)
        })
    }
    route("GET", "/api/v2/mobile/screeners/playlist") { r -> items(userList("myList", r).mapNotNull { playlistItem(it.asInt, r, false) }) }
    route("POST", "/api/v2/mobile/screeners/playlist/title") { r ->
        items(r.json.asJsonObject["TitleIds"].asJsonArray.mapNotNull { playlistItem(it.asInt, r, true) })
    }
    route("POST", "/api/v2/mobile/screeners/playlist/add") { r ->
        val id = r.query["titleId"]!!.toInt()
        val list = userList("myList", r)
        if (title(id) == null) json(mapOf("HasError" to true), 404) else { if (list.none { it.asInt == id }) list.add(id); ok() }
    }
    route("DELETE", "/api/v2/mobile/screeners/playlist/remove") { r ->
        val id = r.query["titleId"]!!.toInt()
        userList("myList", r).let { list -> list.firstOrNull { it.asInt == id }?.let(list::remove) }
        ok()
    }
    // Stores each posted preference in the user's "preferences", by ApplicationUserPreferenceId (a new one keeps the posted code, or 0).
    route("POST", "/api/v2/mobile/screeners/preference/set") { r ->
        val stored = userList("preferences", r)
        r.json.asJsonObject["UserPreferences"].asJsonArray.map { it.asJsonObject }.forEach { posted ->
            val old = stored.map { it.asJsonObject }.firstOrNull { it["ApplicationUserPreferenceId"] == posted["ApplicationUserPreferenceId"] }
            val entry = old ?: JsonObject().also { stored.add(it); it.addProperty("UserPreferenceCode", 0) }
            posted.entrySet().forEach { (k, v) -> entry.add(k, v) }
        }
        ok()
    }
}
