package com.jh.signincom.entity.callbalck;

import com.jh.signininterface.callback.ISignInCallBack;

/**
 * The component's own name for ISignInCallBack.
 */
public interface ICallBack<T> extends ISignInCallBack<T> {
}
