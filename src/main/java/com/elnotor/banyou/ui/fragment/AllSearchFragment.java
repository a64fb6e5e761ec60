package com.elnotor.banyou.ui.fragment;

/** 综合 search results: the matching videos (A:searchFilms); [loadListData] searches again. */
public class AllSearchFragment extends VideoSearchFragment {

    public static AllSearchFragment newInstance() {
        return new AllSearchFragment();
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void loadListData(boolean refresh) {
        if (mRefreshLayout != null) {
            offset = refresh ? 0 : size();
            mRefreshLayout.autoRefresh();
        }
    }
}
