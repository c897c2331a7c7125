// Stand-in for Darts, the host app's dependency lookup: a small working replacement.
package com.yy.android.sniper.api.darts

class Darts(private val singleton: Boolean, private val innerClass: InnerClass<*>) {
    interface InnerClass<T> {
        fun getImplInstance(): T
    }

    private var instance: Any? = null

    fun get(): Any? = if (!singleton) innerClass.getImplInstance() else instance ?: innerClass.getImplInstance().also { instance = it }
}

object DartsApi {
    /** Every registered implementation, by the interface that it is looked up by. */
    val registry = HashMap<Class<*>, Darts>()

    fun init(factory: DartsFactory) {
        registry.putAll(factory.getDartsMap())
    }

    fun init(dartsList: List<Map<Class<*>, Darts>>) {
        dartsList.forEach { registry.putAll(it) }
    }

    fun <T> getDartsNullable(cls: Class<T>): T? = cls.cast(registry[cls]?.get())
}
