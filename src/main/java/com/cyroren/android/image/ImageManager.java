/*
 * Builds the album list from two MediaStore queries. One maps image ids to thumbnail paths; the
 * other walks all external images, most recently modified first, and groups them by bucket id. The
 * shared instance caches the result and returns the same list until loadGroups(true) rebuilds it.
 * init must be given a Context before the first loadGroups, which otherwise fails on the null
 * context.
 */
package com.cyroren.android.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures from MediaStore and groups them by album (bucket), newest first.
 * One shared instance; the groups are read once and kept until loadGroups(true).
 */
public class ImageManager {

    private static ImageManager instance;

    private Context context;
    private List<ImageGroup> groups;

    public static synchronized ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * 相册列表：每个ImageGroup的title为相册名，items为其中的图片，count为图片数
     * （ImageBucketAdapter显示它）。ImageItem的imagePath为图片路径，thumbnailPath为缩略图路径（没有缩略图时为空，
     * 由ImageLoader按图片路径缩小解码）。
     */
    public synchronized List<ImageGroup> loadGroups(boolean refresh) {
        if (groups != null && !refresh) {
            return groups;
        }
        ContentResolver resolver = context.getContentResolver();
        Map<String, String> thumbs = new HashMap<String, String>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, new String[] {
                MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA }, null, null, null);
            // A null cursor leaves the map empty. If an image has several thumbnail rows, the last
            // one read wins.
            while (cursor != null && cursor.moveToNext()) {
                thumbs.put(cursor.getString(0), cursor.getString(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // LinkedHashMap keeps buckets in the order their newest image appears: images A (bucket
        // 1), B (bucket 2), C (bucket 1) give [1: A, C], [2: B].
        Map<String, ImageGroup> buckets = new LinkedHashMap<String, ImageGroup>();
        cursor = null;
        try {
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {
                MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME }, null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
            while (cursor != null && cursor.moveToNext()) {
                ImageGroup group = buckets.get(cursor.getString(1));
                if (group == null) {
                    group = new ImageGroup();
                    group.title = cursor.getString(2);
                    group.items = new ArrayList<ImageItem>();
                    buckets.put(cursor.getString(1), group);
                }
                ImageItem item = new ImageItem();
                item.name = cursor.getString(4);
                item.imagePath = cursor.getString(3);
                // Thumbnails are matched by the image's _ID as a string; an image with no
                // thumbnail row gets null.
                item.thumbnailPath = thumbs.get(cursor.getString(0));
                group.items.add(item);
                // Reassigned after every add, so count equals items.size() once the loop ends.
                group.count = group.items.size();
            }
        } catch (Exception e) {
            // A failed query keeps the groups read before the failure, and that partial list is
            // cached like a full one.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        groups = new ArrayList<ImageGroup>(buckets.values());
        return groups;
    }
}
