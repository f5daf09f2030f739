package com.cyroren.android.image;

import java.io.Serializable;

/**
 * One image entry; imagePath is matched against the view tag before display.
 */
public class ImageItem implements Serializable {

    public String name;
    public String thumbnailPath;
    public String imagePath;

}
