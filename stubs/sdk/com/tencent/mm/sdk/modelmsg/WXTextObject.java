// Stand-in for WeChat's SDK text object (com.tencent.mm.sdk.modelmsg.WXTextObject),
// written from this app's callers.
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
