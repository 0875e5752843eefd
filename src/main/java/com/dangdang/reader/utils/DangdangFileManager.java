package com.dangdang.reader.utils;

/**
 * 文件相关的命名规则。
 */
public final class DangdangFileManager {
    private DangdangFileManager() {
    }

    /**
     * The front part of an imported book's shelf id: "import_" and the file's extension, e.g.
     * "import_txt_" for /sdcard/a.txt. The rest of the id is the MD5 of the path.
     */
    public static String getImportBooksPreIndex(String path) {
        int dot = path.lastIndexOf('.');
        String type = dot < 0 ? "" : path.substring(dot + 1).toLowerCase();
        return "import_" + type + "_";
    }
}
