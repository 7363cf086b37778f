// Stand-in for the meeting SDK's custom-sticker store: with no chat engine a sticker can't be made
// (result 0: failed).
package com.belrozo.videobox.ptapp.mm;

public class PrivateStickerMgr {
    public int makePrivateSticker(String webFileId) {
        return 0;
    }
}
