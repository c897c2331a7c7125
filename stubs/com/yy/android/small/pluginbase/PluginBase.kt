// Stand-in for the host app's plug-in interfaces.
package com.yy.android.small.pluginbase

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup

interface IPluginManager

interface IPluginEntryPoint {
    fun initialize(manager: IPluginManager)

    fun mainEntry(intent: Intent, activity: Activity?, parentView: ViewGroup?)

    fun terminate(manager: IPluginManager)
}
