// Stand-in for JD Kepler (com.kepler.jd.sdk.bean.KeplerAttachParameter): extra tracking parameters (none are set).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
