package com.ixtavio.mobad.model.data;

/** A creative file (image or video) of a material. */
public class MaterialFileData {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
