/*
 * Declares the @Union2PC calls for requesting AR capability and for starting or stopping AR
 * effects, each typed by an AREffectType code. Both start and stop come in two overloads: one
 * takes a dir or only a path, and the other takes an effect name.
 */
package com.teldafen.mobile.yyanchorpc.union2pc

import com.duowan.mobile.annotation.Union2PC

interface IAREffectPlayer {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class AREffectType() {
        companion object {
            const val ET_None = 0
            const val ET_ARGift = 1
            const val ET_AREffect = 2
        }
    }

    @Union2PC
    fun ARCapReq()

    @Union2PC
    fun startPlayAREffect(
        @AREffectType
        type: Int,
        priority: Int,
        path: String,
        dir: String
    )

    /**
     * The password may be left out, in which case it defaults to null.
     */
    @Union2PC
    fun startPlayAREffect(
        @AREffectType
        type: Int,
        priority: Int,
        path: String,
        effect: String,
        password: String? = null
    )

    @Union2PC
    fun stopPlayAREffect(
        @AREffectType
        type: Int,
        path: String
    )

    @Union2PC
    fun stopPlayAREffect(
        @AREffectType
        type: Int,
        path: String,
        effect: String
    )
}
