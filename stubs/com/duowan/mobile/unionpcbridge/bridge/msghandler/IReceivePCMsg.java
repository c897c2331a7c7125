// Stand-in for the union-PC bridge library (not served by any registry): where PC messages are handed.
package com.duowan.mobile.unionpcbridge.bridge.msghandler;

import java.util.Map;

public interface IReceivePCMsg {
    /** params holds the arguments keyed by their position in the pc2UnionMethods table. */
    void onReceivePCMsg(String method, Map<Integer, ?> params);

    void onClear();
}
