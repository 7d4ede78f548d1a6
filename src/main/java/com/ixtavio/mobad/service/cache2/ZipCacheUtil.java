/*
 * Unpacks a zip archive into a cache directory named after the archive, and cleans up failed
 * results. unzipToCache resolves the target through AppCacheFileManager.getCacheFileInDir and
 * skips extraction when the target already holds files. Otherwise it streams every entry through
 * unzipFile, extractEntries and writeEntry. A failed or file-less extraction is renamed aside by
 * moveToTrash and deleted on a ThreadPoolTool background thread, while deleteRecursively removes
 * files synchronously. Callers learn the outcome only from the integer result code.
 */
package com.ixtavio.mobad.service.cache2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.cmn.an.threadpool.ThreadPoolTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.StringDecoder;

public class ZipCacheUtil {

    
    /**
     * @return 0表示成功或缓存已存在，1表示参数错误或zip文件不存在，2表示缓存文件获取失败，3表示解压失败，4表示解压后目录中没有文件
     */
    public static int unzipToCache(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            LogTool.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return 1;
        }
        File zipfile = new File(path);
        if (!zipfile.exists()) {
            LogTool.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return 1;
        }
        // The target is a directory named like the zip file itself; for example, "/sdcard/x.zip"
        // unpacks into "<cache dir>/x.zip/".
        File file = AppCacheFileManager.getCacheFileInDir(context, path);
        if (null == file) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return 2;
        }
        String cacheDirPath = file.getAbsolutePath();

        if (!file.exists()) {
            file.mkdirs();
        } else {
            // 缓存目录中已有文件
            if (!checkDirectory(file)) {
                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                return 0;
            }
        }

        long st = System.currentTimeMillis();

        // Extraction may leave partial output, so both failure branches move the whole target
        // aside; otherwise the next call's cached check would see those files and return 0.
        boolean unzipFile = unzipFile(path, cacheDirPath);
        int returnVal = 0;

        if (!unzipFile) {
            moveToTrash(cacheDirPath);
            returnVal = 3;
        } else {
            // 解压后目录中没有文件
            if (checkDirectory(file)) {
                moveToTrash(cacheDirPath);
                returnVal = 4;
            }
        }

        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""),unzipFile,StringDecoder.decode(""),path,StringDecoder.decode(""),cacheDirPath,StringDecoder.decode(""),(System.currentTimeMillis()-st));

        return returnVal;
    }

    /**
     * Renames the directory to a sibling path so the original path is freed at once, then deletes
     * the renamed copy off the calling thread. A leftover trash directory is deleted synchronously
     * first, because File.renameTo onto an existing directory can fail. Any error is logged and
     * swallowed.
     */
    public static void moveToTrash(String dirPath) {
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                return;
            }
            String trashDirPath = dirPath + StringDecoder.decode("");
            
            File trashDir = new File(trashDirPath);
            if (trashDir.exists()) {
                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                deleteRecursively(trashDir);
            }
            // If the rename fails, the original directory stays in place and nothing is deleted.
            if (dir.renameTo(trashDir)) {
                deleteInBackground(trashDir);
            } else {
                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Throwable t) {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }
    }

    /**
     * 检查目录下是否没有任何文件：只含（空）子目录时返回true，含有文件或不是目录时返回false
     */
    public static boolean checkDirectory(File file) {

        if(null == file) {
            return false;
        }

        if(!file.isDirectory()) {
            // file is not directory
            return false;
        }

        // File.listFiles returns null on an I/O error, and that case is treated the same as an
        // empty directory.
        File[] files = file.listFiles();
        if(files == null || files.length <= 0) {
            // empty directory
            return true;
        }

        // A regular file at any depth makes its check return false, and that result propagates
        // upward. For example, a tree holding only the empty folders a/ and a/b/ returns true.
        for(File f : files) {
            if (!checkDirectory(f)){
                return false;
            }
        }

        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("")+file.getAbsolutePath());
        return true;
    }

    /**
     * 解压一个压缩文档 到指定位置
     * 
     * @param zipSrc 压缩包路径
     * @param dirPath 目标文件夹
     */
    private static boolean unzipFile(String zipSrc, String dirPath) {
        if (com.ixtavio.cmn.an.text.StringTool.isNullOrEmpty(zipSrc) || com.ixtavio.cmn.an.text.StringTool.isNullOrEmpty(dirPath)) {
            return false;
        }
        File zipFile = new File(zipSrc);
        if (!zipFile.exists()) {
            // not exist
            LogTool.warn(StringDecoder.decode(""), StringDecoder.decode("") + zipFile.getAbsolutePath());
            return false;
        }

        ZipInputStream zis = null;
        try (FileInputStream fis = new FileInputStream(zipFile);
             CheckedInputStream checksum = new CheckedInputStream(fis, new CRC32());
        ) {
            // The charset overload of ZipInputStream needs API 24; older devices use the default
            // UTF-8 decoding of entry names.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                zis = new ZipInputStream( checksum, Charset.forName(StringDecoder.decode("")));
            } else {
                zis = new ZipInputStream(checksum);
            }
            boolean result = extractEntries(zis, new File(dirPath));
            return result;
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), StringDecoder.decode(""), e);
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (Exception e) {
                    LogTool.warn(StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
            }
        }
        // Reached only after an exception while opening or reading the archive.
        return false;
    }

    /**
     * extract zip entries
     * @param zipInputStream zip file InputStream
     * @param parentFileDir target directory
     * @return true if ok, else false
     */
    private static boolean extractEntries(ZipInputStream zipInputStream, File parentFileDir) {
        if (null == zipInputStream || null == parentFileDir) {
            return false;
        }
        try {
            ZipEntry entry = null;
            // Entries are handled in stream order, and no directory entry has to come before its
            // files, because writeEntry creates missing parent directories.
            while (null != (entry = zipInputStream.getNextEntry())) {
                // outputfile
                String outFilePath = parentFileDir + File.separator + entry.getName();
                File outFile = new File(outFilePath);
                // Canonical paths resolve ".." and links, so an entry named "../x" lands outside
                // parentFileDir and aborts the whole extraction with false. The separator suffix
                // stops a sibling such as "/d/cacheX" from passing a prefix test against
                // "/d/cache".
                String rightPath = parentFileDir.getCanonicalPath();
                String canoncialPath = outFile.getCanonicalPath();
                boolean pathRight = canoncialPath.equals(rightPath)
                        || canoncialPath.startsWith(rightPath + File.separator);
                if (!pathRight) {
                    throw new Exception(StringDecoder.decode("") + entry.getName());
                }
                // is dir
                if (entry.isDirectory()) {
                    if (!outFile.exists() && !outFile.mkdirs()) {
                        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + outFilePath);
                    }
                } else {
                    // create file and write data
                    writeEntry(zipInputStream, outFile);
                }
                // close entry
                zipInputStream.closeEntry();
            }
            // Returns true whenever no exception occurred; failed mkdirs calls are only logged.
            return true;
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        return false;
    }


    public static void deleteFile(File file){
        deleteRecursively(file);
    }

    /**
     * 批量写入zip entry的数据
     */
    private static void writeEntry(ZipInputStream in, File outFile) throws Exception {
        if (null == in || null == outFile) {
            return;
        }

        // An existing file is overwritten from the start, because FileOutputStream truncates it on
        // opening.
        if (!outFile.exists()) {
            // create file
            File outFileParentDir = outFile.getParentFile();
            if (outFileParentDir != null && !outFileParentDir.exists()) {
                if (!outFileParentDir.mkdirs()) {
                    LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + outFile.getAbsolutePath());
                }
            }
            if (!outFile.createNewFile()) {
                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + outFile.getAbsolutePath());
            }
        }
        try (FileOutputStream fos = new FileOutputStream(outFile)) {
             {
                int readCount = 0;
                // Copies only the current entry, since ZipInputStream.read returns -1 at the end
                // of each entry rather than at the end of the archive.
                byte[] buff = new byte[4096];
                while (-1 != (readCount = in.read(buff))) {
                    fos.write(buff, 0, readCount);
                }
                fos.flush();
            }
        }
    }

    /**
     * 删除文件夹和所有文件，在后台线程执行
     */
    private static void deleteInBackground(final File file) {
        // Returns at once; deletion happens later on a pool thread, and its errors are only
        // logged.
        ThreadPoolTool.executeBackgroundTask(new Runnable() {

            @Override
            public void run() {
                try {
                    deleteFile(file);
                    LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                } catch (Exception e) {
                    LogTool.debug("", StringDecoder.decode(""), e);
                }

            }
        });

    }

    /**
     * 递归删除文件及文件夹，在当前线程
     */
    private static void deleteRecursively(File file) {
        // Files and nonexistent paths are deleted directly. Directories are emptied depth-first
        // before being deleted, because File.delete fails on a non-empty directory.
        if (!file.isDirectory()) {
            file.delete();
            return;
        }
        File[] files = file.listFiles();
        int length = files.length;
        if (length > 0) {
            for (File f : files) {
                deleteRecursively(f);
            }
        }
        file.delete();
    }
}
