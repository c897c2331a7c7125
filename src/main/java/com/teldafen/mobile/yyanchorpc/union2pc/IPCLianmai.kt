/*
 * LianmaiTest shows that a joining peer goes out as one audio and one video PCStreamInfo, with
 * groups left empty.
 */
package com.teldafen.mobile.yyanchorpc.union2pc

import com.duowan.mobile.annotation.Union2PC

/**
 * Co-host streams that the PC pulls; an empty streams list drops the peer.
 */
interface IPCLianmai {
    @Union2PC
    fun subscribe(streams: List<PCStreamInfo>, groups: List<PCStreamInfo> = emptyList())
}
