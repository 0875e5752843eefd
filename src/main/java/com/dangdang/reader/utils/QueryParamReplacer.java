package com.dangdang.reader.utils;

import com.dangdang.zframework.utils.StringUtil;

/**
 * 参数替换功能类
 */
public final class QueryParamReplacer {

    /**
     * Returns src as is if src or queryValue is blank. Only the first "queryKey=" at the start or
     * after '&' or '?' changes: "a=1&b=2", a, 9 gives "a=9&b=2"; "xa=1&a=2", a, 9 gives "xa=1&a=9".
     */
    public static String replaceValue(String src, String queryKey, String queryValue) {
        if (!StringUtil.isNotBlank(src) || !StringUtil.isNotBlank(queryValue))
            return src;

        int index = src.indexOf(queryKey + "=");
        while (index > 0 && src.charAt(index - 1) != '&' && src.charAt(index - 1) != '?')
            index = src.indexOf(queryKey + "=", index + 1);
        if (index != -1) {
            StringBuilder sb = new StringBuilder();
            sb.append(src.substring(0, index));
            sb.append(queryKey + "=");
            sb.append(queryValue);

            index = src.indexOf("&", index);
            if (index != -1)
                sb.append(src.substring(index));

            src = sb.toString();
        }
        return src;
    }
}
