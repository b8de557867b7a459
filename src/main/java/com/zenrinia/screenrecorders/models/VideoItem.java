/*
 * Data for one listed file: type, canonical path, display name, a preloaded thumbnail and a
 * preformatted size label. There are no setters, so values stay as constructed. The path is what
 * play, share and delete act on.
 */
package com.zenrinia.screenrecorders.models;

import android.graphics.Bitmap;

public class VideoItem {
    private String name;
    private MediaType type;
    private String sizeLabel;
    private Bitmap thumbnail;
    private String path;

    public VideoItem(MediaType type,String path,String name,Bitmap thumbnail, String sizeLabel){
       this.type=type;
       this.path=path;
       this.name=name;
       this.thumbnail=thumbnail;
       this.sizeLabel=sizeLabel;
    }

    public String getName() {
        return name;
    }

    public MediaType getType() {
        return type;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getSizeLabel() {
        return sizeLabel;
    }

    public String getPath() {
        return path;
    }
}
