/*
 * Holds one stream's app id, uid, rate, name and type as an immutable value with generated
 * equality.
 */
package com.teldafen.mobile.yyanchorpc.union2pc

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
data class PCStreamInfo(val appid: Int, val uid: Long, val rate: Int, val streamName: String, val streamType: Int)
