// Stand-in for the host app's core managers: the current channel that the host set.
package com.yymobile.core

class ChannelInfo {
    var topSid = 0L
}

class ChannelLinkCore {
    private val channelInfo = ChannelInfo()

    fun getCurrentChannelInfo() = channelInfo
}

object ICoreManagerBase {
    private val channelLinkCore = ChannelLinkCore()

    fun getChannelLinkCore() = channelLinkCore
}
