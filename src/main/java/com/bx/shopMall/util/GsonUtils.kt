package com.bx.shopMall.util

import com.google.gson.Gson
import com.google.gson.JsonParser

class GsonUtils private constructor() {
    private val gson = Gson()

    fun beanToJson(bean: Any?): String = gson.toJson(bean)

    fun <T> jsonTobean(json: String?, type: Class<T>): T? = gson.fromJson(json, type)

    /** The items of a JSON array as beans; an empty list for empty text. */
    fun <T> jsonToList(json: String?, type: Class<T>): MutableList<T> {
        val list = ArrayList<T>()
        if (json.isNullOrEmpty()) return list
        JsonParser().parse(json).asJsonArray.forEach { list.add(gson.fromJson(it, type)) }
        return list
    }

    companion object {
        private val instance = GsonUtils()

        @JvmStatic
        fun getInsatance() = instance
    }
}
