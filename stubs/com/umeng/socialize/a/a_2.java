// Stand-in for the share SDK's error, handed to UMAuthListener when an authorisation fails.
package com.umeng.socialize.a;

public class a_2 extends Exception {
}
