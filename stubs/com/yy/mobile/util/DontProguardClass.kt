// Stand-in for the host app's marker annotation.
package com.yy.mobile.util

annotation class DontProguardClass
