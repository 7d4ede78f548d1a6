package com.ixtavio.mobad.model.data;

import java.util.List;

/** One ad as the ad server sends it: its position and materials. */
public class AdItemData {
    private String posId;
    private List<MaterialData> materialDataList;

    public String getPosId() { return posId; }
    public void setPosId(String posId) { this.posId = posId; }
    public List<MaterialData> getMaterialDataList() { return materialDataList; }
    public void setMaterialDataList(List<MaterialData> v) { this.materialDataList = v; }
}
