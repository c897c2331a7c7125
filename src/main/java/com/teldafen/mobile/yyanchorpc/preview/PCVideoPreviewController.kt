/*
 * Runs the camera preview through UnionPCBridge across the preview lifecycle. onCreate loads the
 * normal live parameters on an io thread, then switches to the main thread to push the encode
 * settings and a single full-frame layout to ICameraPreview before starting the preview. onDestroy
 * cancels any pending load, stops preview and publishing where an implementation is registered,
 * and then calls PCInitializer.unInit and LiveParamManager.unInit. The remaining lifecycle and
 * PK-state hooks have empty bodies.
 */
package com.teldafen.mobile.yyanchorpc.preview

import com.duowan.mobile.unionpcbridge.bridge.UnionPCBridge
import com.teldafen.mobile.yyanchorpc.PCInitializer
import com.teldafen.mobile.yyanchorpc.union2pc.ICameraPreview
import com.teldafen.mobile.yyanchorpc.union2pc.IVideoPublisher
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.pluginstartlive.media.liveparam.LiveParam
import com.yy.mobile.pluginstartlive.media.liveparam.LiveParamManager
import com.yy.mobile.pluginstartlive.preview.IVideoPreviewController
import com.yy.mobile.util.log.MLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PCVideoPreviewController : IVideoPreviewController {

    private val tag = "PCVideoPreviewController"
    /**
     * Holds the live-param subscription so that onDestroy can cancel it if the load has not
     * returned yet.
     */
    private var mCompositeDisposable = CompositeDisposable()

    override fun onCreate() {
        mCompositeDisposable.add(LiveParamManager.asyncGetNormalLiveParam()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setParams(it)
            }, {
                // On error the failure is only logged and setParams is never called, so the
                // preview is not started on this path.
                MLog.error(tag, "asyncGetNormalLiveParam error:$it")
            }))
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        // Cleared first so that a late live-param result cannot reach setParams and restart the
        // preview after it is stopped below.
        mCompositeDisposable.clear()
        UnionPCBridge.getPcImpl(ICameraPreview::class.java)?.let {
            it.stopPreview()
        }
        UnionPCBridge.getPcImpl(IVideoPublisher::class.java)?.let {
            it.stopPublish()
        }
        PCInitializer.unInit()
        LiveParamManager.unInit()
    }

    override fun changePreviewToPKState() {
    }

    override fun changePreviewToNormalState() {
    }

    private fun setParams(liveParam: LiveParam?) {
        liveParam?.let {
            MLog.info(tag, "normalLiveParam:${liveParam}")
            UnionPCBridge.getPcImpl(ICameraPreview::class.java)?.let {
                it.setVideoEncodeParam(liveParam.width(), liveParam.height(), liveParam.maxRate, liveParam.frameRate(), liveParam.encodeId)
                // Builds one layout item at origin 0,0 that covers the whole frame and is tagged
                // with the logged-in uid; a 720x1280 param gives count 1 with item (0, 0, 720,
                // 1280, uid).
                it.setLayout(1, liveParam.width(), liveParam.height(), listOf(ICameraPreview.RenderLayoutItem(0, 0, liveParam.width(), liveParam.height(),
                    LoginUtil.getUid())))
            }
        }
        // The preview is started even when no live param is available
        UnionPCBridge.getPcImpl(ICameraPreview::class.java)?.let {
            it.startPreview()
        }
    }


}
