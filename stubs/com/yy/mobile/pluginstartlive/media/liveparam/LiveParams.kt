// Stand-in for the host app's live params: the manager interface, the fitting params and the manager
// that reaches the one that Darts hands out.
package com.yy.mobile.pluginstartlive.media.liveparam

import com.yy.android.sniper.api.darts.DartsApi
import com.yy.yylivekit.anchor.VideoParams
import io.reactivex.Single

interface INormalLiveParamsManager {
    fun getNormaVideoParam(): VideoParams?
    fun getNormalLiveParam(): LiveParam?
    fun asyncGetNormalLiveParam(): Single<LiveParam>
    fun unInit()
}

/** The largest of the params on offer; null when none. */
fun getFitVideoParams(params: Set<VideoParams>?): VideoParams? = params?.maxByOrNull { it.width * it.height }

fun VideoParams?.toLiveParam(): LiveParam? = this?.let { LiveParam(width, height, frameRate, bitRate, bitRate, encodeId) }

object LiveParamManager {
    /** The co-host param; the host sets it. */
    @JvmField
    var transMicLiveParam: LiveParam? = null

    private val normal get() = DartsApi.getDartsNullable(INormalLiveParamsManager::class.java)

    fun asyncGetNormalLiveParam() = normal!!.asyncGetNormalLiveParam()

    fun getNormalLiveParam() = normal?.getNormalLiveParam()

    fun unInit() {
        normal?.unInit()
    }

    fun getTransMicLiveParam() = transMicLiveParam
}
