package com.ixtavio.mobad.cache;

import java.io.File;

/** Cache files for URLs or paths. */
public interface CacheFileProvider {
    File getCacheFile(String path);

    File getCacheFile(String path, String type);
}
