// Stand-in for the push SDK's downloader settings: how many downloads DownloadService runs at once.
package com.igexin.download;

public class SdkDownLoader {

    public static int a = 3;
}
