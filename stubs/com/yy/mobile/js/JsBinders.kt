// Stand-in for the host app's JS binders: keeps the plug-ins that it is handed.
package com.yy.mobile.js

enum class JsBinders {
    INSTANCE;

    val plugins = mutableListOf<Any>()

    fun initPlugin(plugin: Any) {
        plugins += plugin
    }
}
