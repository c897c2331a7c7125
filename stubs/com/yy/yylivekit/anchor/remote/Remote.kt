// Stand-in for the live kit's remote publishing: the live kit starts and stops the remote encoder
// through the publisher that the proxy holds, and the proxy logs and keeps each result.
package com.yy.yylivekit.anchor.remote

import com.yy.mobile.util.log.MLog
import com.yy.yylivekit.model.RemoteResult

enum class RemoteType { EMULATOR }

interface IRemotePublisher {
    fun startRemoteEncoder(videoName: String, audioName: String)
    fun stopPublish()
    fun getRemoteType(): RemoteType
}

object RemotePublisherProxy {
    var publisher: IRemotePublisher? = null
    val results = mutableListOf<RemoteResult>()

    fun getInstance() = this

    fun setRemotePublisher(remotePublisher: IRemotePublisher) {
        publisher = remotePublisher
    }

    fun handleRemoteMsg(result: RemoteResult) {
        MLog.info("RemotePublisherProxy", "handleRemoteMsg $result")
        results += result
    }
}
