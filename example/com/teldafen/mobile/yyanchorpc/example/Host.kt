/*
 * Sets up, before every test, the process-wide values that the plug-in reads from the host and the
 * bridge, and gives tests helpers to chain. loadPlugin finds the entry point by reflection,
 * startPlugin initializes it, and startPluginAndBridge also runs
 * PCAnchorPlatformWrapper.checkAndInit. The PCProgram kept in pc is also UnionPCBridge.pcProgram,
 * so every union-to-PC call a test triggers lands in pc.received. pcAnswers sends replies back in
 * through a freshly built PCMessageService, and liveInfoChanges feeds events to the listeners the
 * plug-in registered. JUnit 4 runs a superclass's @Before methods first, so subclasses' own
 * @Before methods can rely on setUpHost having run.
 */
package com.teldafen.mobile.yyanchorpc.example

import android.app.Application
import com.duowan.mobile.unionpcbridge.bridge.PCProgram
import com.duowan.mobile.unionpcbridge.bridge.UnionPCBridge
import com.duowan.mobile.unionpcbridge.bridge.receiver.PCMessageService
import com.teldafen.mobile.yyanchorpc.PCAnchorPlatformWrapper
import com.yy.android.small.pluginbase.IPluginEntryPoint
import com.yy.android.small.pluginbase.IPluginManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`yyanchorpc$$$DartsFactory$$$proxy`
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.entrypoint.annotation.LibEntryPointIndexer
import com.yy.mobile.js.JsBinders
import com.yy.mobile.pluginstartlive.media.liveparam.LiveParam
import com.yy.mobile.pluginstartlive.media.liveparam.LiveParamManager
import com.yy.mobile.pluginstartlive.template.AnchorPlatform
import com.yy.mobile.pluginstartlive.template.AnchorPlatformWrapper
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.liveinfo.LiveInfoChangeEventHandler
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.liveinfo.LiveInfoChangeListener
import com.yy.mobile.uniondif.LiveKitAppidManager
import com.yy.yylivekit.anchor.Publisher
import com.yy.yylivekit.anchor.VideoParams
import com.yy.yylivekit.anchor.remote.RemotePublisherProxy
import com.yy.yylivekit.model.LiveInfo
import com.yy.yylivekit.model.StreamInfo
import com.yy.yylivekit.model.StreamName
import com.yymobile.core.ICoreManagerBase
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Plays the host app that loads the plug-in: sets the host's values, connects the PC program
 * stand-in, finds the entry point and hands the PC's answers to PCMessageService.
 */
open class Host {
    lateinit var app: Application
    /**
     * Rebuilt for every test and connected at the end of setUpHost, so received always starts
     * empty.
     */
    lateinit var pc: PCProgram
    /**
     * IPluginManager declares no members, so an empty object is enough for initialize and
     * terminate.
     */
    val manager = object : IPluginManager {}

    @Before
    fun setUpHost() {
        app = RuntimeEnvironment.getApplication()
        // The host runs io work in place, so the main looper alone decides when results arrive.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // appContext is lateinit and must be set before plug-in code reads it.
        BasicConfig.appContext = app
        // Phone type is global: checkAndInit on PC sets it to 2, and PluginStartTest expects a
        // failed init to leave 0, so each test starts from 0.
        BasicConfig.resetPhoneType()
        // The uid, appid, scene and topSid set here reappear in the PC messages the tests expect.
        LoginUtil.uid = 10001
        LiveKitAppidManager.appid = 1234
        LiveKitAppidManager.sceneid = 5
        ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().topSid = 888888
        // With this set, the plug-in's normal params come out as 720x1280 at rate 1500 and fps 24,
        // as LiveScreenTest and LianmaiTest expect; tests replace the set to get other params.
        Publisher.availableVideoParams = setOf(
            VideoParams(720, 1280, 24, 1500, 1), VideoParams(540, 960, 24, 1000, 1), VideoParams(360, 640, 15, 600, 1))
        // In LianmaiTest, 360x640 and fps 15 reach setVideoEncodeParam with rate 600, and 800
        // becomes the rate of each subscribed peer stream.
        LiveParamManager.transMicLiveParam = LiveParam(360, 640, 15, 800, 600, 1)
        AnchorPlatformWrapper.currentPlatform = AnchorPlatform.PC
        // These registries and statics live for the whole process, so they are emptied here and
        // each test starts clean, not with what an earlier test registered, bound, published or
        // listened for.
        DartsApi.registry.clear()
        JsBinders.INSTANCE.plugins.clear()
        RemotePublisherProxy.publisher = null
        RemotePublisherProxy.results.clear()
        LiveInfoChangeEventHandler.listeners.clear()
        // Normal params stay cached until unInit, so the cache is reset here and a test's own
        // availableVideoParams take effect.
        `yyanchorpc$$$DartsFactory$$$proxy`.getPCNormalLiveParamsManagerInstance().unInit()
        pc = PCProgram()
        // UnionPCBridge.init throws while pcProgram is null; PluginStartTest sets it to null to
        // get that failure.
        UnionPCBridge.pcProgram = pc
    }

    /** The entry point as the host finds it: through the indexer's annotation. */
    fun loadPlugin(): IPluginEntryPoint {
        // The indexer's annotation gives the entry point's class name; the !! throws if the
        // annotation is missing. The entry point is a Kotlin object, so its static INSTANCE field
        // is read with a null receiver.
        val indexer = Class.forName(INDEXER).getAnnotation(LibEntryPointIndexer::class.java)!!
        return Class.forName(indexer.className).getField("INSTANCE").get(null) as IPluginEntryPoint
    }

    /**
     * Returns the same entry point after initialize, so callers can go on to mainEntry or
     * terminate.
     */
    fun startPlugin() = loadPlugin().also { it.initialize(manager) }

    /** Starts the plug-in and the bridge on the PC platform, and forgets what the PC got so far. */
    fun startPluginAndBridge() {
        startPlugin()
        PCAnchorPlatformWrapper.checkAndInit()
        // checkAndInit sends pcChannelInitReq and init (see PluginStartTest); clearing here keeps
        // those two messages out of later assertions.
        pc.received.clear()
    }

    fun pcAnswers(method: String, vararg args: Pair<String, Any>) {
        // Runs onCreate and then one onStartCommand, in place, so the answer has been handled when
        // this returns; an exception raised while handling it reaches the caller.
        Robolectric.buildService(PCMessageService::class.java, pc.answer(method, *args)).create().startCommand(0, 1)
    }

    /**
     * Always uid 20002 with an audio and a video stream. The defaults give an unmixed peer on mic
     * 1 with video; micNo 0, isMix true or an empty video name each give an entry that LianmaiTest
     * expects to be ignored.
     */
    fun peer(micNo: Int = 1, isMix: Boolean = false, video: String = "peer_video") =
        LiveInfo(20002, micNo, isMix, listOf(StreamInfo(0, StreamName("peer_audio"), StreamName(video))))

    /**
     * Iterates over a copy, so listeners added or removed during a callback don't disturb the
     * loop.
     */
    fun liveInfoChanges(change: (LiveInfoChangeListener) -> Unit) =
        LiveInfoChangeEventHandler.listeners.toList().forEach(change)

    companion object {
        // The dollar signs are escaped so Kotlin doesn't read them as string templates.
        const val INDEXER = "com.teldafen.mobile.entrypoint.compiler.com\$teldafen\$mobile\$yyanchorpc\$PluginEntryPoint\$\$Indexer"
    }
}
