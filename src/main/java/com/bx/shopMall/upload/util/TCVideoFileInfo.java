package com.bx.shopMall.upload.util;

import java.io.Serializable;

/**
 * A picked file: fileType is 0 for a video (with its duration in ms) and 1 for an image.
 */
public class TCVideoFileInfo implements Serializable {
    private String filePath;
    private String fileName;
    private long duration;
    private int fileType;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
