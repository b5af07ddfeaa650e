// Stand-in for the Umeng share SDK's PlatformConfig: the keys are for the platforms' own SDKs, which
// are not here, so nothing uses them.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
