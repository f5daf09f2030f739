// Stand-in for the share SDK's platform a share went to, as the Yixin callback reads it.
package com.umeng.socialize.bean;

public enum SharePlatform {
    YIXIN_CIRCLE
}
