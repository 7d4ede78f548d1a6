package com.ixtavio.mobad.cache;

import android.content.Context;

import com.ixtavio.mobad.material.MaterialInfo;

import java.io.File;

/**
 * Where a material is cached (by its source type, see {@link MaterialInfo}), the temp file it is downloaded into,
 * and the range index of a chunked download.
 */
public final class CachePaths {
    private CachePaths() {}

    public static File getCacheFile(Context context, MaterialInfo info) {
        File dir = new File(context.getCacheDir(), "material");
        switch (info.sourceType) {
            case 0:
                return new File(info.path);
            case 1:
                return new File(dir, info.fileName);
            case 2:
                return new File(new File(dir, info.dirName), info.fileName);
            default:
                return null;
        }
    }

    public static File getTempFile(Context context, MaterialInfo info) {
        return new File(getCacheFile(context, info).getPath() + ".tmp");
    }

    public static File getRangeFile(Context context, MaterialInfo info) {
        return new File(getCacheFile(context, info).getPath() + ".range");
    }
}
