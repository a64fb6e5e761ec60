package com.star.baselibrary.entity;

import java.io.Serializable;
import java.util.List;

public class GetMsg implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private List<Object> systemplus;
        private String address;
        private int comment_num;
        private String content;
        private String cover_url;
        private String id;
        private int is_follow;
        private int like_num;
        private int mylive;
        private List<Object> privatemsg;
        private int render_type;
        private List<TitleBean> title;
        private UserBean user;
        private String video;

        public List<Object> getSystemplus() {
            return systemplus;
        }

        public void setSystemplus(List<Object> systemplus) {
            this.systemplus = systemplus;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getMylive() {
            return mylive;
        }

        public void setMylive(int mylive) {
            this.mylive = mylive;
        }

        public List<Object> getPrivatemsg() {
            return privatemsg;
        }

        public void setPrivatemsg(List<Object> privatemsg) {
            this.privatemsg = privatemsg;
        }

        public int getRender_type() {
            return render_type;
        }

        public void setRender_type(int render_type) {
            this.render_type = render_type;
        }

        public List<TitleBean> getTitle() {
            return title;
        }

        public void setTitle(List<TitleBean> title) {
            this.title = title;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public static class SystemplusBean implements Serializable {

            private Goodsmsg goodsmsg;

            public Goodsmsg getGoodsmsg() {
                return goodsmsg;
            }

            public void setGoodsmsg(Goodsmsg goodsmsg) {
                this.goodsmsg = goodsmsg;
            }

            public static class Goodsmsg implements Serializable {

                private int sku_id;
                private String goods_name;

                public int getSku_id() {
                    return sku_id;
                }

                public void setSku_id(int sku_id) {
                    this.sku_id = sku_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }
            }
        }

        public static class TitleBean implements Serializable {

            private String topic_id;
            private String topic_name;

            public String getTopic_id() {
                return topic_id;
            }

            public void setTopic_id(String topic_id) {
                this.topic_id = topic_id;
            }

            public String getTopic_name() {
                return topic_name;
            }

            public void setTopic_name(String topic_name) {
                this.topic_name = topic_name;
            }
        }

        public static class UserBean implements Serializable {

            private String avatar;
            private String nickname;
            private String user_id;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
