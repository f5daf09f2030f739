package com.cyroren.android.image;

import java.util.List;

/**
 * A titled list of image items, count is the number of items.
 */
public class ImageGroup {

    public String title;
    public List<ImageItem> items;
    public int count = 0;
}
