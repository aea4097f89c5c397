package com.quameza.app.main.clean;

import core.SizeFormatter;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The one file scanner of all cleaners: walks external storage, sorts files by kind, finds
 * identical content, deletes and formats sizes.
 */
public class FileScanner {
    public static final String[] IMAGE = {"jpg", "jpeg", "png", "gif", "webp", "bmp"};
    public static final String[] VIDEO = {"mp4", "3gp", "mkv", "avi", "mov", "flv", "wmv", "rmvb", "webm"};
    public static final String[] AUDIO = {"mp3", "wav", "aac", "amr", "silk", "flac", "ogg", "m4a"};
    /** Files from 10 MB up count as large. */
    public static final long LARGE = 10L << 20;

    public interface Filter {
        boolean accept(File file);
    }

    public interface Kind {
        int of(File file);
    }

    /** One row of a cleaner list: a file or a group of files. */
    public static class Item {
        public String name;
        public String info;
        public List<File> files;
        public long size;
        public boolean checked;

        public Item(String name, String info, List<File> files, boolean checked) {
            this.name = name;
            this.info = info;
            this.files = files;
            this.checked = checked;
            for (File f : files) size += size(f);
        }
    }

    public static File root() {
        return Environment.getExternalStorageDirectory();
    }

    public static File dir(String path) {
        return new File(root(), path);
    }

    /** Every file and folder under dir that the filter accepts, children before their folder. */
    public static List<File> scan(File dir, Filter filter) {
        List<File> out = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children == null) return out;
        for (File f : children) {
            if (f.isDirectory()) out.addAll(scan(f, filter));
            if (filter.accept(f)) out.add(f);
        }
        return out;
    }

    public static boolean is(File f, String... exts) {
        String name = f.getName().toLowerCase();
        for (String ext : exts) {
            if (name.endsWith("." + ext)) return true;
        }
        return false;
    }

    /** 0 image, 1 video, 2 audio, 3 package, 4 other. */
    public static int kind(File f) {
        return is(f, IMAGE) ? 0 : is(f, VIDEO) ? 1 : is(f, AUDIO) ? 2 : is(f, "apk") ? 3 : 4;
    }

    /** Files in cache folders, temporary and log files, empty folders. */
    public static boolean isJunk(File f) {
        if (f.isDirectory()) {
            String[] list = f.list();
            return list != null && list.length == 0;
        }
        if (is(f, "tmp", "temp", "log")) return true;
        for (File p = f.getParentFile(); p != null && !p.equals(root()); p = p.getParentFile()) {
            String name = p.getName().toLowerCase();
            if (name.equals("cache") || name.equals(".cache") || name.equals(".thumbnails") || name.equals("temp")) return true;
        }
        return false;
    }

    public static long size(File f) {
        return f.isDirectory() ? 0 : f.length();
    }

    /** One item per file. */
    public static List<Item> items(List<File> files, String info, boolean checked) {
        List<Item> items = new ArrayList<>();
        for (File f : files) items.add(new Item(f.getName(), info == null ? f.getParent() : info, Collections.singletonList(f), checked));
        return items;
    }

    /** One item per kind that has files; names are indexed by kind. */
    public static List<Item> group(List<File> files, String[] names, Kind kind, String info, boolean checked) {
        List<List<File>> lists = new ArrayList<>();
        for (String ignored : names) lists.add(new ArrayList<>());
        for (File f : files) lists.get(kind.of(f)).add(f);
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if (!lists.get(i).isEmpty()) items.add(new Item(names[i], String.format(info, lists.get(i).size()), lists.get(i), checked));
        }
        return items;
    }

    /** Groups of two or more files with the same content, in scan order. */
    public static List<List<File>> sameContent(List<File> files) {
        Map<Long, Integer> lengths = new HashMap<>();
        for (File f : files) lengths.merge(f.length(), 1, Integer::sum);
        Map<String, List<File>> groups = new LinkedHashMap<>();
        for (File f : files) {
            if (lengths.get(f.length()) > 1) {
                groups.computeIfAbsent(f.length() + ":" + md5(f), k -> new ArrayList<>()).add(f);
            }
        }
        List<List<File>> out = new ArrayList<>();
        for (List<File> g : groups.values()) {
            if (g.size() > 1) out.add(g);
        }
        return out;
    }

    public static String md5(File f) {
        try (InputStream in = new FileInputStream(f)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) digest.update(buffer, 0, n);
            return new BigInteger(1, digest.digest()).toString(16);
        } catch (Exception e) {
            // An unreadable file matches nothing.
            return f.getPath();
        }
    }

    /** Deletes the files and returns the bytes freed. */
    public static long delete(List<File> files) {
        long freed = 0;
        for (File f : files) {
            long size = size(f);
            if (f.delete()) freed += size;
        }
        return freed;
    }

    /** "12.5MB". */
    public static String format(long size) {
        String[] value = SizeFormatter.format(size);
        return value[0] + value[1];
    }
}
