// Stand-in for the maker's ad SDK (not served): an ad request for one ad position.
package com.cyridor.yun.common.base.common.ad;

public class XYAdRequest {
    private final String positionId;

    public XYAdRequest(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }
}
