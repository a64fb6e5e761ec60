/*
 * Holds one page of navigation entries: page_count and count describe the paging, and list carries
 * the entries as nested ListBean objects. Each entry offers several link fields plus url_type, and
 * the code that reads the entry, not this class, decides which link is followed.
 */
package com.bx.shopMall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no explicit serialVersionUID, so field changes alter the derived one; the
 * nested ListBean also implements Serializable, which the list needs when this object is
 * serialized.
 */
public class HomeClassifyNavBean implements Serializable {
    /**
     * page_count and count are stored as received and are not checked against the size of list.
     */
    private int page_count;
    private int count;
    /**
     * Null until setList is called; setList keeps the given reference rather than a copy.
     */
    private List<ListBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One navigation entry; as a static nested class it holds no reference to an enclosing
     * HomeClassifyNavBean.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String nav_title;
        private String nav_url;
        /**
         * sort is only a stored number; list is not reordered by it here.
         */
        private int sort;
        /**
         * is_blank and is_show are int flags, so callers compare them as numbers.
         */
        private int is_blank;
        /**
         * Times are plain ints, with no unit or range enforced here.
         */
        private int create_time;
        private int modify_time;
        private String nav_icon;
        private int is_show;
        /**
         * url_type sits beside nav_url, app_url, wap_url and weapp_url; nothing here ties a
         * url_type value to one of them or requires any of them to be non-null.
         */
        private int url_type;
        private String app_url;
        private String wap_url;
        private String weapp_url;

        public String getApp_url() {
            return app_url;
        }

        public void setApp_url(String app_url) {
            this.app_url = app_url;
        }

        public String getWeapp_url() {
            return weapp_url;
        }

        public void setWeapp_url(String weapp_url) {
            this.weapp_url = weapp_url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWap_url() {
            return wap_url;
        }

        public void setWap_url(String wap_url) {
            this.wap_url = wap_url;
        }

        public String getNav_title() {
            return nav_title;
        }

        public void setNav_title(String nav_title) {
            this.nav_title = nav_title;
        }

        public String getNav_url() {
            return nav_url;
        }

        public void setNav_url(String nav_url) {
            this.nav_url = nav_url;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getIs_blank() {
            return is_blank;
        }

        public void setIs_blank(int is_blank) {
            this.is_blank = is_blank;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getModify_time() {
            return modify_time;
        }

        public void setModify_time(int modify_time) {
            this.modify_time = modify_time;
        }

        public String getNav_icon() {
            return nav_icon;
        }

        public void setNav_icon(String nav_icon) {
            this.nav_icon = nav_icon;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public int getUrl_type() {
            return url_type;
        }

        public void setUrl_type(int url_type) {
            this.url_type = url_type;
        }

    }
}
