// Stand-in for Alibaba Baichuan (com.alibaba.baichuan.android.trade.model.AlibcShowParams): how a shop page opens.
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

public class AlibcShowParams {
    private String backUrl, clientType;
    private OpenType openType = OpenType.Auto;
    private AlibcFailModeType nativeOpenFailedMode = AlibcFailModeType.AlibcNativeFailModeJumpH5;

    public String getBackUrl() { return backUrl; }
    public void setBackUrl(String v) { backUrl = v; }
    public String getClientType() { return clientType; }
    public void setClientType(String v) { clientType = v; }
    public OpenType getOpenType() { return openType; }
    public void setOpenType(OpenType v) { openType = v; }
    public AlibcFailModeType getNativeOpenFailedMode() { return nativeOpenFailedMode; }
    public void setNativeOpenFailedMode(AlibcFailModeType v) { nativeOpenFailedMode = v; }
}
