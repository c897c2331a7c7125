// Stand-in for the host app's marker annotation.
package com.duowan.mobile.jsannotation

annotation class PluginInit
