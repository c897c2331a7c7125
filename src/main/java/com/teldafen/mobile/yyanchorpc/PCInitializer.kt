/*
 * Sets up and tears down the message bridge between the app and the PC side. init routes incoming
 * PC messages to one shared PCMsgListener and registers the outgoing method list. It then
 * initializes UnionPCBridge, asks the PC side to open its channel, sends app, scene and user ids,
 * and finally installs the livekit remote publisher. unInit stops PCMessageService through an
 * explicit intent and clears the same listener.
 */
package com.teldafen.mobile.yyanchorpc

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.duowan.mobile.unionpcbridge.BridgeMethodList
import com.duowan.mobile.unionpcbridge.PCMsgListener
import com.duowan.mobile.unionpcbridge.bridge.UnionPCBridge
import com.duowan.mobile.unionpcbridge.bridge.msghandler.IReceivePCMsg
import com.duowan.mobile.unionpcbridge.bridge.msghandler.PC2UnionMethods
import com.duowan.mobile.unionpcbridge.bridge.receiver.PCMessageService
import com.duowan.mobile.unionpcbridge.bridge.send.datafactory.Union2PCMethods
import com.teldafen.mobile.yyanchorpc.union2pc.IPCChannelInitializer
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.uniondif.LiveKitAppidManager
import com.yy.mobile.util.log.MLog

object PCInitializer {
    private const val tag = "PCInitializer"
    /**
     * One listener, created on first use, shared by the receiver below and by unInit, so clearing
     * it in unInit affects the receiving path as well.
     */
    private val pcMsgListener: PCMsgListener by lazy {
        PCMsgListener()
    }
    /**
     * Passes every received message and clear event to pcMsgListener unchanged.
     */
    private val receivePCMsg: IReceivePCMsg by lazy {

        object : IReceivePCMsg {

            override fun onReceivePCMsg(
                    key: String,
                    params: MutableMap<Int, *>?
            ) {
                pcMsgListener.onReceivePCMsg(key, params)

            }

            override fun onClear() {
                pcMsgListener.onClear()
            }

        }
    }

    /**
     * The same action is sent in the channel init request and used to build the stop intent in
     * unInit, so both refer to the same service action.
     */
    val serviceAction: String
        get() {
            return "com.duowan.mobile.unionpcbridge.PC2Union"
        }

    /**
     * Incoming and outgoing method tables are set before UnionPCBridge.init, and the PC
     * implementation is looked up only after it.
     */
    fun init(context: Application, packageName: String, action: String) {
        PC2UnionMethods.pc2UnionMethods = PCMsgListener.pc2UnionMethods
        PC2UnionMethods.setReceivePCMsg(receivePCMsg)

        Union2PCMethods.setUnion2PCMethods(BridgeMethodList.union2PCMethods)
        UnionPCBridge.init(context, packageName, action)
        //向PC端发起通道初始化请求
        val initializer = UnionPCBridge.getPcImpl(IPCChannelInitializer::class.java)
        // If the bridge returns no IPCChannelInitializer, neither the channel request nor the ids
        // are sent, yet PCLivekitInitializer.init below still runs.
        initializer?.let {
            it.pcChannelInitReq(
                    packageName,
                    PCMessageService::class.java.name,
                    serviceAction
            )
            it.init(
                    LiveKitAppidManager.getLiveKitAppid(),
                    LiveKitAppidManager.getLiveKitSceneid(),
                    LoginUtil.getUid()
            )
        }
        PCLivekitInitializer.init()
    }

    fun unInit() {
        MLog.info(tag, "unInit")
        //停止消息服务以关闭连接
        val intent = Intent().apply {
            action = PCInitializer.serviceAction
            // The package name is read back from UnionPCBridge rather than passed in, so it is the
            // one given to init.
            component = ComponentName(UnionPCBridge.getPackageName(), PCMessageService::class.java.name)
        }
        // If the bridge has no application, no service is stopped, but the listener is still
        // cleared.
        UnionPCBridge.getApplication()?.stopService(intent)
        pcMsgListener.onClear()
    }
}
