/*
 * Receives either a sign-in call's reply, or a message and whether the network was missing.
 */
package com.jh.signininterface.callback;

public interface ISignInCallBack<T> {

	void success(T obj);

	void fail(String errMsg, boolean isNoNetWork);
}
