/*
 * Part of the stand-in for the app's server (see StubServer): title search with facet groups, autocomplete,
 * the search criteria fields, and the user's saved searches with the curated ones.
 */
package stub.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** A title's values in a facet group (the group's Name is the facets' CategoryType). */
private fun StubServer.facetValues(title: JsonObject, group: String): List<String> = when (group) {
    "HasScreeners" -> if (title["Screeners"].asJsonArray.size() > 0) listOf("true") else emptyList()
    "AwardsWinnersOnly" -> if (array("awardWinners").any { it.asInt == title["TitleId"].asInt }) listOf("true") else emptyList()
    "Languages" -> data["titleLanguages"].asJsonObject[title["TitleId"].asString]?.asJsonArray?.map { it.asString }.orEmpty()
    "ReleaseYear" -> listOfNotNull(title["ReleaseYear"]?.asInt?.takeIf { it > 0 }?.toString())
    else -> listOfNotNull(title[group]?.asString)
}

/** Titles whose chosen fields (all fields when none is chosen) hold the keyword, ignoring case. */
private fun StubServer.keywordMatches(keyword: String, fieldIds: List<Int>): List<JsonObject> {
    val fields = objects("searchFields").filter { fieldIds.isEmpty() || it["Field"].asInt in fieldIds }.map { it["Property"].asString }
    return objects("titles").filter { title -> keyword.isBlank() || fields.any { title[it]?.asString.orEmpty().contains(keyword.trim(), true) } }
}

/** The groups in the data file's order, each with its facets counted over [titles] and marked as [selected] asks. */
private fun StubServer.facetGroups(titles: List<JsonObject>, selected: Map<String, Set<String>>): List<JsonObject> =
    objects("searchFacetGroups").map { group ->
        val name = group["Name"].asString
        val names = data["searchFacetNames"].asJsonObject[name]?.asJsonObject
        val counts = titles.flatMap { facetValues(it, name) }.groupingBy { it }.eachCount()
        val values = (counts.keys + names?.keySet().orEmpty()).sortedWith(compareBy({ it.toIntOrNull() ?: Int.MAX_VALUE }, { it }))
        group.deepCopy().apply {
            add("Facets", gson.toJsonTree(values.map { value ->
                mapOf("Value" to value, "DisplayName" to (names?.get(value)?.asString ?: value), "Count" to (counts[value] ?: 0),
                    "CategoryType" to name, "Selected" to (value in selected[name].orEmpty()))
            }))
        }
    }

/** A saved search as the app reads it: its criteria parsed from the Payload into Filters. */
private fun savedSearchFor(search: JsonElement, curated: Boolean): JsonObject = search.asJsonObject.deepCopy().apply {
    addProperty("IsCurated", curated)
    add("Filters", JsonParser.parseString(this["Payload"].asString))
}

internal fun StubServer.registerSearch() {
    route("POST", "/api/v3/mobile/screeners/search") { r ->
        val body = r.json.asJsonObject
        val fieldIds = body["Fields"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt }.orEmpty()
        val facets = body["Facets"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        val selected = facets.groupBy({ it["CategoryType"].asString }, { it["Value"].asString }).mapValues { it.value.toSet() }
        val includeNoYear = body["IncludeNoReleaseYear"]?.asBoolean ?: true
        val found = keywordMatches(body["Keyword"]?.takeIf { !it.isJsonNull }?.asString.orEmpty(), fieldIds)
        val matching = found.filter { title ->
            val years = facetValues(title, "ReleaseYear")
            (if (years.isEmpty()) includeNoYear else selected["ReleaseYear"]?.let { years.first() in it } ?: true) &&
                selected.filterKeys { it != "ReleaseYear" }.all { (group, values) -> facetValues(title, group).any { it in values } }
        }
        val pageSize = body["PageSize"]?.asInt ?: 10
        val items = matching.drop((body["PageIndex"]?.asInt ?: 0) * pageSize).take(pageSize).mapNotNull { titleFor(it["TitleId"].asInt, r) }
        json(mapOf("TotalItemCount" to matching.size, "Groups" to facetGroups(found, selected), "Items" to items, "HasError" to false))
    }
    route("GET", "/api/v3/mobile/screeners/search/autocomplete") { r ->
        val query = r.query["query"].orEmpty().trim()
        val names = if (query.isEmpty()) emptyList() else objects("titles").map { it["TitleName"].asString }.filter { it.contains(query, true) }.distinct()
        items(names.take(10).map { gson.toJsonTree(mapOf("Key" to it)) })
    }
    // The criteria as the app reads them: a JSON string of the fields, under Result.
    route("GET", "/api/v3/mobile/screeners/search/fields") {
        result(gson.toJson(objects("searchFields").map { mapOf("Name" to it["Name"].asString, "Field" to it["Field"].asInt, "Selected" to it["Selected"].asBoolean) }))
    }
    // The user's own saved searches first, then the curated ones (the app lists curated searches from the end).
    route("GET", "/api/v3/mobile/screeners/search/get") { r ->
        items(userList("savedSearches", r).map { savedSearchFor(it, false) } + array("curatedSearches").map { savedSearchFor(it, true) })
    }
    route("POST", "/api/v3/mobile/screeners/search/set") { r ->
        val body = r.json.asJsonObject
        val list = userList("savedSearches", r)
        val id = body["Id"]?.takeIf { !it.isJsonNull }?.asInt
        val existing = list.map { it.asJsonObject }.firstOrNull { it["Id"].asInt == id }
        if (existing != null) {
            existing.add("Name", body["Name"]); existing.add("Payload", body["Payload"])
        } else {
            val all = data["savedSearches"].asJsonObject.entrySet().flatMap { it.value.asJsonArray } + array("curatedSearches")
            list.add(JsonObject().apply {
                addProperty("Id", (all.maxOfOrNull { it.asJsonObject["Id"].asInt } ?: 0) + 1)
                add("Name", body["Name"]); add("Payload", body["Payload"])
                addProperty("CreatedDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
            })
        }
        result(true)
    }
    // An Id deletes that saved search; a null Id deletes all of the user's own (curated ones stay).
    route("POST", "/api/v3/mobile/screeners/search/delete") { r ->
        val id = r.json.asJsonObject["Id"]?.takeIf { !it.isJsonNull }?.asInt
        val list = userList("savedSearches", r)
        val keep = list.filter { id != null && it.asJsonObject["Id"].asInt != id }
        while (list.size() > 0) list.remove(0)
        keep.forEach { list.add(it) }
        result(true)
    }
}
