/*
 * Checks how the PC co-host view turns live-info events into PC calls. Before each test, after
 * Host's setup, the bridge is started, the normal params are loaded and waited for, and the view
 * is built, initialized and switched to co-host mode. A peer that joins sends, in order, a 360x640
 * encode setting, a 720x640 side-by-side layout and a subscribe to the peer's streams. A peer that
 * leaves sends the 720x1280 single layout and an empty subscribe.
 */
package com.teldafen.mobile.yyanchorpc

import android.widget.FrameLayout
import com.teldafen.mobile.yyanchorpc.example.Host
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.pluginstartlive.component.ILianmaiView
import com.yy.mobile.pluginstartlive.lianmai.ui.ILianmaiVideoView
import com.yy.mobile.pluginstartlive.media.liveparam.LiveParamManager
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceVideoView
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.liveinfo.LiveInfoChangeEventHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LianmaiTest : Host() {
    private lateinit var view: ILianmaiVideoView

    /**
     * Derived from the numbers: width 720 is two 360-wide tiles side by side at height 640, with
     * the anchor 10001 at x 0 and the peer 20002 at x 360. streamType 1 goes with peer_audio and 2
     * with peer_video, both at the co-host rate 800.
     */
    private val joined = listOf(
        "ICameraPreview.setVideoEncodeParam(width=360, height=640, rate=600, fps=15, encoderId=1)",
        "ICameraPreview.setLayout(count=2, width=720, height=640, layout=[RenderLayoutItem(x=0, y=0, w=360, h=640, uid=10001), " +
            "RenderLayoutItem(x=360, y=0, w=360, h=640, uid=20002)])",
        "IPCLianmai.subscribe(streams=[PCStreamInfo(appid=1234, uid=20002, rate=800, streamName=peer_audio, streamType=1), " +
            "PCStreamInfo(appid=1234, uid=20002, rate=800, streamName=peer_video, streamType=2)], groups=[])")

    /**
     * Back to the normal params from Host's set (720x1280, rate 1500, fps 24), with the anchor
     * alone and an empty streams list.
     */
    private val left = listOf(
        "ICameraPreview.setVideoEncodeParam(width=720, height=1280, rate=1500, fps=24, encoderId=1)",
        "ICameraPreview.setLayout(count=1, width=720, height=1280, layout=[RenderLayoutItem(x=0, y=0, w=720, h=1280, uid=10001)])",
        "IPCLianmai.subscribe(streams=[], groups=[])")

    @Before
    fun coHostMode() {
        startPluginAndBridge()
        // Waits for the normal params so they are loaded before the view is used; the left layout
        // expects them.
        LiveParamManager.asyncGetNormalLiveParam().blockingGet()
        view = DartsApi.getDartsNullable(ILianmaiView::class.java)!!.getLianmaiView(AudienceVideoView(app), FrameLayout(app))
        view.initVideoView()
        view.toLianMaiMode()
    }

    private fun peerJoins() {
        // Only the mic-1 entry counts as a peer, so joined shows a single peer even though two
        // entries arrive.
        liveInfoChanges { it.onAddLiveInfos(mutableListOf(peer(micNo = 0), peer())) }
    }

    @Test
    fun aPeerJoiningAndLeavingSwitchesThePcLayout() {
        peerJoins()
        assertEquals(joined, pc.received)
        pc.received.clear()
        liveInfoChanges { it.onRemoveLiveInfos(mutableListOf(peer())) }
        assertEquals(left, pc.received)
    }

    @Test
    fun anUpdateWithoutASecondMicEntryKeepsThePeer() {
        peerJoins()
        pc.received.clear()
        // An update that lists only a mic-0 entry doesn't drop the peer: the join calls are sent
        // again, exactly as joined.
        liveInfoChanges { it.onUpdateLiveInfos(null, mutableListOf(peer(micNo = 0)), false) }
        assertEquals(joined, pc.received)
    }

    @Test
    fun mixedAudioOnlyAndMicZeroEntriesAreNoPeer() {
        // Each entry is ruled out (mixed, no video name, mic 0), so no call at all reaches the PC.
        liveInfoChanges { it.onAddLiveInfos(mutableListOf(peer(isMix = true), peer(video = ""), peer(micNo = 0))) }
        assertEquals(emptyList<String>(), pc.received)
    }

    @Test
    fun withNoTransMicParamThePcGetsNothing() {
        // Without the co-host param, a join sends nothing, not even the layout.
        LiveParamManager.transMicLiveParam = null
        peerJoins()
        assertEquals(emptyList<String>(), pc.received)
    }

    @Test
    fun unLianMaiModeRestoresTheNormalLayoutAndReleaseStopsListening() {
        peerJoins()
        pc.received.clear()
        // Leaving co-host mode sends the same calls as a peer leaving; after that, events send
        // nothing, and release leaves the handler with no listeners.
        view.toUnLianMaiMode()
        assertEquals(left, pc.received)
        pc.received.clear()
        liveInfoChanges { it.onAddLiveInfos(mutableListOf(peer(micNo = 0))) }
        assertEquals(emptyList<String>(), pc.received)
        view.release()
        assertTrue(LiveInfoChangeEventHandler.listeners.isEmpty())
    }
}
