// Stand-in for the host app's marker annotation.
package com.teldafen.mobile.spdt.annotation

annotation class SpdtSkin
