// Stand-in for the host app's log, written through android.util.Log.
package com.yy.mobile.util.log

import android.util.Log

object MLog {
    fun info(tag: String, msg: String, vararg args: Any?) {
        Log.i(tag, if (args.isEmpty()) msg else msg.format(*args))
    }

    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
