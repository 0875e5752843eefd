package com.dangdang.reader.utils;

import com.dangdang.zframework.utils.StringUtil;

/**
 * 参数替换功能类
 */
public final class QueryParamReplacer {

    /**
     * Returns src as is if src or queryValue is blank. Only the first "queryKey=" changes:
     * "a=1&b=2", a, 9 gives "a=9&b=2".
     */
    public static String replaceValue(String src, String queryKey, String queryValue) {
        if (!StringUtil.isNotBlank(src) || !StringUtil.isNotBlank(queryValue))
            return src;

        int index = src.indexOf(queryKey + "=");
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
