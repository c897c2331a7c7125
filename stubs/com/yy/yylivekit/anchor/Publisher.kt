// Stand-in for the live kit's publisher: answers with the video params that the host set.
package com.yy.yylivekit.anchor

data class VideoParams(val width: Int, val height: Int, val frameRate: Int, val bitRate: Int, val encodeId: Int)

object Publisher {
    var availableVideoParams: Set<VideoParams> = emptySet()

    fun getInstance() = this

    fun getAvailableVideoParams(callback: (Set<VideoParams>) -> Unit) = callback(availableVideoParams)
}
