/*
 * Anchor live activity variant that adds a video preview controller. The controller is created
 * after the base onCreate and destroyed before the base onDestroy, so it lives within the
 * activity's own lifecycle.
 */
package com.teldafen.mobile.yyanchorpc

import android.os.Bundle
import com.teldafen.mobile.spdt.annotation.SpdtSkin
import com.teldafen.mobile.yyanchorpc.preview.PCVideoPreviewController
import com.yy.android.sniper.annotation.mvp.DelegateBind
import com.yy.mobile.pluginstartlive.AnchorLiveActivity
import com.yy.mobile.pluginstartlive.preview.IVideoPreviewController
import com.yy.mobile.pluginstartlive.template.AnchorTemplatePresenter

@SpdtSkin
@DelegateBind(presenter = AnchorTemplatePresenter::class)
class PCAnchorLiveActivity: AnchorLiveActivity() {

    /**
     * Null until onCreate runs, which is why both lifecycle methods use null-safe calls on it.
     */
    var previewController : IVideoPreviewController? = null

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previewController = PCVideoPreviewController()
        previewController?.onCreate()
    }

    override fun onDestroy() {
        previewController?.onDestroy()
        super.onDestroy()
    }
}
