// Stand-in for Alibaba Baichuan (com.alibaba.baichuan.trade.biz.context.AlibcTradeResult): the result of a trade.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
