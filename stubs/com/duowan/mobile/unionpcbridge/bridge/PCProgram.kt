// Stand-in for the PC program, a host program on the PC: prints and keeps what the bridge sends it,
// and makes the intents that its answers arrive as.
package com.duowan.mobile.unionpcbridge.bridge

import android.content.ComponentName
import android.content.Intent
import com.duowan.mobile.unionpcbridge.bridge.receiver.PCMessageService

class PCProgram {
    /** Each message as "ICameraPreview.startPreview()", in the order received. */
    val received = mutableListOf<String>()

    fun receive(clsSimpleName: String, method: String, args: Map<String, Any?>) {
        val line = "$clsSimpleName.$method(" + args.entries.joinToString { "${it.key}=${it.value}" } + ")"
        received += line
        println("PC <- $line")
    }

    /** The PC's answer: the method and its arguments by name (Int or String), for PCMessageService. */
    fun answer(method: String, vararg args: Pair<String, Any>): Intent {
        val intent = Intent("com.duowan.mobile.unionpcbridge.PC2Union")
            .setComponent(ComponentName(UnionPCBridge.getPackageName(), PCMessageService::class.java.name))
            .putExtra(PCMessageService.METHOD, method)
        args.forEach { (name, value) -> if (value is Int) intent.putExtra(name, value) else intent.putExtra(name, value as String) }
        return intent
    }
}
