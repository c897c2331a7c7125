// Stand-in for the host app's preview controller interface.
package com.yy.mobile.pluginstartlive.preview

interface IVideoPreviewController {
    fun onCreate()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun changePreviewToPKState()
    fun changePreviewToNormalState()
}
