// Stand-in for Alibaba Baichuan (com.alibaba.baichuan.android.trade.page.AlibcBasePage): a page of the shop app.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
}
