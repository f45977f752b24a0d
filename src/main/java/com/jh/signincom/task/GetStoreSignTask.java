/*
 * Loads a store's sign-in setting from the store service in the background and returns the parsed
 * StoreSignRes through an ISignInCallBack. initRequest comes from a subclass and is called inside
 * doTask after the connectivity check, so its fields are read at run time. Failures reach the
 * callback with the thrown message, or ERRMSG if that message is empty. isNoNetWork is set only by
 * the offline check.
 */
package com.jh.signincom.task;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.signincom.R;
import com.jh.signincom.entity.req.StoreSignReq;
import com.jh.signincom.entity.resp.StoreSignRes;
import com.jh.signininterface.callback.ISignInCallBack;
import com.jh.util.GsonUtil;

/**
 * 
 * 获取门店签到设置
 */
public abstract class GetStoreSignTask extends JHBaseTask{
	public static final String ERRMSG = "获取签到设置失败"; 
	/**
	 * This uses the IuStoreAddress base, while the live-state task uses SignAddress. The address
	 * is read when the object is constructed.
	 */
	private String url = AddressConfig.getInstance().getAddress("IuStoreAddress") + "Jinher.AMP.Store.SV.StoreExposureSV.svc/getInitialSignIntegral";
	private StoreSignRes mResult;
	private boolean mIsNoNetWork = false;
	private ISignInCallBack<StoreSignRes> mCallback;
	private Context mContext;
	public GetStoreSignTask(Context context,ISignInCallBack<StoreSignRes>  callback){
		super();
		mContext = context;
		mCallback = callback;
	}
	@Override
	public void doTask() throws JHException {
		if(!NetStatus.hasNet(mContext)){
			mIsNoNetWork = true;
			throw new JHException(mContext.getString(R.string.errcode_network_unavailable));
		}
		try {
			JHHttpClient client = ContextDTO.getWebClient();
            String httpContent = client.request(url,  TextUtil.parseHttpVersionRequst(initRequest()));
            mResult = GsonUtil.parseMessage(httpContent, StoreSignRes.class);
		} catch (ContextDTO.UnInitiateException e) {
			e.printStackTrace();
			// An uninitialised web client is reported with ERRMSG, the same text StoreSignModel
			// uses for a null reply.
			throw new JHException(ERRMSG);
		}
	}

	@Override
	public void fail(String errorMessage) {
		super.fail(errorMessage);
		if(mCallback != null){
			if(TextUtils.isEmpty(errorMessage)){
				errorMessage = ERRMSG;
			}
			mCallback.fail(errorMessage,mIsNoNetWork);
		}
	}

	@Override
	public void success() {
		if(mCallback != null){
			// mResult is passed without a null check, and StoreSignModel turns a null reply into a
			// failure.
			mCallback.success(mResult);
		}
	}
	
	public abstract StoreSignReq initRequest();

}
