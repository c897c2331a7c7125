// Stand-in for the host app's live-info listener interface.
package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.liveinfo

import com.yy.yylivekit.model.LiveInfo

interface LiveInfoChangeListener {
    fun onAddLiveInfos(liveInfos: MutableList<LiveInfo>?)
    fun onRemoveLiveInfos(liveInfos: MutableList<LiveInfo>?)
    fun onUpdateLiveInfos(fromLiveInfos: MutableList<LiveInfo>?, toLiveInfos: MutableList<LiveInfo>?, isTemporary: Boolean)
}
