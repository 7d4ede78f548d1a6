/*
 * A mutable bean filled from ad server data. Its getters and setters store and return values with
 * no checks, so each field keeps Java's default (0 or null) until it is set. The click-type ints
 * and clickMode are not interpreted here, and their meaning is up to whoever reads them.
 */
package com.ixtavio.mobad.model.data;

import java.util.List;

/** The creative (material) of an ad, as the ad server sends it. */
public class MaterialData {
    private String materialId;
    private int mainClickType;
    private int buttonClickType;
    private int contentClickType;
    private int videoClickType;
    private int floatClickType;
    private int clickMode;
    /**
     * deepLinkUrl and pkgName may be null if the server data did not set them.
     */
    private String deepLinkUrl;
    private String pkgName;
    private long duration;
    /**
     * fileList is stored and returned by reference, so callers share the same list and may see a
     * null one.
     */
    private List<MaterialFileData> fileList;

    public String getMaterialId() { return materialId; }
    public void setMaterialId(String materialId) { this.materialId = materialId; }
    public int getMainClickType() { return mainClickType; }
    public void setMainClickType(int v) { this.mainClickType = v; }
    public int getButtonClickType() { return buttonClickType; }
    public void setButtonClickType(int v) { this.buttonClickType = v; }
    public int getContentClickType() { return contentClickType; }
    public void setContentClickType(int v) { this.contentClickType = v; }
    public int getVideoClickType() { return videoClickType; }
    public void setVideoClickType(int v) { this.videoClickType = v; }
    public int getFloatClickType() { return floatClickType; }
    public void setFloatClickType(int v) { this.floatClickType = v; }
    public int getClickMode() { return clickMode; }
    public void setClickMode(int v) { this.clickMode = v; }
    public String getDeepLinkUrl() { return deepLinkUrl; }
    public void setDeepLinkUrl(String v) { this.deepLinkUrl = v; }
    public String getPkgName() { return pkgName; }
    public void setPkgName(String v) { this.pkgName = v; }
    /** Video length in ms. */
    public long getDuration() { return duration; }
    public void setDuration(long v) { this.duration = v; }
    public List<MaterialFileData> getFileList() { return fileList; }
    public void setFileList(List<MaterialFileData> v) { this.fileList = v; }
}
