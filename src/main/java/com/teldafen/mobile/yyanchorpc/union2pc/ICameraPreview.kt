/*
 * Declares the @Union2PC calls that set encode parameters and layout and that start or stop the
 * camera preview.
 */
package com.teldafen.mobile.yyanchorpc.union2pc

import com.duowan.mobile.annotation.Union2PC
import com.yy.mobile.util.DontProguardClass

interface ICameraPreview {
    @Union2PC
    fun startPreview()

    @Union2PC
    fun stopPreview()

    @Union2PC
    fun setVideoEncodeParam(width: Int, height: Int, rate: Int, fps: Int, encoderId: Int)

    /**
     * PCVideoPreviewController calls this with count 1 and a single-item list.
     */
    @Union2PC
    fun setLayout(count: Int, width: Int, height: Int, layout:List<RenderLayoutItem>)

    @DontProguardClass
    data class RenderLayoutItem(val x: Int, val y: Int, val w: Int, val h: Int, val uid: Long)
}
