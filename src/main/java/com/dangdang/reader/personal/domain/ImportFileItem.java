/*
 * Immutable pair of a file and its import flag; both fields are final, so changing the selection
 * means building a new item.
 */
package com.dangdang.reader.personal.domain;

import java.io.File;

/**
 * 导入列表中的一个文件，selected 为 true 时导入。
 */
public class ImportFileItem {
    public final File file;
    public final boolean selected;

    public ImportFileItem(File file, boolean selected) {
        this.file = file;
        this.selected = selected;
    }
}
