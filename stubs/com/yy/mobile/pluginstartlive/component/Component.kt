// Stand-in for the host app's co-host view component; the phone's video view does nothing.
package com.yy.mobile.pluginstartlive.component

import android.view.ViewGroup
import com.yy.mobile.pluginstartlive.lianmai.ui.ILianmaiVideoView
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceVideoView

interface ILianmaiView {
    fun getLianmaiView(audienceVideoView: AudienceVideoView, container: ViewGroup): ILianmaiVideoView
}

class PhoneLianmaiView : ILianmaiView {
    override fun getLianmaiView(audienceVideoView: AudienceVideoView, container: ViewGroup): ILianmaiVideoView =
        object : ILianmaiVideoView {}
}
