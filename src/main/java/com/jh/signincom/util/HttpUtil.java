/*
 * Wraps an already built ReqContinueSign in an anonymous CommonHttpTask that uses the application
 * context and queues it on the shared task executor. The reply reaches call later and is typed by
 * cls.
 */
package com.jh.signincom.util;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.app.application.AppSystem;
import com.jh.signincom.entity.callbalck.ICallBack;
import com.jh.signincom.entity.req.ReqContinueSign;
import com.jh.signincom.task.CommonHttpTask;

/**
 * 发送连续签到的http
 */
public class HttpUtil {
    public static void getHttpData(ReqContinueSign request, String url, ICallBack call, Class cls){
        CommonHttpTask task = new CommonHttpTask(AppSystem.getInstance().getContext(),url,call,"", cls) {
            @Override
            public ReqContinueSign initRequest() {
                return request;
            }
        };
        JHTaskExecutor.getInstance().addTask(task);
    }

}
