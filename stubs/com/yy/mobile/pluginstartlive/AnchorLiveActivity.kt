// Stand-in for the host app's live screen.
package com.yy.mobile.pluginstartlive

import android.app.Activity

open class AnchorLiveActivity : Activity()
