/*
 * Hosts hold the pay-bill screen by this abstract type and pass the store's four ids through
 * setParameter before it loads.
 */
package com.jh.integralpayinterface.interfaces;

import android.support.v4.app.Fragment;

/**
 * The store pay-bill settings screen as a fragment.
 */
public abstract class IStoreCheckSetFragment extends Fragment {

    public abstract void setParameter(String storeId, String storeAppId, String shopAppId, String storeOrgId);

    /**
     * Loads the setting again and shows it.
     */
    public abstract void initData();
}
