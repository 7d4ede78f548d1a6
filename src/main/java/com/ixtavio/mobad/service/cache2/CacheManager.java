/*
 * Keeps a process-wide map from integer page indices to material URLs and sends those URLs to a
 * MaterialPreloader for download and disk lookup. init must run first, since it creates both
 * helpers and every query treats a null entryCache as an empty cache. updateEntries swaps in a new
 * map and then preloads all its values. removeCachedPage preloads a single page's URL.
 * getPageStatus and getPage answer from the map plus the disk state held by MaterialPreloader.
 */
package com.ixtavio.mobad.service.cache2;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.an.log.LogTool;

import java.util.Map;

import unnamed.StringDecoder;

/**
 * 封装缓存的细节
 */
public class CacheManager {
    /**
     * Volatile, so the unlocked read in getInstance only sees the instance once it is fully
     * constructed.
     */
    private static volatile CacheManager instance;
    /**
     * 磁盘缓存
     */
    private MaterialPreloader diskCache;

    /**
     * Null until init; public queries return their "not found" value while it is null.
     */
    private EntryCache entryCache;
    private Context context;


    public static CacheManager getInstance() {
        if(instance != null) return instance;
        synchronized (CacheManager.class) {
            // Checked again under the lock so two threads that both saw null create only one
            // instance.
            if(instance == null) {
                instance = new CacheManager();
            }
            return instance;
        }
    }

    /**
     * 将全部条目交给预加载
     */
    private void pushToCache() {
        LogTool.warn(StringDecoder.decode(""),StringDecoder.decode(""));
        // False only while no non-empty map has ever been stored, because replaceEntries ignores
        // empty input; there is then nothing to preload.
        if(!entryCache.isLoaded()) {
            LogTool.warn(StringDecoder.decode(""),StringDecoder.decode(""));
            return;
        }
        diskCache.preload(entryCache.getValues());
    }

    /**
     * 查看页码中是否包含该item
     */
    private boolean containsPage(int itemIndex) {
        if(entryCache == null) return false;
        return entryCache.contains(itemIndex);
    }
    /**
     * 预加载指定页对应的地址
     */
    public void removeCachedPage(int page) {
        if(entryCache == null) return;
        LogTool.debug(StringDecoder.decode(""),StringDecoder.decode("") + page);
        // Only a page present in a non-empty map is preloaded; for example, page 4 is skipped when
        // the map holds only keys 1 and 2.
        if(!entryCache.isLoaded() || !entryCache.contains(page)) {
            LogTool.debug(StringDecoder.decode(""),StringDecoder.decode("") + page);
            return;
        }
        // Preloading is skipped whenever NetTool reports no network.
        if(!com.ixtavio.cmn.an.net.status.NetTool.isAvailable(context)) {
            LogTool.debug(StringDecoder.decode(""),StringDecoder.decode("") + page);
            return;
        }

        String target = entryCache.getValue(page);
        if(TextUtils.isEmpty(target)) {
            LogTool.debug(StringDecoder.decode(""),StringDecoder.decode("") + page + StringDecoder.decode(""));
            return;
        }
        diskCache.preloadUrl(target);
    }


    public void init(final Context ctx) {
        // The application context is kept, so the long-lived singleton does not hold on to an
        // Activity-scoped context.
        context = ctx.getApplicationContext();
        diskCache = new MaterialPreloader(context);
        entryCache = new EntryCache();
    }
    public void setListener(MaterialPreloader.ErrorListener listener) {
        if(diskCache != null) diskCache.setListener(listener);
    }
    /**
     * 更新缓存条目
     */
    public void updateEntries(Map<Integer,String> newEntries) {
        if(entryCache == null) return;
        entryCache.replaceEntries(newEntries);
        pushToCache();
    }

    /**得到缓存状态
     * 1  没有对应的条目
     * 2  有对应的条目但地址为空
     * 0  已经缓存
     * 3  有对应的条目但没有缓存
     */
    public int getPageStatus(int itemIndex) {
        // Worked case: if index 5 maps to "", the result is 2; if it maps to a URL that diskCache
        // reports as cached, the result is 0; otherwise it is 3.
        if(entryCache == null) return 1;
        if(!containsPage(itemIndex)) return 1;
        String url = entryCache.getValue(itemIndex);
        if(TextUtils.isEmpty(url)) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + itemIndex + StringDecoder.decode(""));
            return 2;
        }
        boolean cached = diskCache.isCached(url);
        if(cached) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + itemIndex);
            return 0;//已经缓存
        }
        return 3;//有对应的条目但没有缓存
    }

    /**
     * Uses the passed context and the static trimCache, not the context stored by init, so it
     * works before init.
     */
    public void clearCache(final Context context) {
        MaterialPreloader.trimCache(context);
    }

    /**
     * 返回缓存后的地址
     */
    public String getPage(int itemId) {
        // Every miss returns "", so callers test the result with isEmpty rather than for null.
        if(entryCache == null) return "";
        if(!containsPage(itemId)) return "";
        String target = entryCache.getValue(itemId);
        if(TextUtils.isEmpty(target)) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + itemId + StringDecoder.decode(""));
            return "";
        }
        return diskCache.getCachedPath(target);
    }
}
