package com.elnotor.db;

/**
 * A gift effect file to keep on the device. status: 0 to fetch, 2 downloaded.
 */
public class GiftResources {
    private Long id;
    private String gift_id;
    private String file;
    private String size;
    private int status;

    public GiftResources(Long id, String gift_id, String file, String size, int status) {
        this.id = id;
        this.gift_id = gift_id;
        this.file = file;
        this.size = size;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    void setId(Long id) {
        this.id = id;
    }

    public String getGift_id() {
        return gift_id;
    }

    public String getFile() {
        return file;
    }

    public String getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
