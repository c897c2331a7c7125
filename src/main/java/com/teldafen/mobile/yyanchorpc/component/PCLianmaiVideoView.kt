/*
 * Switches the PC camera preview between a single-anchor layout and a side-by-side lianmai layout
 * by watching live info changes for the second mic. toLianMaiMode registers a listener whose add,
 * remove and update callbacks pick a matching LiveInfo and pass it to onChangeCurrentLiveInfo.
 * currentLiveInfo is the state shared between these calls. A new partner sets the transmit encode
 * parameters, a two-cell layout and audio plus video subscriptions. Losing the partner restores
 * normal encode parameters, a one-cell layout and an empty subscription.
 */
package com.teldafen.mobile.yyanchorpc.component

import com.duowan.mobile.unionpcbridge.bridge.UnionPCBridge
import com.teldafen.mobile.yyanchorpc.union2pc.ICameraPreview
import com.teldafen.mobile.yyanchorpc.union2pc.IPCLianmai
import com.teldafen.mobile.yyanchorpc.union2pc.PCStreamInfo
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.pluginstartlive.lianmai.ui.ILianmaiVideoView
import com.yy.mobile.pluginstartlive.lianmai.ui.VideoMixtureManager
import com.yy.mobile.pluginstartlive.media.liveparam.LiveParamManager
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.liveinfo.LiveInfoChangeEventHandler
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.liveinfo.LiveInfoChangeListener
import com.yy.mobile.uniondif.LiveKitAppidManager
import com.yy.mobile.util.log.MLog
import com.yy.yylivekit.model.LiveInfo

/**
 * 连麦视频view
 */

class PCLianmaiVideoView : ILianmaiVideoView {

    private val tag = "PCLianmaiVideoView"

    override fun resume() {
    }

    override fun pause() {
    }

    /**
     * 移除直播信息监听
     */
    override fun release() {
        LiveInfoChangeEventHandler.getInstance().removeLiveInfoChangeListener(liveInfoChangeListener)
        // Clearing the field lets toLianMaiMode install a fresh listener without the old one
        // staying reachable from here.
        liveInfoChangeListener = null
    }

    override fun initVideoView() {
        // Sets the shared mixture flag to false whenever the video view is initialised, before
        // either mode is entered.
        VideoMixtureManager.getInstance().videoNeedMixture = false
    }

    private var liveInfoChangeListener : LiveInfoChangeListener? = null
    /**
     * The second-mic LiveInfo currently laid out and subscribed; it is null while the anchor is
     * alone.
     */
    private var currentLiveInfo : LiveInfo?= null

    override fun toLianMaiMode() {
        // Calling release first drops any listener from an earlier call, so at most one listener
        // from this view stays registered.
        release()
        liveInfoChangeListener = object : LiveInfoChangeListener {
            override fun onAddLiveInfos(liveInfos: MutableList<LiveInfo>?) {
                liveInfos?.forEach {
                    MLog.info("onAddLiveInfos", "liveinfo:" + it)
                }
                // When the batch has no second-mic entry, it falls back to the current partner,
                // which applies the layout and subscription for that partner again. If there is no
                // current partner either, the change handler returns early.
                val changedValue = liveInfos?.firstOrNull { isSecondMicInfo(it) } ?: currentLiveInfo

               onChangeCurrentLiveInfo(changedValue)
            }

            override fun onRemoveLiveInfos(liveInfos: MutableList<LiveInfo>?) {
                // Removals matter only when a removed entry is a second-mic entry. Passing null
                // then stops lianmai if a partner was set.
                if (liveInfos?.any {
                        isSecondMicInfo(it)
                    } == true
                ) {
                    onChangeCurrentLiveInfo(null)
                }
            }

            override fun onUpdateLiveInfos(
                fromLiveInfos: MutableList<LiveInfo>?,
                toLiveInfos: MutableList<LiveInfo>?,
                isTemporary: Boolean
            ) {
                toLiveInfos?.forEach {
                    MLog.info("onUpdateLiveInfos", "toLiveInfos:" + it)
                }
                val changedValue = toLiveInfos?.firstOrNull {
                    isSecondMicInfo(it)
                } ?: currentLiveInfo
                onChangeCurrentLiveInfo(changedValue)
            }
        }

        LiveInfoChangeEventHandler.getInstance().addLiveInfoChangeListener(liveInfoChangeListener)
    }

    /**
     * Mixed streams, entries without video and every mic number other than 1 are rejected.
     */
    private fun isSecondMicInfo(liveInfo: LiveInfo): Boolean {
        return !liveInfo.isMix && liveInfo.hasVideo() && liveInfo.micNo == 1
    }

