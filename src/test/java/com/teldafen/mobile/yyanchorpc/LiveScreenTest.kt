/*
 * Checks the PC live screen and the remote publisher by the messages the PC receives. openScreen
 * starts the plug-in and bridge, sets up the activity from create through resume, and idles the
 * main looper, so the start-up preview calls have reached the PC when it returns. The preview is
 * sized from the normal params, which come from Publisher.availableVideoParams and stay cached
 * until LiveParamManager.unInit.
 */
package com.teldafen.mobile.yyanchorpc

import android.os.Looper
import com.duowan.mobile.unionpcbridge.bridge.receiver.PCMessageService
import com.teldafen.mobile.yyanchorpc.example.Host
import com.yy.mobile.pluginstartlive.media.liveparam.LiveParamManager
import com.yy.yylivekit.anchor.Publisher
import com.yy.yylivekit.anchor.VideoParams
import com.yy.yylivekit.anchor.remote.RemotePublisherProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LiveScreenTest : Host() {

    /**
     * startPluginAndBridge clears pc.received, so it must run before setup; run after it, it would
     * wipe out the preview messages.
     */
    private fun openScreen() = Robolectric.buildActivity(PCAnchorLiveActivity::class.java).also {
        startPluginAndBridge()
        it.setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The expected sequence for the anchor alone: encode settings, a full-frame layout with uid
     * 10001, then startPreview.
     */
    private fun preview(width: Int, height: Int, rate: Int, fps: Int) = listOf(
        "ICameraPreview.setVideoEncodeParam(width=$width, height=$height, rate=$rate, fps=$fps, encoderId=1)",
        "ICameraPreview.setLayout(count=1, width=$width, height=$height, layout=[RenderLayoutItem(x=0, y=0, w=$width, h=$height, uid=10001)])",
        "ICameraPreview.startPreview()")

    @Test
    fun openingStartsThePreviewWithTheFittingParamsAndClosingStopsIt() {
        val screen = openScreen()
        assertEquals(preview(720, 1280, 1500, 24), pc.received)
        pc.received.clear()
        screen.pause().stop().destroy()
        assertEquals(listOf("ICameraPreview.stopPreview()", "IVideoPublisher.stopPublish()"), pc.received)
        // Closing the screen also stops PCMessageService, which shows up as the application's next
        // stopped service.
        assertEquals(PCMessageService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        Publisher.availableVideoParams = setOf(VideoParams(360, 640, 15, 600, 1))
        openScreen()
        // After the reopen the preview follows the new 360x640 entry, so the earlier 720 params
        // were not reused.
        assertEquals(preview(360, 640, 600, 15), pc.received)
    }

    @Test
    fun withNoVideoParamsNothingReachesThePc() {
        Publisher.availableVideoParams = emptySet()
        openScreen()
        assertEquals(emptyList<String>(), pc.received)
        // With an empty set, getting the params fails; the controller logs the error, and nothing
        // reaches the PC.
        assertTrue(ShadowLog.getLogsForTag("PCVideoPreviewController").any { it.msg.startsWith("asyncGetNormalLiveParam error") })
    }

    @Test
    fun theRemoteEncoderPublishesOnThePcInTheCurrentChannel() {
        startPluginAndBridge()
        RemotePublisherProxy.publisher!!.startRemoteEncoder("v1", "a1")
        RemotePublisherProxy.publisher!!.stopPublish()
        // setSid carries Host's topSid 888888 and comes before startPublish.
        assertEquals(listOf(
            "IVideoPublisher.setSid(sid=888888)",
            "IVideoPublisher.startPublish(videoStreamName=v1, audioStreamName=a1)",
            "IVideoPublisher.stopPublish()"), pc.received)
    }

    @Test
    fun normalParamsAreAskedOnceUntilUnInit() {
        startPlugin()
        assertEquals(720, LiveParamManager.asyncGetNormalLiveParam().blockingGet().width())
        Publisher.availableVideoParams = setOf(VideoParams(360, 640, 15, 600, 1))
        assertEquals(720, LiveParamManager.asyncGetNormalLiveParam().blockingGet().width())
        assertEquals(720, LiveParamManager.getNormalLiveParam()!!.width())
        LiveParamManager.unInit()
        // The first call caches 720. After the set changes, both the async and the sync getter
        // still give 720, and only after unInit does 360 come through.
        assertEquals(360, LiveParamManager.asyncGetNormalLiveParam().blockingGet().width())
    }
}
