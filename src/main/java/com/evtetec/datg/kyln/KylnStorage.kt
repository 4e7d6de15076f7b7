package com.evtetec.datg.kyln

interface KylnStorage {

    /**
     * Add an <Object> value to the storage
     *
     *@param key The key for the stored value
     *@param value The value to store. It has to be an Object
     *
     */
    fun put(key: String, value: Any)

    /**
     * Retrieve a stored value by a given key
     *
     * @param key The key for the stored value
     * @param classOfT The class where the stored JSON is going to be mapped
     */
    fun <T> get(key: String, classOfT: Class<T>): T?

    /**
     * Remove the stored value from a given key
     *
     * @param key The key for the value to remove
     */
    fun remove(key: String)

    /**
     * Removes file and its values.
     *
     * @return true if the file was deleted, false otherwise
     */
    fun clear(): Boolean
}
