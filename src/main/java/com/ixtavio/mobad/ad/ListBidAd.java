package com.ixtavio.mobad.ad;

/** One ad of a channel's list that takes part in the list auction. */
public interface ListBidAd {
    int getEcpm();

    void notifyWin(int price);

    void notifyLoss(int reason, String winner, int winPrice);
}
