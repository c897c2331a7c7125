// Stand-in for the host app's entry-point annotations, which the host reads at run time.
package com.yy.mobile.entrypoint.annotation

annotation class LibEntryPoint(val priority: Int)

annotation class LibEntryPointIndexer(val className: String, val priority: Int)
