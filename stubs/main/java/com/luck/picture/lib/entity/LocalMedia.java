/* Stand-in for the PictureSelector library (not served): a picked image or video file. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * A picked file: its path, the paths of its compressed and cropped copies and, for a video, its
 * length in ms.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
