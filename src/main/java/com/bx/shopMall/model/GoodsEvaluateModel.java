package com.bx.shopMall.model;

import java.io.Serializable;
import java.util.List;

public class GoodsEvaluateModel implements Serializable {

    private List<GoodsEvaluateListModel> list;

    public List<GoodsEvaluateListModel> getList() {
        return list;
    }

    public void setList(List<GoodsEvaluateListModel> list) {
        this.list = list;
    }

    public static class GoodsEvaluateListModel implements Serializable {

        private String content;
        private long create_time;
        private int evaluate_id;
        private String images;
        private int is_praised;
        private String level_pic;
        private String member_headimg;
        private String member_name;
        private int order_id;
        private int praise_count;
        private float scores;
        private String sku_name;
        private String video;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public int getEvaluate_id() {
            return evaluate_id;
        }

        public void setEvaluate_id(int evaluate_id) {
            this.evaluate_id = evaluate_id;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getIs_praised() {
            return is_praised;
        }

        public void setIs_praised(int is_praised) {
            this.is_praised = is_praised;
        }

        public String getLevel_pic() {
            return level_pic;
        }

        public void setLevel_pic(String level_pic) {
            this.level_pic = level_pic;
        }

        public String getMember_headimg() {
            return member_headimg;
        }

        public void setMember_headimg(String member_headimg) {
            this.member_headimg = member_headimg;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getPraise_count() {
            return praise_count;
        }

        public void setPraise_count(int praise_count) {
            this.praise_count = praise_count;
        }

        public float getScores() {
            return scores;
        }

        public void setScores(float scores) {
            this.scores = scores;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
