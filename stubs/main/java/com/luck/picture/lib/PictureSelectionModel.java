/* Stand-in for the PictureSelector library (not served): the options of one pick. */
package com.luck.picture.lib;

import android.media.MediaMetadataRetriever;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Options of a pick. The stand-in shows no picker screen, so only the kind of media, how many files
 * may be picked and whether a compressed or cropped copy is asked for matter; the display options
 * are accepted and change nothing.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private int maxSelectNum = 9;
    private boolean single;
    private boolean compress;
    private boolean crop;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        single = selectionMode == PictureConfig.SINGLE;
        return this;
    }

    /** The stand-in does not recompress: the compressed copy is the file itself. */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /**
     * The minimum is ignored, so a pick may hand back fewer files than it, even none; the
     * library's picker does not let the user confirm below the minimum.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean previewVideo) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    /**
     * The video length limits set here and in videoMinSecond are ignored: every offered file is
     * handed back, where the library's gallery leaves out videos outside the range.
     */
    public PictureSelectionModel videoMaxSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel videoMinSecond(int seconds) {
        return this;
    }

    /** The stand-in does not crop: the cropped copy is the file itself. */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        crop = enableCrop;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enabled) {
        return this;
    }

    /** Hands back the offered files to the caller's onActivityResult with this request code. */
    public void forResult(int requestCode) {
        ArrayList<LocalMedia> medias = new ArrayList<>();
        for (String path : PictureSelector.take(single ? 1 : maxSelectNum)) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            if (compress) {
                media.setCompressPath(path);
            }
            if (crop) {
                media.setCutPath(path);
            }
            if (mimeType == PictureMimeType.ofVideo()) {
                media.setDuration(videoDuration(path));
            }
            medias.add(media);
        }
        selector.deliver(requestCode, medias);
    }

    private static long videoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
