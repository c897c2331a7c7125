/*
 * Checks the PC-to-union direction. Answers built by Host.pcAnswers go through PCMessageService to
 * the plug-in's PCMsgListener, which dispatches them by method name to a receiver object. The
 * first three answers become result objects in RemotePublisherProxy.results, in arrival order,
 * while pcChannelInitRsp is checked in the PcInitUtil log. A method the listener doesn't know
 * raises an exception that comes out of pcAnswers.
 */
package com.teldafen.mobile.yyanchorpc

import com.duowan.mobile.unionpcbridge.PCMsgListener
import com.teldafen.mobile.yyanchorpc.example.Host
import com.teldafen.mobile.yyanchorpc.pc2union.AREffectStateListener
import com.yy.yylivekit.anchor.remote.RemotePublisherProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PCCallbackTest : Host() {

    @Before
    fun startBridge() {
        startPluginAndBridge()
    }

    @Test
    fun pcAnswersReachTheRemotePublisherProxyAndTheLog() {
        pcAnswers("onCameraStatus", "status" to 1)
        pcAnswers("onPublishState", "streamName" to "v1", "status" to 2)
        pcAnswers("onSubscribeState", "appid" to 1234, "streamName" to "peer_video", "status" to 3)
        pcAnswers("pcChannelInitRsp", "code" to 0, "msg" to "ok")
        assertEquals("[RemoteCameraResult(status=1), RemotePublisherResult(streamName=v1, status=2), " +
            "RemoteSubscribeResult(appId=1234, streamName=peer_video, status=3)]", RemotePublisherProxy.results.toString())
        assertTrue(ShadowLog.getLogsForTag("PcInitUtil").any { it.msg == "code:0,msg:ok" })
    }

    @Test
    fun anUnknownMethodEndsInTheListenersException() {
        val e = assertThrows(Exception::class.java) { pcAnswers("onUnknown") }
        // The exception may arrive wrapped, so the message is read from its cause when there is
        // one.
        assertEquals("onUnknown method not annotated with @PC2Union", (e.cause ?: e).message)
    }

    @Test
    fun eachMethodKeepsItsReceiverUntilClear() {
        // Driven directly, without the service, so that its receiver map can be inspected.
        val listener = PCMsgListener()
        // Arguments are keyed by position, as PCMessageService hands them on.
        listener.onReceivePCMsg("onARCapability", mapOf(0 to 1, 1 to ""))
        listener.onReceivePCMsg("ARCapRsp", mapOf(0 to 1))
        val receiver = listener.realObjList["onARCapability"]
        assertTrue(receiver is AREffectStateListener)
        assertNotSame(receiver, listener.realObjList["ARCapRsp"])
        listener.onReceivePCMsg("onARCapability", mapOf(0 to 2, 1 to "none"))
        // A repeated method reuses the receiver made for its first call, and each method has its
        // own, until onClear empties the map.
        assertSame(receiver, listener.realObjList["onARCapability"])
        listener.onClear()
        assertTrue(listener.realObjList.isEmpty())
    }
}
