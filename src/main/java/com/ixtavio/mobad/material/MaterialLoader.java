package com.ixtavio.mobad.material;

import android.content.Context;

/** Loads one ad material into the local cache. */
public interface MaterialLoader {
    LoadResult loadMaterial(Context context, MaterialInfo materialInfo);
}
