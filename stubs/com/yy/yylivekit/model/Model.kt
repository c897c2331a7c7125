// Stand-in for the live kit's models.
package com.yy.yylivekit.model

open class RemoteResult {
    class RemoteCameraResult : RemoteResult() {
        var status = 0
        override fun toString() = "RemoteCameraResult(status=$status)"
    }

    class RemotePublisherResult : RemoteResult() {
        var streamName = ""
        var status = 0
        override fun toString() = "RemotePublisherResult(streamName=$streamName, status=$status)"
    }

    class RemoteSubscribeResult : RemoteResult() {
        var appId = ""
        var streamName = ""
        var status = 0
        override fun toString() = "RemoteSubscribeResult(appId=$appId, streamName=$streamName, status=$status)"
    }
}

data class StreamName(val streamName: String)

data class StreamInfo(val type: Int, val audio: StreamName, val video: StreamName)

data class LiveInfo(val uid: Long, val micNo: Int, val isMix: Boolean, val streamInfoList: List<StreamInfo>) {
    fun hasVideo() = streamInfoList.any { it.video.streamName.isNotEmpty() }
}
