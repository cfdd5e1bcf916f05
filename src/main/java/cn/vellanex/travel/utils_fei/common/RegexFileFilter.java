/*
 * File filter that accepts regular files whose absolute path matches a regular expression.
 */
package cn.vellanex.travel.utils_fei.common;

import java.io.File;
import java.io.FileFilter;

/**
 * 描述:    通过正则表达式匹配文件的过滤器
 */
final class RegexFileFilter implements FileFilter {
    final String pattern;

    RegexFileFilter(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean accept(File file) {
        // The path is lowercased before matching, so the pattern must be written in lowercase to
        // match at all.
        String absPath = file.getAbsolutePath().toLowerCase();
        // String.matches needs the whole path to match, not just part of it. Directories are
        // always rejected.
        return absPath.matches(this.pattern) && file.isFile();
    }
}
