/*
 * Adapts a list load listener to a BidListener for one position. On failure it reports an AdResult
 * with version and price 0 plus the error message. On success it stores the loaded list in the
 * listener's results map under posId, then signals onChannelLoaded.
 */
package com.ixtavio.mobad.preload;

import com.ixtavio.cmn.an.log.LogTool;

import java.util.HashMap;
import java.util.List;

import unnamed.StringDecoder;

public class ListCallback<P> implements com.ixtavio.mobad.ad.report.ListLoadListener<P> {
    private final int posId;
    private final BidListener listener;

    public ListCallback(int posId, BidListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    @Override
    public void onFailure(int errcode, String message) {
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + posId + StringDecoder.decode("") + errcode + StringDecoder.decode("") + message);
        listener.onChannelFailed(AdResult.create(posId, 0, 0, message));
    }

    @Override
    public void onSuccess(List<P> t) {
        // Only ListBidListener and GroupListBidListener get their results map written. Any other
        // listener type stores nothing but is still told onChannelLoaded.
        HashMap infos;
        if(listener instanceof ListBidListener) {
            infos = ((ListBidListener) listener).results;
            infos.put(posId, t);
        } else if(listener instanceof GroupListBidListener) {
            infos = ((GroupListBidListener) listener).results;
            infos.put(posId, t);
        } else {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + posId);
        listener.onChannelLoaded(posId);
    }
}
