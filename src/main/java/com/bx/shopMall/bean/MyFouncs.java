package com.bx.shopMall.bean;

import java.io.Serializable;
import java.util.List;

public class MyFouncs implements Serializable {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO implements Serializable {

        private String content;
        private String cover_url;
        private String difftime;
        private String dynamic_title;
        private String id;
        private List<PrivatemsgDTO> privatemsg;
        private int render_type;
        private List<TitleDTO> title;
        private int type;
        private String uid;
        private UserDTO user;
        private UsermsgDTO usermsg;
        private String video;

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

        public String getDifftime() {
            return difftime;
        }

        public void setDifftime(String difftime) {
            this.difftime = difftime;
        }

        public String getDynamic_title() {
            return dynamic_title;
        }

        public void setDynamic_title(String dynamic_title) {
            this.dynamic_title = dynamic_title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<PrivatemsgDTO> getPrivatemsg() {
            return privatemsg;
        }

        public void setPrivatemsg(List<PrivatemsgDTO> privatemsg) {
            this.privatemsg = privatemsg;
        }

        public int getRender_type() {
            return render_type;
        }

        public void setRender_type(int render_type) {
            this.render_type = render_type;
        }

        public List<TitleDTO> getTitle() {
            return title;
        }

        public void setTitle(List<TitleDTO> title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public UserDTO getUser() {
            return user;
        }

        public void setUser(UserDTO user) {
            this.user = user;
        }

        public UsermsgDTO getUsermsg() {
            return usermsg;
        }

        public void setUsermsg(UsermsgDTO usermsg) {
            this.usermsg = usermsg;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public static class PrivatemsgDTO implements Serializable {

            private String nickname;
            private String user_id;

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

        public static class TitleDTO implements Serializable {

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

        public static class UserDTO implements Serializable {

            private String user_id;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        public static class UsermsgDTO implements Serializable {

            private String avatar;
            private String gender;
            private String nickname;
            private String user_id;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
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
