package com.bx.shopMall.bean;

import java.io.Serializable;
import java.util.List;

public class BrowseFormationBean implements Serializable {

    private int type;
    private boolean select;
    private boolean visibility;
    private List<BrowseListLBean.ListBean> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public List<BrowseListLBean.ListBean> getList() {
        return list;
    }

    public void setList(List<BrowseListLBean.ListBean> list) {
        this.list = list;
    }
}
