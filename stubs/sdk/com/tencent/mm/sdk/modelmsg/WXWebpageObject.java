// Stand-in for WeChat's SDK web page object (com.tencent.mm.sdk.modelmsg.WXWebpageObject),
// written from this app's callers.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
