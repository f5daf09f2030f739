// Stand-in for the share SDK's share entity, handed to SnsPostListener when a share completes.
package com.umeng.socialize.bean;

public class m {
}
