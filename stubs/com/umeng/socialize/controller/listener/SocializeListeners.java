// Stand-in for the share SDK's listener interfaces (authorisation and share callbacks).
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SocializeListeners {

    public interface UMAuthListener {
        /** The authorisation starts. */
        void a(SHARE_MEDIA platform);

        /** The authorisation failed. */
        void a(com.umeng.socialize.a.a_2 error, SHARE_MEDIA platform);

        /** The authorisation succeeded; values holds what the platform returned. */
        void a(Bundle values, SHARE_MEDIA platform);

        /** The user cancelled the authorisation. */
        void b(SHARE_MEDIA platform);
    }

    public interface SnsPostListener {
        /** The share starts. */
        void a();

        /** The share finished with status code stCode (200 = shared). */
        void a(SHARE_MEDIA platform, int stCode, com.umeng.socialize.bean.m entity);
    }
}
