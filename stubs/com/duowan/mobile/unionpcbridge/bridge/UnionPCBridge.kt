// Stand-in for the union-PC bridge library (not served by any registry): sends union-to-PC calls to the PC program.
package com.duowan.mobile.unionpcbridge.bridge

import android.app.Application
import com.duowan.mobile.unionpcbridge.bridge.send.datafactory.Union2PCMethods
import java.lang.reflect.Proxy

object UnionPCBridge {
    /** The PC program that the host connected; init fails while there is none. */
    @JvmField
    var pcProgram: PCProgram? = null

    private var application: Application? = null
    private var packageName = ""
    private var action: String? = null

    fun init(application: Application, packageName: String, action: String) {
        checkNotNull(pcProgram) { "no PC program connected" }
        this.application = application
        this.packageName = packageName
        this.action = action
    }

    fun getApplication(): Application? = application

    fun getPackageName() = packageName

    /**
     * Each call on the returned interface goes to the PC as the Union2PCMethods entry with the same
     * class, method name and number of arguments.
     */
    fun <T> getPcImpl(cls: Class<T>): T? {
        if (application == null) return null
        return cls.cast(Proxy.newProxyInstance(cls.classLoader, arrayOf(cls)) { _, method, args ->
            val count = args?.size ?: 0
            val entry = Union2PCMethods.union2PCMethods.first {
                it.className == cls.name && it.methodName == method.name && it.paramProperties.size == count
            }
            val named = (0 until count).associate { entry.paramProperties.getValue(it).name to args!![it] }
            checkNotNull(pcProgram) { "no PC program connected" }.receive(entry.clsSimpleName, entry.pcMethodName, named)
            null
        })
    }
}
