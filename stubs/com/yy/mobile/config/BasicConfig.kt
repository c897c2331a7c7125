// Stand-in for the host app's configuration: the host sets appContext.
package com.yy.mobile.config

import android.content.Context

object BasicConfig {
    lateinit var appContext: Context
    private var phoneType = 0

    fun getInstance() = this

    fun getPhoneType() = phoneType

    fun resetPhoneType() {
        phoneType = 0
    }

    fun setPhoneType(type: Int) {
        phoneType = type
    }
}
