// Stand-in for Darts, the host app's dependency lookup: a factory of registrations.
package com.yy.android.sniper.api.darts;

import java.util.Map;

public interface DartsFactory {
    Map<Class, Darts> getDartsMap();

    String getDartsFactoryName();
}
