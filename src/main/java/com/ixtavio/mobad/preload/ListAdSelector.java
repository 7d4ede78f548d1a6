/*
 * Runs the same selection as AdSelector, but each channel holds a list of ads. select prices a
 * channel by the first ad in its list and picks the highest ecpm. reportResults then marks every
 * ad in the winning list as won and every ad in other lists as lost with reason 1. Null or empty
 * lists are skipped at both stages.
 */
package com.ixtavio.mobad.preload;

import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.mobad.ad.ListBidAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

public class ListAdSelector {
    /**
     * Channel configs keyed by channelId. select returns whatever this holds for the winning key,
     * or null if it has none.
     */
    private HashMap<Integer, com.ixtavio.mobad.core.model.channel.ChannelConfig> adsById = new HashMap<>();

    public ListAdSelector(List<com.ixtavio.mobad.core.model.channel.ChannelConfig> items) {
        if(items != null && items.size() > 0) {
            for(com.ixtavio.mobad.core.model.channel.ChannelConfig t : items) {
                adsById.put(t.channelId, t);
            }
        }
    }

    /**
     * The default channel keeps its ad's own ecpm even if it is not positive. Other channels fall
     * back to the config's defaultEcpm when the ad reports ecpm ≤ 0 and a config exists.
     */
    private <T extends ListBidAd> int resolveEcpm(int posId, T ad) {
        if(posId == com.ixtavio.mobad.core.model.channel.ChannelConfig.DEFAULT_CHANNEL_ID) {
            return ad.getEcpm();
        }
        int ecpm = ad.getEcpm();
        if(ecpm <= 0) {
            LogTool.info(StringDecoder.decode(""), StringDecoder.decode("") + posId + StringDecoder.decode(""));
            com.ixtavio.mobad.core.model.channel.ChannelConfig adItem = adsById.get(posId);
            if(adItem != null) {
                ecpm = adItem.defaultEcpm;
            }
        }
        return ecpm;
    }

    /**
     * Unlike AdSelector.reportResults, losers always get reason 1 regardless of load state, and a
     * null or empty list is skipped entirely.
     */
    public <T extends ListBidAd> void reportResults(int winId, HashMap<Integer, List<T>> infos) {
        for(Map.Entry<Integer, List<T>> entry : infos.entrySet()) {
            if(entry == null) {
                continue;
            }
            List<T> ts = entry.getValue();
            if(ts == null || ts.size() <= 0) {
                continue;
            }

            if(winId == entry.getKey()) {
                LogTool.info(StringDecoder.decode(""), StringDecoder.decode("") + winId);
                acceptAll(ts);
            } else {
                int reason;
                reason = 1;
                LogTool.info(StringDecoder.decode(""), StringDecoder.decode("") + entry.getKey() + StringDecoder.decode("") + "");
                reportAll(ts, reason);
            }
        }
    }

    private <T extends ListBidAd> void acceptAll(List<T> ts) {
        for(T t : ts) {
            if(t != null) {
                t.notifyWin(0);
            }
        }
    }

    private <T extends ListBidAd> void reportAll(List<T> ts, int reason) {
        for(T t : ts) {
            if(t != null) {
                t.notifyLoss(reason, null, 0);
            }
        }
    }

    public <T extends ListBidAd> com.ixtavio.mobad.core.model.channel.ChannelConfig select(HashMap<Integer, List<T>> items) {
        // Null or empty input returns null without notifying anyone.
        if(items == null || items.size() <= 0) {
            return null;
        }
        int maxPrice = 0;
        int winPos = -1;

        for(Map.Entry<Integer, List<T>> entry : items.entrySet()) {
            if(entry == null) {
                continue;
            }
            List<T> ts = entry.getValue();
            if(ts == null || ts.size() <= 0) {
                continue;
            }
            // Only the first ad prices the whole list, and isValid is not checked. For example, a
            // list with ecpms [80, 200] competes at 80.
            T t = ts.get(0);
            if(null == t) {
                continue;
            }
            int ecpm = resolveEcpm(entry.getKey(), t);
            if(ecpm <= 0 && entry.getKey() != com.ixtavio.mobad.core.model.channel.ChannelConfig.DEFAULT_CHANNEL_ID) {
                LogTool.info(StringDecoder.decode(""), StringDecoder.decode("") + entry.getKey());
                continue;
            }

            // maxPrice starts at 0, so a default-channel list at ecpm 0 wins through the tie
            // branch. Between non-default channels, the first one seen at a given ecpm keeps the
            // win.
            if(maxPrice > ecpm) {
                LogTool.info(StringDecoder.decode(""), StringDecoder.decode("") + entry.getKey());
            } else if(maxPrice == ecpm) {
                // on equal ecpm the default channel wins
                if(entry.getKey() == com.ixtavio.mobad.core.model.channel.ChannelConfig.DEFAULT_CHANNEL_ID) {
                    winPos = entry.getKey();
                }
            } else {
                maxPrice = ecpm;
                winPos = entry.getKey();
            }
        }
        LogTool.info(StringDecoder.decode(""), StringDecoder.decode("") + winPos);
        if(winPos != -1) {
            reportResults(winPos, items);
            return adsById.get(winPos);
        }
        return null;
    }
}
