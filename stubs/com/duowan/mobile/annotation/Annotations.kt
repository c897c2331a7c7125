// Stand-in for the union-PC bridge library's annotations and method descriptions (not served by any registry).
package com.duowan.mobile.annotation

/** A union-to-PC call. */
annotation class Union2PC

/** A PC-to-union callback. */
annotation class PC2Union

/** One bridge method: its interface, the method, and its arguments by position. */
class BridgeMethodProperties(
    val className: String,
    val clsSimpleName: String,
    val methodName: String,
    val pcMethodName: String,
    val paramProperties: HashMap<Int, ParamProperties>
)

class ParamProperties(val name: String, val type: String)
