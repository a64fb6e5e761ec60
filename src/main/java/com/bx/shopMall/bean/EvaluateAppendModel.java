/*
 * Carries a follow-up entry for an existing evaluation, tied to it by evaluate_id and to the
 * ordered item by order_goods_id, goods_id and sku_id.
 */
package com.bx.shopMall.bean;

import java.io.Serializable;

/**
 * Serializable without an explicit serialVersionUID, so the runtime derives one from the class
 * shape, and adding or renaming fields makes earlier serialized forms unreadable.
 */
public class EvaluateAppendModel implements Serializable {

    private int evaluate_id;
    private int order_goods_id;
    private String again_content;
    /**
     * Images are held in one String; how several are packed into it is decided outside this class.
     */
    private String again_images;
    private int goods_id;
    private int sku_id;

    public int getEvaluate_id() {
        return evaluate_id;
    }

    public void setEvaluate_id(int evaluate_id) {
        this.evaluate_id = evaluate_id;
    }

    public int getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(int order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public String getAgain_content() {
        return again_content;
    }

    public void setAgain_content(String again_content) {
        this.again_content = again_content;
    }

    public String getAgain_images() {
        return again_images;
    }

    public void setAgain_images(String again_images) {
        this.again_images = again_images;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }
}
