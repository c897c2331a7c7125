// Stand-in for the host app's live-info events: the host hands its changes to each listener.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.liveinfo

import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.liveinfo.LiveInfoChangeListener

object LiveInfoChangeEventHandler {
    val listeners = mutableListOf<LiveInfoChangeListener>()

    fun getInstance() = this

    fun addLiveInfoChangeListener(listener: LiveInfoChangeListener?) {
        listener?.let { listeners += it }
    }

    fun removeLiveInfoChangeListener(listener: LiveInfoChangeListener?) {
        listener?.let { listeners -= it }
    }
}
