/*
 * Walks one whole session in order and prints each host step. It loads and initializes the
 * plug-in, runs mainEntry, calls checkAndInit on PC, opens the live screen, drives the remote
 * publisher, goes through co-host mode as a peer joins and leaves, feeds four PC answers back, and
 * then closes the screen and terminates. Apart from the !! lookups it asserts nothing: the printed
 * host lines and the PC program's "PC <-" lines show the traffic. Each step needs the ones before
 * it; for example, RemotePublisherProxy.publisher and the ILianmaiView registration come from
 * checkAndInit.
 */
package com.teldafen.mobile.yyanchorpc.example

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import com.teldafen.mobile.yyanchorpc.PCAnchorLiveActivity
import com.teldafen.mobile.yyanchorpc.PCAnchorPlatformWrapper
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.pluginstartlive.component.ILianmaiView
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceVideoView
import com.yy.yylivekit.anchor.remote.RemotePublisherProxy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The start: plays the host app and runs the plug-in end to end against the PC program stand-in.
 * Run it with `mvn -B test -Dtest=HostExample`.
 */
@RunWith(RobolectricTestRunner::class)
class HostExample : Host() {

    private fun host(step: String) = println("HOST: $step")

    @Test
    fun run() {
        // Sends Android log output to stdout, so the plug-in's log lines appear among the HOST
        // lines.
        ShadowLog.stream = System.out
        host("values set: uid 10001, appid 1234, scene 5, topSid 888888, video params 720x1280/540x960/360x640, co-host 360x640")
        val plugin = loadPlugin()
        host("found ${plugin.javaClass.name} through its indexer; initialize and mainEntry")
        plugin.initialize(manager)
        // activity and parentView may be null in IPluginEntryPoint; PluginStartTest checks that
        // mainEntry logs the intent's action.
        plugin.mainEntry(Intent("com.example.host.START_LIVE"), null, null)

        host("platform PC: checkAndInit")
        host("checkAndInit returned ${PCAnchorPlatformWrapper.checkAndInit()}")

        host("open PCAnchorLiveActivity")
        val screen = Robolectric.buildActivity(PCAnchorLiveActivity::class.java).setup()
        // Idling the main looper delivers what was posted during setup, so the preview messages
        // reach the PC before the next step.
        shadowOf(Looper.getMainLooper()).idle()

        // Set by checkAndInit; the !! throws if the bridge did not start.
        val publisher = RemotePublisherProxy.publisher!!
        host("live kit starts the remote encoder (${publisher.getRemoteType()}), then stops it")
        publisher.startRemoteEncoder("video_stream", "audio_stream")
        publisher.stopPublish()

        host("co-host: video view, initVideoView, toLianMaiMode")
        val lianmai = DartsApi.getDartsNullable(ILianmaiView::class.java)!!
            .getLianmaiView(AudienceVideoView(app), FrameLayout(app))
        lianmai.initVideoView()
        lianmai.toLianMaiMode()
        host("a peer joins on mic 1 with video")
        // peer() is uid 20002 on mic 1 with video, so it counts as a co-host: the PC gets the
        // side-by-side layout and a subscribe, and its removal restores the single layout.
        liveInfoChanges { it.onAddLiveInfos(mutableListOf(peer())) }
        host("the peer leaves")
        liveInfoChanges { it.onRemoveLiveInfos(mutableListOf(peer())) }
        host("toUnLianMaiMode, release")
        lianmai.toUnLianMaiMode()
        lianmai.release()

        host("the PC answers")
        // Each answer goes through a new PCMessageService; the first three end up in
        // RemotePublisherProxy.results, and pcChannelInitRsp shows up in the log.
        pcAnswers("onCameraStatus", "status" to 1)
        pcAnswers("onPublishState", "streamName" to "video_stream", "status" to 2)
        pcAnswers("onSubscribeState", "appid" to 1234, "streamName" to "peer_video", "status" to 3)
        pcAnswers("pcChannelInitRsp", "code" to 0, "msg" to "ok")
        host("RemotePublisherProxy got ${RemotePublisherProxy.results}")

        host("close PCAnchorLiveActivity, terminate")
        // Destroying the screen stops the preview and publishing and stops PCMessageService, as
        // LiveScreenTest checks.
        screen.pause().stop().destroy()
        plugin.terminate(manager)
    }
}
