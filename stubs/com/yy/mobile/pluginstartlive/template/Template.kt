// Stand-in for the host app's live template: the platform that the host set.
package com.yy.mobile.pluginstartlive.template

class AnchorTemplatePresenter

enum class AnchorPlatform { PC, PHONE }

object AnchorPlatformWrapper {
    var currentPlatform = AnchorPlatform.PHONE
}
