// Stand-in for the union-PC bridge library (not served by any registry): the union-to-PC table.
package com.duowan.mobile.unionpcbridge.bridge.send.datafactory

import com.duowan.mobile.annotation.BridgeMethodProperties

object Union2PCMethods {
    @JvmField
    var union2PCMethods: List<BridgeMethodProperties> = emptyList()

    fun setUnion2PCMethods(methods: List<BridgeMethodProperties>) {
        union2PCMethods = methods
    }
}
