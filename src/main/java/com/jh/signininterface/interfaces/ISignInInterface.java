/*
 * Entry points the sign-in component gives the app: platform sign-in, store sign-in and its state
 * query, the continuous sign-in dialog, and the store settings screen as an activity or a
 * fragment. Calls that report a result take an ISignInCallBack. storeSignIn takes no callback, and
 * appShowContinueSign returns its Dialog so the caller can watch or close it.
 */
package com.jh.signininterface.interfaces;

import android.app.Dialog;
import android.content.Context;

import com.jh.signininterface.callback.AppSignInResp;
import com.jh.signininterface.callback.ISignInCallBack;
import com.jh.signininterface.callback.ToStoreSignRes;

/**
 * What the sign-in component offers the app.
 */
public interface ISignInInterface {

	void appSingIn(Context mContext, ISignInCallBack<AppSignInResp> cb);

	void startStoreSignSetActivity(Context context, String storeId, String storeAppId,
			String shopAppId, String orgId);

	Dialog appShowContinueSign(Context context, String appId, String userId);

	void storeSignIn(String shopAppId, String storeAppId, String storeId);

	void goToStoreSign(Context mContext, String shopAppId, String userId, String storeAppId,
			String storeId, String userAccount, String userName, ISignInCallBack<ToStoreSignRes> cb);

	void getLiveStoreSignState(Context mContext, String shopAppId, String userId,
			ISignInCallBack<ToStoreSignRes> call);

	IStoreSignSetFragment getSignSetFragment(Context context);
}
