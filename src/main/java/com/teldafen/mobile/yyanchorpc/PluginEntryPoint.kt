/*
 * Single-instance plugin entry point. initialize registers this plugin's generated Darts factory
 * first and then its JS bindings. mainEntry only logs the intent action when there is one, and
 * terminate does nothing.
 */
package com.teldafen.mobile.yyanchorpc

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.duowan.mobile.jsannotation.PluginInit
import com.yy.android.small.pluginbase.IPluginEntryPoint
import com.yy.android.small.pluginbase.IPluginManager
import com.yy.android.sniper.annotation.sneak.DartsInitialize
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`yyanchorpc$$$DartsFactory$$$proxy`
import com.yy.mobile.entrypoint.annotation.LibEntryPoint
import com.yy.mobile.js.JsBinders
import com.yy.mobile.util.log.MLog

@LibEntryPoint(priority = 7)
@PluginInit
enum class PluginEntryPoint : IPluginEntryPoint {
    INSTANCE;

    private val TAG = "YYAnchorPCPluginEntryPoint"

    override fun initialize(manager: IPluginManager) {
        MLog.info(TAG, "initialize be called")
        // Darts registration runs before the JS binders are set up.
        dartsInitialize()
        JsBinders.INSTANCE.initPlugin(this)
    }

    /**
     * 手动在此处进行DartsApi初始化
     */
    @DartsInitialize(automatic = false)
    private fun dartsInitialize() {
        // Registers the annotation-generated factory for this module with DartsApi.
        DartsApi.init(`yyanchorpc$$$DartsFactory$$$proxy`())
    }

    override fun mainEntry(intent: Intent, activity: Activity?, parentView: ViewGroup?) {
        // Logs and returns when an action is present. With a null action nothing happens either,
        // so the method has no other effect.
        intent.action?.let {
            MLog.info(TAG, "mainEntry: action = %s", it)
            return
        }
    }

    override fun terminate(manager: IPluginManager) {
        // nothing to do
    }



}
