/*
 * Handles the PC channel init response, which arrives through the PC2Union-annotated method, by
 * only logging its code and message.
 */
package com.teldafen.mobile.yyanchorpc

import com.duowan.mobile.annotation.PC2Union
import com.yy.mobile.util.log.MLog

class PCInitUtil {
    @PC2Union
    fun pcChannelInitRsp(code: Int, msg: String) {
        MLog.info("PcInitUtil", "code:" + code + ",msg:" + msg)
    }
}
