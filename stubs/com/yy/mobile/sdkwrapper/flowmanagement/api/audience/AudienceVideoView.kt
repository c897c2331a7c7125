// Stand-in for the host app's audience video view.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience

import android.content.Context
import android.view.View

class AudienceVideoView(context: Context) : View(context)
