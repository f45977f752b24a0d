/*
 * Hosts obtain it from ISignInInterface.getSignSetFragment and must call setParameter before
 * adding it, as the fragment test does.
 */
package com.jh.signininterface.interfaces;

import android.support.v4.app.Fragment;

/**
 * The store sign-in settings screen as a fragment that a host screen can hold.
 */
public abstract class IStoreSignSetFragment extends Fragment {

    public abstract void setParameter(String storeId, String storeAppId, String shopAppId, String storeOrgId);
}
