// Stand-in for the app framework's request body helper: the request as JSON text.
package com.jh.publicintelligentsupersion.utils;

import com.jh.util.GsonUtil;

public class TextUtil {
    public static String parseHttpVersionRequst(Object request) {
        return request instanceof String ? (String) request : GsonUtil.format(request);
    }
}
