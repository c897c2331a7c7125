/*
 * Passes each publish-state report for a stream to RemotePublisherProxy as a
 * RemotePublisherResult, logging the stream name and status first.
 */
package com.teldafen.mobile.yyanchorpc.pc2union

import com.duowan.mobile.annotation.PC2Union
import com.yy.mobile.util.log.MLog
import com.yy.yylivekit.anchor.remote.RemotePublisherProxy
import com.yy.yylivekit.model.RemoteResult

class PublishStateListener {

    private val tag = "PublishStateListener"

    @PC2Union
    fun onPublishState(streamName: String, status:Int) {
        MLog.info(tag, "onPublishState, streamName:$streamName, status:$status")
        // A fresh result object is built for every call, and the status is passed through with no
        // range check.
        val publisherProxy = RemotePublisherProxy.getInstance()
        val result = RemoteResult.RemotePublisherResult()
        result.streamName = streamName
        result.status = status
        publisherProxy.handleRemoteMsg(result)

    }
}
