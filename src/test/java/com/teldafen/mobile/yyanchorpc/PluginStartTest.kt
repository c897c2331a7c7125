/*
 * Checks start-up as the host sees it. The indexer has priority 7 and names the entry point
 * object; initialize registers the plug-in's parts with Darts and hands itself to JsBinders, and
 * mainEntry logs the intent's action. checkAndInit branches on the platform. On PC with a PC
 * program it sends the channel-init request and init with Host's appid, scene and uid, sets phone
 * type 2 and registers the PC co-host view and an emulator publisher. Without a PC program it
 * shows a toast and returns false. On phone it returns true, registers the phone view and sends
 * nothing.
 */
package com.teldafen.mobile.yyanchorpc

import android.content.Intent
import com.duowan.mobile.unionpcbridge.bridge.UnionPCBridge
import com.duowan.mobile.unionpcbridge.bridge.receiver.PCMessageService
import com.teldafen.mobile.yyanchorpc.component.PCLianmaiView
import com.teldafen.mobile.yyanchorpc.example.Host
import com.teldafen.mobile.yyanchorpc.union2pc.IAREffectPlayer
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.entrypoint.annotation.LibEntryPointIndexer
import com.yy.mobile.js.JsBinders
import com.yy.mobile.pluginstartlive.component.ILianmaiView
import com.yy.mobile.pluginstartlive.component.PhoneLianmaiView
import com.yy.mobile.pluginstartlive.media.liveparam.INormalLiveParamsManager
import com.yy.mobile.pluginstartlive.media.liveparam.PCNormalLiveParamsManager
import com.yy.mobile.pluginstartlive.template.AnchorPlatform
import com.yy.mobile.pluginstartlive.template.AnchorPlatformWrapper
import com.yy.yylivekit.anchor.remote.RemotePublisherProxy
import com.yy.yylivekit.anchor.remote.RemoteType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PluginStartTest : Host() {

    @Test
    fun hostFindsTheEntryPointWhichRegistersItsParts() {
        assertEquals(7, Class.forName(INDEXER).getAnnotation(LibEntryPointIndexer::class.java)!!.priority)
        val plugin = startPlugin()
        assertSame(PluginEntryPoint.INSTANCE, plugin)
        val params = DartsApi.getDartsNullable(INormalLiveParamsManager::class.java)
        assertTrue(params is PCNormalLiveParamsManager)
        // The same object comes back on a second lookup, so the params manager is registered as a
        // singleton.
        assertSame(params, DartsApi.getDartsNullable(INormalLiveParamsManager::class.java))
        // The entry point is handed to JsBinders itself, and exactly once.
        assertEquals(listOf(plugin), JsBinders.INSTANCE.plugins)
        plugin.mainEntry(Intent("host.START_LIVE"), null, null)
        assertTrue(ShadowLog.getLogsForTag("YYAnchorPCPluginEntryPoint").any { it.msg == "mainEntry: action = host.START_LIVE" })
    }

    @Test
    fun checkAndInitOnPcStartsTheBridge() {
        startPlugin()
        assertTrue(PCAnchorPlatformWrapper.checkAndInit())
        assertEquals(listOf(
            "IPCChannelInitializer.pcChannelInitReq(packagename=com.teldafen.mobile.yyanchorpc, " +
                "classname=${PCMessageService::class.java.name}, action=com.duowan.mobile.unionpcbridge.PC2Union)",
            "IPCChannelInitializer.init(appid=1234, scene=5, uid=10001)"), pc.received)
        assertEquals(2, BasicConfig.getPhoneType())
        assertTrue(DartsApi.getDartsNullable(ILianmaiView::class.java) is PCLianmaiView)
        assertEquals(RemoteType.EMULATOR, RemotePublisherProxy.publisher!!.getRemoteType())
    }

    @Test
    fun checkAndInitWithoutThePcProgramToastsAndFails() {
        UnionPCBridge.pcProgram = null
        // checkAndInit returns false here rather than throwing, leaving no co-host view and phone
        // type 0.
        assertFalse(PCAnchorPlatformWrapper.checkAndInit())
        // The toast text is compared exactly, so any change to the string must be made here too.
        assertEquals("未检测到模拟器，请检查是否为PC开播", ShadowToast.getTextOfLatestToast())
        assertNull(DartsApi.getDartsNullable(ILianmaiView::class.java))
        assertEquals(0, BasicConfig.getPhoneType())
    }

    @Test
    fun checkAndInitOnPhoneNeedsNoBridge() {
        AnchorPlatformWrapper.currentPlatform = AnchorPlatform.PHONE
        assertTrue(PCAnchorPlatformWrapper.checkAndInit())
        assertTrue(DartsApi.getDartsNullable(ILianmaiView::class.java) is PhoneLianmaiView)
        assertEquals(emptyList<String>(), pc.received)
    }

    @Test
    fun arEffectCallsReachThePcByTheirNumberOfArguments() {
        startPluginAndBridge()
        // getPcImpl returns null until the bridge's init has run, hence startPluginAndBridge
        // first.
        val player = UnionPCBridge.getPcImpl(IAREffectPlayer::class.java)!!
        player.ARCapReq()
        player.startPlayAREffect(2, 1, "/ar/a", "dir1")
        // Overloads are told apart by argument count: four arguments give the dir form, and five
        // give the effect form, with password defaulting to null; stopPlayAREffect likewise uses
        // two or three.
        player.startPlayAREffect(2, 1, "/ar/a", effect = "fire")
        player.stopPlayAREffect(2, "/ar/a")
        player.stopPlayAREffect(2, "/ar/a", "fire")
        assertEquals(listOf(
            "IAREffectPlayer.ARCapReq()",
            "IAREffectPlayer.startPlayAREffect(type=2, priority=1, path=/ar/a, dir=dir1)",
            "IAREffectPlayer.startPlayAREffect(type=2, priority=1, path=/ar/a, effect=fire, password=null)",
            "IAREffectPlayer.stopPlayAREffect(type=2, path=/ar/a)",
            "IAREffectPlayer.stopPlayAREffect(type=2, path=/ar/a, effect=fire)"), pc.received)
    }
}
