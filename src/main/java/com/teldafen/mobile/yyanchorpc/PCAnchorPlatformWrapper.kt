/*
 * Prepares the plugin for the anchor platform recorded in AnchorPlatformWrapper. On PC it first
 * initializes the PC bridge and switches the phone type in BasicConfig. On every platform it then
 * registers one ILianmaiView instance with DartsApi. checkAndInit returns false only when PC
 * bridge init throws, and in that case no view is registered.
 */
package com.teldafen.mobile.yyanchorpc

import android.app.Application
import com.teldafen.mobile.yyanchorpc.component.PCLianmaiView
import com.yy.android.sniper.api.darts.Darts
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.pluginstartlive.component.ILianmaiView
import com.yy.mobile.pluginstartlive.component.PhoneLianmaiView
import com.yy.mobile.pluginstartlive.template.AnchorPlatform
import com.yy.mobile.pluginstartlive.template.AnchorPlatformWrapper
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.log.MLog
import java.util.Arrays

object PCAnchorPlatformWrapper {
    private const val tag = "AnchorPlatformWrapper"
    private const val AnchorPlatformStr = "AnchorPlatformStr"

    /**
     * Reads and writes go straight to AnchorPlatformWrapper, so this object keeps no platform
     * state of its own.
     */
    var currentPlatform: AnchorPlatform
        get() = AnchorPlatformWrapper.currentPlatform
        set(value) {
            AnchorPlatformWrapper.currentPlatform = value
        }

    /**
     * Returns false only when PCInitializer.init throws on the PC platform, after logging the
     * error and stack trace and showing a toast. In that case the phone type change and the view
     * registration are skipped.
     */
    fun checkAndInit():Boolean {
        if (currentPlatform == AnchorPlatform.PC) {
            try {
                PCInitializer.init(
                        BasicConfig.getInstance().appContext as Application,
                        BasicConfig.getInstance().appContext.packageName,
                        "transfer")
            } catch (e: Exception) {
                MLog.info(tag, "PCInitializer init fail:" + e + ", " + Arrays.toString(e.stackTrace))
                SingleToastUtil.showToast("未检测到模拟器，请检查是否为PC开播")
                return false
            }

            // Reached only after the bridge init succeeded, and the type is reset before the new
            // value is set.
            BasicConfig.getInstance().resetPhoneType()
            BasicConfig.getInstance().setPhoneType(2)
        }
        // Any platform other than PC or PHONE falls back to the phone view.
        val ilianmaiview: ILianmaiView = when (currentPlatform) {
            AnchorPlatform.PC -> PCLianmaiView()
            AnchorPlatform.PHONE -> PhoneLianmaiView()
            else -> PhoneLianmaiView()
        }
        // The view is created once above and captured here, so every lookup through this
        // registration returns that same object.
        DartsApi.init(listOf(mapOf(ILianmaiView::class.java to Darts(true,object : Darts.InnerClass<ILianmaiView>{
            override fun getImplInstance(): ILianmaiView {
                return ilianmaiview
            }
        }))))
        return true
    }
}
