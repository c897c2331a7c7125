/*
 * Caches the set of available video parameters fetched from Publisher and derives the VideoParams
 * or LiveParam callers ask for. The synchronous getters read only the cache, so they see null
 * until an async call has filled it. asyncGetNormalLiveParam fills the cache on first use, and
 * unInit clears it so the next call asks Publisher again.
 */
package com.yy.mobile.pluginstartlive.media.liveparam

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.util.log.MLog
import com.yy.yylivekit.anchor.Publisher
import com.yy.yylivekit.anchor.VideoParams
import io.reactivex.Single

@DartsRegister(dependent = INormalLiveParamsManager::class)
// 普通直播参数管理器
// 缓存相关, volatile处理一下
class PCNormalLiveParamsManager : INormalLiveParamsManager {

    /**
     * Volatile so a set written from Publisher's callback is visible to getters on other threads.
     */
    @Volatile
    var currentNormalLiveParams: Set<VideoParams>? = null

    override fun getNormaVideoParam(): VideoParams? {
        return getFitVideoParams(currentNormalLiveParams)
    }

    override fun getNormalLiveParam(): LiveParam? {
        return getFitVideoParams(currentNormalLiveParams).toLiveParam()
    }

    override fun asyncGetNormalLiveParam(): Single<LiveParam> {
        MLog.info("PCNormalLiveParamsManager", "asyncGetNormalLiveParam")
        return Single.create<Set<VideoParams>> { emitter ->
            val cached = currentNormalLiveParams
            // Two subscriptions before the first callback both see null and both query Publisher;
            // the later result overwrites the cache.
            if (cached == null) {
                // 没有缓存时向 Publisher 请求可用参数并缓存
                Publisher.getInstance().getAvailableVideoParams {
                    currentNormalLiveParams = it
                    emitter.onSuccess(it)
                }
            } else {
                emitter.onSuccess(cached)
            }
        }.map { getFitVideoParams(it).toLiveParam() }
    }

    override fun unInit() {
        currentNormalLiveParams = null
    }
}
