/*
 * Submits a platform sign-in built from a request object given to the constructor, then passes the
 * parsed AppSignInResp to an ISignInCallBack. Unlike the other tasks here, it wraps the request
 * JSON itself under a requestDto key. It reports every failure with one fixed message and keeps
 * only the offline flag from doTask.
 */
package com.jh.signincom.task;

import android.content.Context;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.signincom.R;
import com.jh.signincom.entity.req.SubmitAppSignReq;
import com.jh.signininterface.callback.AppSignInResp;
import com.jh.signininterface.callback.ISignInCallBack;
import com.jh.util.GsonUtil;

/**
 * 
* @Description: 平台签到
 */
public class SubmitAppSignTask extends JHBaseTask{
	private String url = AddressConfig.getInstance().getAddress("SignAddress")
			+ "Jinher.AMP.Sign.SV.GiveRewardsSV.svc/submitPlatToSign";
	private AppSignInResp mRes;
	private boolean mIsNoNetWork = false;
	private ISignInCallBack<AppSignInResp> mCallback;
	private  SubmitAppSignReq mReq;
	private Context mContext;
	public SubmitAppSignTask(Context context,SubmitAppSignReq req,ISignInCallBack<AppSignInResp>  callback){
		super();
		mContext = context;
		mReq = req;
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
			// For example, if GsonUtil.format(mReq) gives {"a":1}, the body becomes
			// {"requestDto":{"a":1}} before the version processing.
			String reqJson = "{\"requestDto\":" + GsonUtil.format(mReq) + "}";
			reqJson = TextUtil.parseHttpVersionRequst(reqJson);
			String httpContent = client.request(url,reqJson);
			mRes = GsonUtil.parseMessage(httpContent, AppSignInResp.class);
		} catch (ContextDTO.UnInitiateException e) {
			e.printStackTrace();
			throw new JHException("请求异常");
		}
	}
	@Override
	public void success() {
		// super.success() runs before the callback, just as super.fail() does in fail.
		super.success();
		if(mCallback != null){
			mCallback.success(mRes);
		}
	}
	@Override
	public void fail(String errorMessage) {
		super.fail(errorMessage);
		if(mCallback != null){
			// errorMessage is not passed on. The caller sees only the fixed text and whether the
			// device was offline.
			mCallback.fail("请求失败",mIsNoNetWork);
		}
	}


}
