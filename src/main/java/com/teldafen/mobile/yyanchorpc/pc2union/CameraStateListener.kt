/*
 * Forwards each camera status code received through @PC2Union to RemotePublisherProxy, wrapped in
 * a new RemoteCameraResult and logged first.
 */
package com.teldafen.mobile.yyanchorpc.pc2union

import com.duowan.mobile.annotation.PC2Union
import com.yy.mobile.util.log.MLog
import com.yy.yylivekit.anchor.remote.RemotePublisherProxy
import com.yy.yylivekit.model.RemoteResult

class CameraStateListener {

    private val tag = "CameraStateListener"

    @PC2Union
    fun onCameraStatus(status:Int) {
        MLog.info(tag, "onCameraStatus, status:${status}")
        val publisherProxy = RemotePublisherProxy.getInstance()
        val result = RemoteResult.RemoteCameraResult()
        // The status is copied as received, and nothing here interprets or range-checks it.
        result.status = status
        publisherProxy.handleRemoteMsg(result)
    }
}
