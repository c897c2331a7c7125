// Stand-in for the host app's co-host video view interface and mixture setting.
package com.yy.mobile.pluginstartlive.lianmai.ui

interface ILianmaiVideoView {
    fun resume() {}
    fun pause() {}
    fun release() {}
    fun initVideoView() {}
    fun toLianMaiMode() {}
    fun toUnLianMaiMode() {}
}

object VideoMixtureManager {
    var videoNeedMixture = true

    fun getInstance() = this
}
