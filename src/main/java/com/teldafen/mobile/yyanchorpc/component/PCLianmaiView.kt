/*
 * Supplies the PC variant of the lianmai view. Each request builds a new PCLianmaiVideoView and
 * ignores the given audience video view and container.
 */
package com.teldafen.mobile.yyanchorpc.component

import android.view.ViewGroup
import com.yy.mobile.pluginstartlive.component.ILianmaiView
import com.yy.mobile.pluginstartlive.lianmai.ui.ILianmaiVideoView
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceVideoView

/**
 * 创建连麦view
 */
class PCLianmaiView : ILianmaiView {
    override fun getLianmaiView(audienceVideoView: AudienceVideoView, container: ViewGroup): ILianmaiVideoView {
        return PCLianmaiVideoView()
    }
}
