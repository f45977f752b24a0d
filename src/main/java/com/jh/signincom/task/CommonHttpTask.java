/*
 * A reusable background HTTP task. doTask checks connectivity, posts the request from initRequest
 * to url and parses the reply into clazz. The executor framework then calls success or fail, and
 * these forward to the ICallBack. The result is cast to T without a check, so clazz has to match
 * T.
 */
package com.jh.signincom.task;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.signincom.entity.callbalck.ICallBack;
import com.jh.util.GsonUtil;

/**
 * 
 * 通用网络请求框架
 */
@SuppressWarnings("rawtypes")
public abstract class CommonHttpTask<T> extends JHBaseTask{
	/**
	 * The parsed reply is kept as Object and cast to T only in success.
	 */
	private Object mResult;
	private String mErrMsg;
	public String url ;
	private boolean mIsNoNetWork = false;
	private ICallBack<T> mCallback;
	private Context mContext;
	private Class clazz;
	
	public CommonHttpTask(Context context,String url,ICallBack<T> callback,String errMsg,Class clazz){
		super();
		mContext = context;
		mCallback = callback;
		mErrMsg = errMsg;
		this.clazz = clazz;
		this.url = url;
	}
	@Override
	public void doTask() throws JHException {
		if(!NetStatus.hasNet(mContext)){
			// This is set before the throw so that fail can report isNoNetWork true. Every other
			// failure leaves it false.
			mIsNoNetWork = true;
			throw new JHException("网络未连接");
		}
		try {
			JHHttpClient client = ContextDTO.getWebClient();
			String httpContent = client.request(url,  TextUtil.parseHttpVersionRequst(initRequest()));
			mResult = GsonUtil.parseMessage(httpContent, clazz);
		} catch (ContextDTO.UnInitiateException e) {
			e.printStackTrace();
			throw new JHException(mErrMsg);
		}
        
	}

	@Override
	public void fail(String errorMessage) {
		super.fail(errorMessage);
		if(mCallback != null){
			// An empty message from the framework is replaced by the errMsg given to the
			// constructor.
			if(TextUtils.isEmpty(errorMessage)){
				errorMessage = mErrMsg;
			}
			mCallback.fail(errorMessage,mIsNoNetWork);
		}
	}

	@Override
	public void success() {
		if(mCallback != null){
			mCallback.success((T)mResult);
		}
	}
	public abstract Object initRequest();
}
