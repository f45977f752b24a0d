/*
 * Implements the sign-in interface by turning each call into a screen launch, a dialog or a
 * background request. The continuous-sign call sends the current app, user and account through
 * HttpUtil and maps the reply onto AppSignInResp. The store calls build request objects and queue
 * tasks on JHTaskExecutor, and those tasks report to the caller's ISignInCallBack. The class has
 * no fields, so nothing carries over between calls and the methods can be called in any order.
 */
package com.jh.signincom.interfaces;

import android.app.Dialog;
import android.content.Context;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.signincom.activity.StoreSignActivity;
import com.jh.signincom.entity.callbalck.ICallBack;
import com.jh.signincom.entity.req.LiveStoreSignReq;
import com.jh.signincom.entity.req.ReqContinueSign;
import com.jh.signincom.entity.req.ToStoreSignReq;
import com.jh.signincom.entity.resp.ResContinueSign;
import com.jh.signincom.fragment.StoreSignSetFragment;
import com.jh.signincom.task.GetStoreSignStateTask;
import com.jh.signincom.task.ToStoreSignTask;
import com.jh.signincom.util.HttpUtil;
import com.jh.signincom.util.HttpUtils;
import com.jh.signincom.view.ContinuitySignDialog;
import com.jh.signininterface.callback.AppSignInResp;
import com.jh.signininterface.callback.ISignInCallBack;
import com.jh.signininterface.callback.ToStoreSignRes;
import com.jh.signininterface.interfaces.ISignInInterface;
import com.jh.signininterface.interfaces.IStoreSignSetFragment;

public class SignInImpl implements ISignInInterface {

	@Override
	public void appSingIn(Context mContext, final ISignInCallBack<AppSignInResp> cb) {
		// These three values are read when the method is called, so the request carries whichever
		// app and user AppSystem and ILoginService report at that moment.
		String appId = AppSystem.getInstance().getAppId();
		String userId = ILoginService.getIntance().getLastUserId();
		String account = ILoginService.getIntance().getAccount();
		ReqContinueSign req = new ReqContinueSign(new ReqContinueSign.RequestDto(appId, userId, account));
		HttpUtil.getHttpData(req, HttpUtils.goToContinueSignUrl(), new ICallBack<ResContinueSign>() {

			@Override
			public void success(ResContinueSign obj) {
				// Every status field is copied before the branch, but only the success path hands
				// resp to the caller.
				AppSignInResp resp = new AppSignInResp();
				resp.setCode(obj.getCode());
				resp.setErrorMessage(obj.getErrorMessage());
				resp.setIsSuccess(obj.getIsSuccess());
				resp.setMessage(obj.getMessage());
				if (obj.getIsSuccess()) {
					if (null != cb) {
						cb.success(resp);
					}
				} else {
					// A server refusal reaches cb.fail with the same fixed text as a transport
					// failure, and isNoNetWork false. The server's message is not passed on.
					if (null != cb) {
						cb.fail("签到失败", false);
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (null != cb) {
					// A transport failure keeps the isNoNetWork flag from HttpUtil, so the caller
					// can tell an offline device from other failures, but errMsg is replaced by
					// the fixed text.
					cb.fail("签到失败", isNoNetWork);
				}
			}
		}, ResContinueSign.class);
	}

	@Override
	public void startStoreSignSetActivity(Context context, String storeId, String storeAppId,
			String shopAppId, String orgId) {
		StoreSignActivity.startActivity(context, storeId, storeAppId, shopAppId,
				orgId);
	}

	@Override
	public Dialog appShowContinueSign(Context context, String appId, String userId) {
		ContinuitySignDialog dialog = new ContinuitySignDialog(context);
		// The shown dialog is returned so the caller can keep or dismiss it. It uses the appId and
		// userId passed in, not the ones from AppSystem.
		dialog.showBootstrop(appId, userId);
		return dialog;
	}
	@Override
	public void storeSignIn(String shopAppId, String storeAppId, String storeId) {
	}

	@Override
	public void goToStoreSign(Context mContext, String shopAppId, String userId, String storeAppId,
			String storeId, String userAccount, String userName, ISignInCallBack<ToStoreSignRes> cb) {
		ToStoreSignReq req = new ToStoreSignReq();
		ToStoreSignReq.RequestDto dto = new ToStoreSignReq.RequestDto();
		// The app id comes from AppSystem, while the shop, store and user fields come from the
		// caller. The filled request and the callback go to ToStoreSignTask, which runs from the
		// executor queue.
		dto.setAppId(AppSystem.getInstance().getAppId());
		dto.setShopAppId(shopAppId);
		dto.setStoreAppId(storeAppId);
		dto.setStoreId(storeId);
		dto.setUserAccount(userAccount);
		dto.setUserId(userId);
		dto.setUserName(userName);
		req.setRequestDto(dto);
		ToStoreSignTask toStoreSignTask = new ToStoreSignTask(mContext, req, cb);
		JHTaskExecutor.getInstance().addTask(toStoreSignTask);
	}

	@Override
	public void getLiveStoreSignState(Context mContext, final String shopAppId, String userId,
			ISignInCallBack<ToStoreSignRes> call) {
		// The anonymous subclass supplies initRequest, which the task calls when it runs, so the
		// request is built at execution time rather than here.
		GetStoreSignStateTask task = new GetStoreSignStateTask(mContext,call) {
			@Override
			public LiveStoreSignReq initRequest() {
				LiveStoreSignReq req = new LiveStoreSignReq();
				LiveStoreSignReq.RequestDto reqDto = new LiveStoreSignReq.RequestDto();
				reqDto.setAppId(AppSystem.getInstance().getAppId());
				reqDto.setShopAppId(shopAppId);
				// isNow is always sent as the string "true" and type as the string "29". Neither
				// depends on the arguments.
				reqDto.setIsNow("true");
				reqDto.setUserId(userId);
				reqDto.setType("29");
				req.setRequestDto(reqDto);
				return req;
			}
		};
		JHTaskExecutor.getInstance().addTask(task);
	}

	@Override
	public IStoreSignSetFragment getSignSetFragment(Context context) {
		// A new fragment instance is returned on each call.
		return new StoreSignSetFragment();
	}

}
