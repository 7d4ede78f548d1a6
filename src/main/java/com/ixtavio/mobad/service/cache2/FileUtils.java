/*
 * Static helpers that bound and clear cache folders on disk. trimCache measures a folder by its
 * recursive byte size and its count of direct children. Once either reaches its limit, it deletes
 * the older half of those children by modification time. clearDirectory removes only the children
 * that ZipCacheUtil.checkDirectory accepts. clearFilesExcept removes plain files, keeping the one
 * named like staticDir. Every removal goes through renameAndDelete, which moves the entry to a
 * temporary path and then deletes it recursively.
 */
package com.ixtavio.mobad.service.cache2;

import android.text.TextUtils;

import com.ixtavio.cmn.an.log.LogTool;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import unnamed.StringDecoder;

public class FileUtils {
    /**
     * Counts only direct children, not nested files. A blank path or a thrown exception gives 0.
     */
    private static int countFiles(String path){
        int result = 0;
        try{
            if(!TextUtils.isEmpty(path))
                result = countEntries(new File(path));
        } catch (Exception e){
            LogTool.warn(StringDecoder.decode(""),"",e);
        }
        return result;
    }
    public static void clearDirectory(final File dir){
        if(dir == null || !dir.exists() || !dir.isDirectory()) {
            LogTool.debug(StringDecoder.decode(""),StringDecoder.decode(""));
            return;
        }
        final File[] files = dir.listFiles();
        if(files != null) {
            for(File f : files) {
                // Only children accepted by ZipCacheUtil are removed; removeDir false lets whole
                // folders go.
                final boolean isCache = ZipCacheUtil.checkDirectory(f);
                if(isCache) renameAndDelete(f,false);
            }
        } else {
            LogTool.debug(StringDecoder.decode(""),StringDecoder.decode(""));
        }
    }
    public static void trimCache(final File cacheDir,final long maxSize,final int maxCount){
        // removeDir false, so child folders are deleted along with plain files.
        trimDirectory(cacheDir,maxSize,maxCount,false);
    }
    private static void trimDirectory(final File dir,final long maxSize, final int maxCount, final boolean removeDir) {
        if(!dir.exists() || !dir.isDirectory()) {
            LogTool.debug(StringDecoder.decode("") , StringDecoder.decode(""));
            return;
        }
        // Size is recursive through subfolders, while the count is only the direct children of
        // dir.
        final long dirSize = getDirSize(dir);
        final int fileCount = countFiles(dir.getAbsolutePath());
        // Trimming starts when either limit is reached; for example, 10 MB used against a 20 MB
        // limit still trims if there are 50 entries and maxCount is 50.
        if(dirSize < maxSize && fileCount < maxCount) {
            LogTool.debug(StringDecoder.decode(""),StringDecoder.decode(""));
            return;
        }
        LogTool.debug(StringDecoder.decode(""),StringDecoder.decode(""));

        if(dir.exists() && dir.isDirectory()) {
            final File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                // 按修改时间从旧到新排序，删除较旧的一半
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File first, File second) {
                        // Maps the long difference to -1, 0 or 1 rather than casting it to int,
                        // which could overflow or flip the sign for far-apart timestamps.
                        final long diff = first.lastModified() - second.lastModified();
                        if (diff > 0) {
                            return 1;
                        } else if (diff == 0) {
                            return 0;
                        } else {
                            return -1;
                        }
                    }
                    public boolean equals(Object obj) {
                        return true;
                    }
                });
                // Integer division: 7 entries remove the 3 oldest, and a single entry removes
                // none.
                for (int i = 0; i < (files.length)/2; i++) {
                    renameAndDelete(files[i],removeDir);
                }
            }
        }
    }
    public static void clearFilesExcept(final File rootDir,final File staticDir){
        try {
            //检查参数
            if(rootDir == null || !rootDir.exists()){
                LogTool.debug(StringDecoder.decode(""),StringDecoder.decode(""));
                return;
            }
            if(!rootDir.isDirectory()){
                LogTool.debug(StringDecoder.decode(""),StringDecoder.decode(""));
                return;
            }
            final File[] children = rootDir.listFiles();
            if(children == null || children.length <= 0){
                return;
            }
            //遍历处理
            for(File child : children){
                // Directories are left in place; only plain files are considered.
                if(!child.isDirectory()){
                    final String name = child.getName();
                    // A file with an empty name is removed without the staticDir comparison.
                    if(TextUtils.isEmpty(name)){
                        renameAndDelete(child,true);
                        continue;
                    }
                    // Matching is by name only, so a file in rootDir named like staticDir is kept,
                    // wherever staticDir actually lies.
                    if(staticDir != null && name.equals(staticDir.getName())){
                        continue;
                    }
                    renameAndDelete(child,true);
                }
            }
        } catch (Exception e){
            LogTool.warn(StringDecoder.decode(""),"",e);
        }
    }
    /**
     * 先重命名再删除
     * @param directory 文件或文件夹
     * @param removeDir 为true时不删除文件夹
     */
    private static final void renameAndDelete(final File directory,final boolean removeDir){
        if(directory == null || !directory.exists()) {
            LogTool.debug(StringDecoder.decode(""),StringDecoder.decode(""));
            return;
        }
        if(removeDir && directory.isDirectory()) {
            LogTool.debug(StringDecoder.decode(""),StringDecoder.decode(""),directory.getAbsolutePath());//不能删除的文件夹
            return;
        }
        final String currentPath = directory.getAbsolutePath();
        // The temporary path is built by appending a decoded suffix to the current absolute path.
        final String tempPath = currentPath + StringDecoder.decode("");
        final File tmp = new File(tempPath);
        // If the temporary path already exists, only it is deleted and the original stays for a
        // later call.
        if(tmp.exists()) {
            LogTool.debug(StringDecoder.decode(""),StringDecoder.decode(""));
            deleteRecursively(tmp);
            return;
        }
        // After the rename the original path no longer exists, while the slower recursive delete
        // runs on the new name.
        final boolean renamed = directory.renameTo(tmp);
        if(renamed) {
            deleteRecursively(tmp);
        } else {
            LogTool.debug(StringDecoder.decode(""),StringDecoder.decode(""));
        }
    }
    public static long getDirSize(File file) {
        // Returns 0 when FileTool.exists reports the file missing; a plain file returns its own
        // length.
        if(!com.ixtavio.cmn.an.io.file.FileTool.exists(file)) return 0;
        long size = 0;
        try{
            if (file.isDirectory()) {
                final File[] files = file.listFiles();
                if(files == null) return 0;
                for (int i = 0; i < files.length; i++) {
                    final File f = files[i];
                    // Recurses into subfolders, so the total is every file's byte length at any
                    // depth.
                    size = size + (f.isDirectory() ? getDirSize(f) : f.length());
                }
            } else {
                return file.length();
            }
        } catch(Exception e) {
            // On an exception the bytes summed so far are returned, not 0.
            LogTool.error(StringDecoder.decode(""),"",e);
        }
        return size;
    }
    private static int countEntries(final File directory) {
        int count = 0;
        try{
            if(directory != null && directory.isDirectory() ) {
                final File[] files = directory.listFiles();
                if(files != null) count = files.length;
            }
        } catch(Exception e) {
            LogTool.warn(StringDecoder.decode(""),"",e);
        }
        LogTool.debug(StringDecoder.decode(""),StringDecoder.decode("") + (directory != null ? directory.getAbsolutePath() : StringDecoder.decode("")) + StringDecoder.decode("") + count);
        return count;
    }

    /**
     * 递归删除
     */
    private static void deleteRecursively(File directory) {
        // Children are deleted first because File.delete fails on a non-empty directory; the
        // boolean result of delete is not checked.
        if (directory.isDirectory()) {
            final File[] files = directory.listFiles();
            final int size = files == null ? 0 : files.length;
            if (size > 0) {
                for (final File file : files) {
                    deleteRecursively(file);
                }
            }
        }
        LogTool.debug(StringDecoder.decode(""),StringDecoder.decode("") + directory.getAbsolutePath());
        directory.delete();
    }
}
