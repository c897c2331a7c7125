/*
 * Supplies a factory that maps the INormalLiveParamsManager interface to one shared
 * PCNormalLiveParamsManager. The constructor fills the instance map once, and its single entry
 * holds a callback that fetches the manager from a holder class. This means the manager is built
 * on the first callback call, not when the factory is built. getStaticDartsMap returns a new,
 * empty map on each call, separate from the instance map.
 */
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.pluginstartlive.media.liveparam.INormalLiveParamsManager;
import com.yy.mobile.pluginstartlive.media.liveparam.PCNormalLiveParamsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class yyanchorpc$$$DartsFactory$$$proxy implements DartsFactory {
    private List<Darts> mDartsList;
    
    private Map<Class, Darts> mDartsMap;
    
    public yyanchorpc$$$DartsFactory$$$proxy() {
        init();
    }
    
    private void init() {
        mDartsMap = new HashMap<Class, Darts>();
        
        Darts dart0 = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return getPCNormalLiveParamsManagerInstance();
            }
        });
        // Keyed by the interface class, so a lookup by INormalLiveParamsManager reaches this
        // entry.
        mDartsMap.put(INormalLiveParamsManager.class, dart0);
    }
    
    public static Map<Class, Darts> getStaticDartsMap() {
        Map<Class, Darts> mDartsMap = new HashMap<Class, Darts>();
        return mDartsMap;
    }
    
    
    @Override
    public Map<Class, Darts> getDartsMap() {
        return mDartsMap;
    }
    
    @Override
    public String getDartsFactoryName() {
        return "yyanchorpc$$$DartsFactory$$$proxy";
    }
    
    
    // Lazily created singleton via the holder class idiom
    public static PCNormalLiveParamsManager getPCNormalLiveParamsManagerInstance() {return PCNormalLiveParamsManagerDartsInnerInstance.instance;}
    /**
     * The JVM initializes this holder once, on first access, so every caller gets the same
     * instance without explicit locking.
     */
    private static class PCNormalLiveParamsManagerDartsInnerInstance {private static final PCNormalLiveParamsManager instance = new PCNormalLiveParamsManager();}
    
}
