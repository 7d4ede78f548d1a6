package com.ixtavio.mobad.ad;

/** An ad of one channel that takes part in the client-side auction and hears its outcome. */
public interface BidAd {
    int getEcpm();

    boolean isValid();

    /** 0 not loaded, 1 loading, 2 loaded, 6 expired. */
    int getLoadState();

    void notifyWin(int price);

    void notifyLoss(int reason, String winner, int winPrice);
}
