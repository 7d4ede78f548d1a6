/*
 * Holds one channel's load outcome for a position: its id, SDK version, raw price, a checked price
 * and a message, all fixed at construction.
 */
package com.ixtavio.mobad.preload;

import unnamed.StringDecoder;

public class AdResult {
    public final int posId;
    public final int sdkVersion;
    public final int price;
    public final int checkedPrice;
    public final String message;

    public AdResult(int posId, int sdkVersion, int price, String msg) {
        this.posId = posId;

        this.sdkVersion = sdkVersion;
        this.price = price;
        this.checkedPrice = checkPrice(sdkVersion, price);
        this.message = msg;
    }

    /**
     * Returns -1 only when sdkVersion is 1001 and price is at least 101000. For example, (1001,
     * 150000) gives -1, while (1001, 100999) and (1002, 150000) keep the price.
     */
    private static int checkPrice(int sdkVersion, int price) {
        if(sdkVersion == 1001 && price >= 101000) {
            return -1;
        }
        return price;
    }

    public static AdResult create(int posId, int sdkVersion, int price, String message) {
        return new AdResult(posId, sdkVersion, price, message);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + posId + StringDecoder.decode("") + sdkVersion +
                StringDecoder.decode("") + checkedPrice +
                StringDecoder.decode("") + price +
                StringDecoder.decode("") + message + "";
    }
}
