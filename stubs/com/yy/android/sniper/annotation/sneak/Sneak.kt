// Stand-in for the host app's Darts marker annotations.
package com.yy.android.sniper.annotation.sneak

import kotlin.reflect.KClass

annotation class DartsRegister(val dependent: KClass<*>)

annotation class DartsInitialize(val automatic: Boolean)
