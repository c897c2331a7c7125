// Stand-in for the host app's marker annotation.
package com.yy.android.sniper.annotation.mvp

import kotlin.reflect.KClass

annotation class DelegateBind(val presenter: KClass<*>)
