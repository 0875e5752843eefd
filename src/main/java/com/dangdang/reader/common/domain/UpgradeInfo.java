/*
 * version holds the number, the download url and the description of the new release.
 */
package com.dangdang.reader.common.domain;

/**
 * 升级信息（update 接口的返回）：isNew 1 = 有新版本
 */
public class UpgradeInfo {
    public int isNew;
    public Version version;

    public static class Version {
        public String no;
        public String url;
        public String desc;
    }
}