    private fun onChangeCurrentLiveInfo(changedValue: LiveInfo?) {
        MLog.info(tag, "onChangeCurrentLiveInfo，onChangeCurrentLiveInfo:" + changedValue + " ")
        if (changedValue == null && currentLiveInfo == null) {
            MLog.info(tag, "onChangeCurrentLiveInfo, changedValue is null, currentLiveInfo is null")
            return
        } else if (changedValue != null || currentLiveInfo == null) {
            currentLiveInfo = changedValue
            // With no transmit parameters, the method returns after currentLiveInfo has already
            // changed, leaving the preview and subscriptions as they were.
            val liveEncodeParam = LiveParamManager.getTransMicLiveParam() ?: return
            val iCameraPreview =
                UnionPCBridge.getPcImpl(ICameraPreview::class.java)
            iCameraPreview?.setVideoEncodeParam(
                liveEncodeParam.width(),
                liveEncodeParam.height(),
                liveEncodeParam.curRate, liveEncodeParam.frameRate(), liveEncodeParam.encodeId
            )
            // The canvas is twice the encode width, with the local anchor at x 0 and the partner
            // at x width. For example, 360x640 gives a 720x640 canvas with the partner cell
            // starting at x 360.
            iCameraPreview?.setLayout(
                2, liveEncodeParam.width() * 2, liveEncodeParam.height(),
                listOf(
                    ICameraPreview.RenderLayoutItem(
                        0,
                        0,
                        liveEncodeParam.width(),
                        liveEncodeParam.height(),
                        LoginUtil.getUid()
                    ),
                    ICameraPreview.RenderLayoutItem(
                        liveEncodeParam.width(), 0, liveEncodeParam.width(), liveEncodeParam.height(),
                        currentLiveInfo?.uid ?: 0
                    )
                )
            )
            val appid = LiveKitAppidManager.getLiveKitAppid()
            val streamInfoList = currentLiveInfo?.streamInfoList
            if (streamInfoList == null) {
                return
            }
            // Only the first stream entry of type 0 is used. If none exists, the layout stays
            // switched but nothing is subscribed.
            val streamInfo = streamInfoList.firstOrNull {
                it.type == 0
            } ?: return
            MLog.info(tag, "onsubscribe:"+ streamInfo)
            // Both subscriptions use the partner uid and maxRate, while the encoder above was
            // given curRate.
            val iPCLianmai =
                UnionPCBridge.getPcImpl(IPCLianmai::class.java)
            // 1 为音频流，2 为视频流
            iPCLianmai?.subscribe(
                listOf(
                    PCStreamInfo(
                        appid,
                        currentLiveInfo?.uid ?: 0,
                        liveEncodeParam.maxRate,
                        streamInfo.audio.streamName,
                        1
                    ),
                    PCStreamInfo(
                        appid,
                        currentLiveInfo?.uid ?: 0,
                        liveEncodeParam.maxRate,
                        streamInfo.video.streamName,
                        2
                    )
                )
            )
        } else {
            // This sets currentLiveInfo to null, so a later update without a second-mic entry
            // returns early.
            currentLiveInfo = changedValue
            stopLianmai()
        }
    }

    /**
     * Restores a one-cell layout using the normal parameters, this time encoding at maxRate. If
     * there are no normal parameters, the lianmai layout and subscriptions are left untouched.
     */
    private fun stopLianmai(){
        MLog.info(tag, "stopLianmai")
        val normalParam = LiveParamManager.getNormalLiveParam() ?: return
        val iCameraPreview = UnionPCBridge.getPcImpl(ICameraPreview::class.java)
        iCameraPreview?.setVideoEncodeParam(
            normalParam.width(),
            normalParam.height(),
            normalParam.maxRate, normalParam.frameRate(), normalParam.encodeId
        )
        iCameraPreview?.setLayout(
            1,
            normalParam.width(),
            normalParam.height(),
            listOf(
                ICameraPreview.RenderLayoutItem(
                    0,
                    0,
                    normalParam.width(),
                    normalParam.height(),
                    LoginUtil.getUid()
                ))
        )
        val iPCLianmai =
            UnionPCBridge.getPcImpl(IPCLianmai::class.java)
        // Passes an empty stream list in place of the two partner streams.
        iPCLianmai?.subscribe(emptyList())
    }

    override fun toUnLianMaiMode() {
        release()
        // Clearing the partner before stopLianmai means a later toLianMaiMode starts with no
        // partner.
        currentLiveInfo = null
        stopLianmai()
    }
}
