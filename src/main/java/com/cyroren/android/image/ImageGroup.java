package com.cyroren.android.image;

import java.util.List;

/**
 * A titled list of image items; position starts at 0.
 */
public class ImageGroup {

    public String title;
    public List<ImageItem> items;
    public int position = 0;
}
