package com.teldafen.mobile.entrypoint.compiler;

import com.yy.mobile.entrypoint.annotation.LibEntryPointIndexer;

/**
 * Index marker that registers the plugin entry point class with its priority.
 */
@LibEntryPointIndexer(className = "com.teldafen.mobile.yyanchorpc.PluginEntryPoint", priority = 7)
public final class com$teldafen$mobile$yyanchorpc$PluginEntryPoint$$Indexer {
}
