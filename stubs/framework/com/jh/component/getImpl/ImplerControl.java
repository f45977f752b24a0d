// Stand-in for the app framework's component registry: the host registers an implementation of a
// component's interface, and other components look it up.
package com.jh.component.getImpl;

import java.util.HashMap;
import java.util.Map;

public class ImplerControl {
    private static final ImplerControl INSTANCE = new ImplerControl();
    private final Map<String, Object> impls = new HashMap<String, Object>();

    public static ImplerControl getInstance() {
        return INSTANCE;
    }

    public void register(String component, String interfaceName, Object impl) {
        impls.put(component + "/" + interfaceName, impl);
    }

    public Object getImpl(String component, String interfaceName, Object parameter) {
        return impls.get(component + "/" + interfaceName);
    }
}
