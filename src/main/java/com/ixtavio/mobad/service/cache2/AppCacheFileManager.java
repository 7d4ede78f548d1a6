/*
 * Maps a source file path to a File inside an app cache tree rooted at CacheFileTool.getRootDir,
 * keeping only the source's file name. Static helpers build a base directory and a deeper cache
 * directory, and return null when the context is missing or any step yields an empty path. The
 * instance methods use the constructor's context, also require a mounted SD card, and resolve
 * names through CacheFileTool.getFileName.
 */
package com.ixtavio.mobad.service.cache2;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.mobad.cache.CacheFileProvider;

import java.io.File;

import unnamed.StringDecoder;

public class AppCacheFileManager implements CacheFileProvider{

    /**
     * Context used by the instance methods; while it is null, every instance method returns null.
     */
    public Context appContext;

    public AppCacheFileManager(Context context){
        appContext = context;
    }

    /**
     * Only the last name component of the source path is kept, so "/a/b/x.zip" resolves to "<cache
     * dir>/x.zip", and two sources with the same name map to the same File. The directory is
     * created if absent, but the returned File is not.
     */
    public static final File getCacheFileInDir(Context context, String oriAppFilePath) {
        if (context == null ||  TextUtils.isEmpty(oriAppFilePath)) {
            return null;
        }

        File fileSrc = new File(oriAppFilePath);
        
        String cacheDirPath = getCacheDir(context);
        if (TextUtils.isEmpty(cacheDirPath)) {
            return null;
        }
        File cacheDir = new File(cacheDirPath);
        
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File cacheFile = new File(cacheDir, fileSrc.getName());
        return cacheFile;
    }

    public static final String getBaseCacheDir(Context context) {
        if (context == null) {
            return null;
        }
        String dir = com.ixtavio.cmn.file.CacheFileTool.getRootDir(context);
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        return dir + File.separator + StringDecoder.decode("");
    }

    public static final String getCacheDir(Context context) {
        if (context == null) {
            return null;
        }
        String dir = getBaseCacheDir(context);
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        return dir + File.separator + StringDecoder.decode("");
    }

    @Override
    public File getCacheFile(String cacheDirPath) {
        if (appContext == null || TextUtils.isEmpty(cacheDirPath)) {
            return null;
        }
        if (!com.ixtavio.cmn.an.storage.sdcard.SdCardTool.isMounted()) {
            // sd is not mounted
            return null;
        }

        String baseCacheDir = getBaseCacheDir(appContext);
        if(TextUtils.isEmpty(baseCacheDir)){
            return null;
        }

        
        // When the base directory is missing it is created, but null is still returned, so a first
        // call yields no file and only a later call gets one.
        File file = new File(baseCacheDir);
        if (!file.exists()) {
            file.mkdirs();
            return null;
        }

        
        // Unlike getCacheFileInDir, this file sits directly in the base directory rather than in
        // the deeper getCacheDir directory.
        String name = com.ixtavio.cmn.file.CacheFileTool.getFileName(cacheDirPath);
        if (TextUtils.isEmpty(name)) {
            return null;
        }else {
            File cacheFile = new File(file, name);
            return cacheFile;
        }
    }

    @Override
    public File getCacheFile(String path, String type) {
        if (appContext == null || TextUtils.isEmpty(path)|| TextUtils.isEmpty(type)) {
            return null;
        }
        if (!com.ixtavio.cmn.an.storage.sdcard.SdCardTool.isMounted()) {
            // sd is not mounted
            return null;
        }

        String baseCacheDir = getBaseCacheDir(appContext);
        if(TextUtils.isEmpty(baseCacheDir)){
            return null;
        }

        // The type argument is only checked for emptiness and never affects the resulting path.
        String dependPath=baseCacheDir+File.separator+StringDecoder.decode("");
        File file = new File(dependPath);
        if (!file.exists()) {
            file.mkdirs();
            return null;
        }

        // 文件名无效时返回null，否则返回目录中对应的文件
        String name = com.ixtavio.cmn.file.CacheFileTool.getFileName(path);
        if (TextUtils.isEmpty(name)) {
            return null;
        }else {
            File cacheFile = new File(file, name);
            return cacheFile;
        }
    }

    /**
     * Returns null whenever the single-argument getCacheFile does, including on the call that
     * first creates its directory.
     */
    public String getCacheFilePath(String path) {
        File file = getCacheFile(path);
        if (file != null) {
            return file.getAbsolutePath();
        }
        return null;
    }

}
