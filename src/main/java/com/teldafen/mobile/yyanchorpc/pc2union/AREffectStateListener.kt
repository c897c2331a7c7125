/*
 * Declares the AR capability and AR effect-end callbacks, whose integer arguments are typed by the
 * AIInfoFlag and IAREffectPlayer.AREffectType codes.
 */
package com.teldafen.mobile.yyanchorpc.pc2union

import com.duowan.mobile.annotation.PC2Union
import com.teldafen.mobile.yyanchorpc.union2pc.IAREffectPlayer

class AREffectStateListener {

    @PC2Union
    fun onARCapability(
        @AIInfoFlag
        cap:Int,
        error: String){
    }

    @Retention(
        AnnotationRetention.RUNTIME
    )
    /**
     * The flags are plain Int constants that the compiler does not check, and runtime retention
     * keeps the annotation visible to reflection.
     */
    annotation class AIInfoFlag() {
        companion object {
            const val AIF_None = 0
            const val AIF_Segmentation = 1
            const val AIF_FaceDetection = 2
        }
    }

    fun onPlayAREffectEnd(@IAREffectPlayer.AREffectType type:Int,
                          path:String,
                          effect: String?){
    }

    @PC2Union
    fun ARCapRsp(@AIInfoFlag cap:Int) {
    }
}
