package com.star.baselibrary.entity;

import java.io.Serializable;
import java.util.List;

public class GetMsg implements Serializable {

    private List<ListBean> list;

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

        public String getAddress() {
            return address;
        }

        public int getComment_num() {
            return comment_num;
        }

        public String getContent() {
            return content;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getId() {
            return id;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getLike_num() {
            return like_num;
        }

        public int getMylive() {
            return mylive;
        }

        public List<Object> getPrivatemsg() {
            return privatemsg;
        }

        public int getRender_type() {
            return render_type;
        }

        public List<TitleBean> getTitle() {
            return title;
        }

        public UserBean getUser() {
            return user;
        }

        public String getVideo() {
            return video;
        }

        public static class SystemplusBean implements Serializable {

            private Goodsmsg goodsmsg;

            public Goodsmsg getGoodsmsg() {
                return goodsmsg;
            }

            public static class Goodsmsg implements Serializable {

                private int sku_id;
                private String goods_name;

                public int getSku_id() {
                    return sku_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }
            }
        }

        public static class TitleBean implements Serializable {

            private String topic_id;
            private String topic_name;

            public String getTopic_id() {
                return topic_id;
            }

            public String getTopic_name() {
                return topic_name;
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

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
