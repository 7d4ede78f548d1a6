/*
 * Picks the winning channel among bid ads keyed by channel id, then tells every ad whether it won
 * or lost. select prices each valid ad through resolveEcpm and keeps the highest. It then calls
 * reportResults and returns the winner's config from the map built by the constructor. Ads with no
 * positive ecpm drop out unless they belong to the default channel.
 */
package com.ixtavio.mobad.preload;

import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.mobad.ad.BidAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

public class AdSelector {
    private HashMap<Integer, com.ixtavio.mobad.core.model.channel.ChannelConfig> adsById = new HashMap<>();

    public AdSelector(List<com.ixtavio.mobad.core.model.channel.ChannelConfig> items) {
        if(items != null && items.size() > 0) {
            for(com.ixtavio.mobad.core.model.channel.ChannelConfig t : items) {
                adsById.put(t.channelId, t);
            }
        }
    }

    /**
     * The default channel always uses the ad's own ecpm. Other channels with ecpm ≤ 0 take
     * defaultEcpm from their config if one exists, otherwise they keep the original value.
     */
    private <T extends BidAd> int resolveEcpm(int posId, T ad) {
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
     * winId is a key whose ad passed select, so exactly one ad gets notifyWin(0). Every other
     * non-null ad gets notifyLoss, including ads that select skipped as invalid or unpriced.
     */
    private <T extends BidAd> void reportResults(int winId, Map<Integer, T> infos) {
        for(Map.Entry<Integer, T> entry : infos.entrySet()) {
            if(entry == null) {
                continue;
            }
            T t = entry.getValue();
            if(t == null) {
                continue;
            }

            if(winId == entry.getKey()) {
                LogTool.info(StringDecoder.decode(""), StringDecoder.decode("") + entry.getKey());
                t.notifyWin(0);
            } else {
                // loss reason derived from the ad's load state
                int reason;
                // States 0, 1, 2 and 6 map to reasons 3, 2, 1 and 2. Any other state gives 4; for
                // example, state 5 reports reason 4.
                switch(t.getLoadState()) {
                    case 0:
                        reason = 3;
                        break;
                    case 1:
                        reason = 2;
                        break;
                    case 2:
                        reason = 1;
                        break;
                    case 6:
                        reason = 2;
                        break;
                    default :
                        reason = 4;
                        break;
                }
                LogTool.info(StringDecoder.decode(""), StringDecoder.decode("") + entry.getKey() + StringDecoder.decode("") + reason);
                t.notifyLoss(reason, null, 0);
            }
        }
    }

    public <T extends BidAd> com.ixtavio.mobad.core.model.channel.ChannelConfig select(Map<Integer, T> ads) {
        // maxPrice starts at 0, so a default-channel ad with ecpm 0 can still win through the
        // equal branch. winPos -1 means no winner.
        int maxPrice = 0;
        int winPos = -1;

        for(Map.Entry<Integer, T> entry : ads.entrySet()) {
            if(entry == null) {
                continue;
            }
            T t = entry.getValue();
            if(null == t) {
                continue;
            }
            if(!t.isValid()) {
                continue;
            }
            int ecpm = resolveEcpm(entry.getKey(), t);
            if(ecpm <= 0 && entry.getKey() != com.ixtavio.mobad.core.model.channel.ChannelConfig.DEFAULT_CHANNEL_ID) {
                LogTool.info(StringDecoder.decode(""), StringDecoder.decode("") + entry.getKey());
                continue;
            }

            // Only a strictly higher ecpm takes over. On a tie between non-default channels the
            // first one seen keeps the win, and which one is first depends on HashMap iteration
            // order.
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
            reportResults(winPos, ads);
            return adsById.get(winPos);
        }
        return null;
    }
}
