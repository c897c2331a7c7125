// Stand-in for the host app's login: the uid that the host set.
package com.yy.mobile.bizmodel.login

object LoginUtil {
    @JvmField
    var uid = 0L

    fun getUid() = uid
}
