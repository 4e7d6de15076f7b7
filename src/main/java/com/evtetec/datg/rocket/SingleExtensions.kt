package com.evtetec.datg.rocket

import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject

/**
 * Returns json from response body
 * @throws RocketException when Response body is null
 */
fun Single<Response>.json(): Single<JSONObject> {
    // A null body throws RocketException inside map, so subscribers receive it through onError.
    return map { response ->
        val bytes = response.body
        bytes?.run {
            this.decodeJsonObject()
        } ?: throw RocketException("Response body is null: $response")
    }
}

/**
 * Returns jsonArray from response body
 * @throws RocketException when Response body is null
 */
fun Single<Response>.jsonArray(): Single<JSONArray> {
    return map { response ->
        val bytes = response.body
        bytes?.run {
            this.decodeJsonArray()
        } ?: throw RocketException("Response body is null: $response")
    }
}

/**
 * Returns model object from response body type [T]
 */
fun <T : Any> Single<Response>.model(clazz: Class<T>): Single<T> {
    // [T] needs a public constructor taking a single JSONObject, otherwise getConstructor throws
    // and the Single errors.
    return json().map { json ->
        clazz.getConstructor(JSONObject::class.java).newInstance(json)
    }
}

/**
 * Fetch model object from response body type [T], apply modifications inside [func]
 */
fun <T : Any> Single<Response>.model(clazz: Class<T>, func: T.() -> Unit): Single<Response> {
    // The model is built and [func] runs on it only for its side effects; downstream still
    // receives the original response.
    return map { response ->
        val json = response.body.decodeJsonObject() ?: throw RocketException("Response body is null: $response")
        val model = clazz.getConstructor(JSONObject::class.java).newInstance(json)
        model.apply(func)
        response
    }
}

/**
 * Return a list of objects type [T] built from the array that [func] selects in the response json
 */
fun <T : Any> Single<Response>.models(clazz: Class<T>, func: JSONObject.() -> JSONArray): Single<List<T>> {
    return json().map { json ->
        val jsonArray = func.invoke(json)
        val list = mutableListOf<T>()
        for (i in 0 until jsonArray.length()) {
            // Every element must be a JSON object, otherwise getJSONObject throws and the whole
            // list fails. An empty array yields an empty list.
            val itemJson = jsonArray.getJSONObject(i)
            list += clazz.getConstructor(JSONObject::class.java)
                    .newInstance(itemJson)
        }
        list
    }
}


/**
 * Return a list of objects list type [T]
 */
fun <T : Any> Single<Response>.models(clazz: Class<T>): Single<List<T>> {
    return jsonArray().map { jsonArray ->
        val list = mutableListOf<T>()
        for (i in 0 until jsonArray.length()) {
            val itemJson = jsonArray.getJSONObject(i)
            list += clazz.getConstructor(JSONObject::class.java)
                    .newInstance(itemJson)
        }
        list
    }
}
