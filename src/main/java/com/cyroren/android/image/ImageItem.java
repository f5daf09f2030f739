package com.cyroren.android.image;

import java.io.Serializable;

/**
 * One image entry; key is matched against the view tag before display.
 */
public class ImageItem implements Serializable {

    public String name;
    public String url;
    public String key;

}
