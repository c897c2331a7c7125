/*
 * Declares @Union2PC calls to start publishing named video and audio streams, to stop publishing,
 * and to set the sid.
 */
package com.teldafen.mobile.yyanchorpc.union2pc

import com.duowan.mobile.annotation.Union2PC

interface IVideoPublisher {
    @Union2PC
    fun startPublish(videoStreamName: String, audioStreamName: String)

    @Union2PC
    fun stopPublish()

    @Union2PC
    fun setSid(sid: Long)
}
