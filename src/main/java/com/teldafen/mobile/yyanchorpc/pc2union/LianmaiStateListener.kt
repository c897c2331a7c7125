/*
 * Relays subscribe-state reports for a named stream to RemotePublisherProxy as a
 * RemoteSubscribeResult, logging the stream name and status first.
 */
package com.teldafen.mobile.yyanchorpc.pc2union

import com.duowan.mobile.annotation.PC2Union
import com.yy.mobile.util.log.MLog
import com.yy.yylivekit.anchor.remote.RemotePublisherProxy
import com.yy.yylivekit.model.RemoteResult

class LianmaiStateListener {
    private val tag = "LianmaiStateListener"

    @PC2Union
    fun onSubscribeState(appid: Int, streamName: String, status: Int) {
        MLog.info(tag, "onSubscribeState,streamName ${streamName}, status ${status} ")
        val publisherProxy = RemotePublisherProxy.getInstance()
        val result = RemoteResult.RemoteSubscribeResult()
        result.status = status
        result.streamName = streamName
        // The result keeps the app id as a String, so appid 1234 is stored as "1234".
        result.appId = appid.toString()
        publisherProxy.handleRemoteMsg(result)
    }
}
