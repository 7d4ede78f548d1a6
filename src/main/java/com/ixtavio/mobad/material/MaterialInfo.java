package com.ixtavio.mobad.material;

/**
 * One ad material: where it is served and where it is cached. sourceType 0: the absolute {@link #path};
 * 1: {@link #fileName} in the material cache; 2: {@link #dirName}/{@link #fileName} in it. An empty digest skips
 * the digest check.
 */
public class MaterialInfo {
    public String url;
    public int sourceType;
    public String path;
    public String fileName;
    public String dirName;
    public String digest;

    @Override
    public String toString() {
        return "MaterialInfo{url=" + url + ", sourceType=" + sourceType + ", path=" + path + ", fileName=" + fileName
                + ", dirName=" + dirName + ", digest=" + digest + "}";
    }
}
