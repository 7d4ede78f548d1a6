package com.ixtavio.mobad.provider.statistic;

/** Who reports: the module id and the SDK's two ids. */
public class StatisticModelIdentify {
    public final String modelId;
    public final String primaryId;
    public final String secondaryId;

    public StatisticModelIdentify(String modelId, String primaryId, String secondaryId) {
        this.modelId = modelId;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }
}
