/*
 * Declares the @Union2PC channel setup calls: init with an app id, scene and uid, and a request
 * naming a package, class and action.
 */
package com.teldafen.mobile.yyanchorpc.union2pc

import com.duowan.mobile.annotation.Union2PC

interface IPCChannelInitializer {
    @Union2PC
    fun init(appid: Int, scene: Int, uid: Long)

    @Union2PC
    fun pcChannelInitReq(packagename: String, classname: String, action: String)
}
