/*
 * Holds the page-to-URL map in memory for CacheManager. Updates replace the whole map reference
 * instead of editing entries. Each reader copies the reference once, so a single query runs
 * against one consistent map, even while another thread is replacing it.
 */
package com.ixtavio.mobad.service.cache2;

import com.ixtavio.cmn.an.log.LogTool;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.StringDecoder;

/**
 * 在内存中保存的条目缓存
 */
public class EntryCache {
    /**
     * Starts empty, so isLoaded is false until the first non-empty replaceEntries.
     */
    private Map<Integer,String> cache = new ConcurrentHashMap<Integer,String>();

    private boolean hasEntries(final Map<Integer,String> map){
        if(map != null && map.size() > 0) return true;
        return false;
    }
    /**
     * 替换缓存内容，空的条目不会替换
     */
    public void replaceEntries(final Map<Integer,String> entries){
        if(entries != null && entries.size() > 0) {
            // The copy constructor throws NullPointerException if the given map has a null key or
            // value.
            cache = new ConcurrentHashMap<>(entries);
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + cache);
        } else {
            LogTool.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
    public boolean isLoaded(){
        final Map<Integer, String> localCache = cache;
        LogTool.debug(StringDecoder.decode(""),StringDecoder.decode(""), localCache);
        return hasEntries(localCache);
    }
    public boolean contains(int page) {
        final Map<Integer,String> localCache = cache;
        return localCache != null && localCache.containsKey(page);
    }
    public String getValue(int page) {
        final Map<Integer,String> localCache = cache;
        // Returns "" for an unknown page, so callers never get null for a missing key.
        if(!contains(page) || localCache == null) return "";
        return localCache.get(page);
    }


    public String[] getValues() {
        final Map<Integer,String> localCache = cache;
        // Returns null, not an empty array, when there are no entries; CacheManager checks
        // isLoaded first.
        if(!hasEntries(localCache)) return null;
        final String[] array = new String[localCache.size()];
        localCache.values().toArray(array);
        return array;
    }
}
