// Stand-in for the host app's live-kit ids: the values that the host set.
package com.yy.mobile.uniondif

object LiveKitAppidManager {
    @JvmField
    var appid = 0

    @JvmField
    var sceneid = 0

    fun getLiveKitAppid() = appid

    fun getLiveKitSceneid() = sceneid
}
