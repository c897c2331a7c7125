/*
 * Installs a remote publisher into RemotePublisherProxy that forwards start and stop requests to
 * the PC side. Each call looks up an IVideoPublisher from UnionPCBridge afresh, and the publisher
 * always reports its type as EMULATOR. PCInitializer.init calls init after UnionPCBridge.init.
 */
package com.teldafen.mobile.yyanchorpc

import com.duowan.mobile.unionpcbridge.bridge.UnionPCBridge
import com.teldafen.mobile.yyanchorpc.union2pc.IVideoPublisher
import com.yy.mobile.util.log.MLog
import com.yy.yylivekit.anchor.remote.IRemotePublisher
import com.yy.yylivekit.anchor.remote.RemotePublisherProxy
import com.yy.yylivekit.anchor.remote.RemoteType
import com.yymobile.core.ICoreManagerBase

object PCLivekitInitializer {
    /**
     * Assigned on every init call, replacing any earlier publisher.
     */
    private lateinit var remotePublisher: IRemotePublisher

    fun init() {
        MLog.info("PCLivekitInitializer", "init")
        remotePublisher = object : IRemotePublisher {
            // Sends the current channel's topSid before starting the publish. When the bridge
            // returns no implementation, the call does nothing.
            override fun startRemoteEncoder(videoName: String, audioName: String) {
                val publisher =
                        UnionPCBridge.getPcImpl(IVideoPublisher::class.java)
                publisher?.let {
                    it.setSid(ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().topSid);
                    publisher.startPublish(videoName, audioName)

                }
            }

            // Also does nothing when no IVideoPublisher implementation is available.
            override fun stopPublish() {
                val publisher =
                        UnionPCBridge.getPcImpl(IVideoPublisher::class.java)
                publisher?.let {
                    publisher.stopPublish()
                }
            }

            override fun getRemoteType(): RemoteType {
                return RemoteType.EMULATOR
            }

        }
        RemotePublisherProxy.getInstance().setRemotePublisher(remotePublisher)
    }
}
