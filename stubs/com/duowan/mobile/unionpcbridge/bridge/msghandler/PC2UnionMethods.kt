// Stand-in for the union-PC bridge library (not served by any registry): the PC-to-union table and its receiver.
package com.duowan.mobile.unionpcbridge.bridge.msghandler

import com.duowan.mobile.annotation.BridgeMethodProperties

object PC2UnionMethods {
    @JvmField
    var pc2UnionMethods: List<BridgeMethodProperties> = emptyList()

    @JvmField
    var receivePCMsg: IReceivePCMsg? = null

    fun setReceivePCMsg(receiver: IReceivePCMsg) {
        receivePCMsg = receiver
    }
}
