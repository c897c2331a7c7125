// Stand-in for the union-PC bridge library (not served by any registry): the service that the PC's messages start.
package com.duowan.mobile.unionpcbridge.bridge.receiver

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.duowan.mobile.unionpcbridge.bridge.msghandler.PC2UnionMethods

/**
 * A start intent names the method under [METHOD] and carries each argument under its parameter
 * name; they are handed on keyed by position.
 */
class PCMessageService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val method = intent?.getStringExtra(METHOD) ?: return START_NOT_STICKY
        val params = HashMap<Int, Any?>()
        PC2UnionMethods.pc2UnionMethods.firstOrNull { it.pcMethodName == method }?.paramProperties?.forEach { (position, param) ->
            params[position] = intent.extras?.get(param.name)
        }
        PC2UnionMethods.receivePCMsg?.onReceivePCMsg(method, params)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        PC2UnionMethods.receivePCMsg?.onClear()
    }

    companion object {
        const val METHOD = "method"
    }
}
