// Stand-in for WeChat's SDK message (com.tencent.mm.sdk.modelmsg.WXMediaMessage),
// written from this app's callers.
package com.tencent.mm.sdk.modelmsg;

/** A shared message: title, description, thumbnail and one media object. */
public class WXMediaMessage {

    /** Implemented by the text, image and web page objects. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
