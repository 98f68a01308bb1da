/*
 * Only the text after the last dot counts, in any letter case: "A.JPG" gives static_image, while
 * "clip.mp4.tmp" and a name with no dot give unknown.
 */
package com.elririx.richeditor.utils

import java.io.File

object FileUtil {

    /**
     * 按扩展名判断文件类型: "gif", "static_image", "video", 其它为 "unknown"
     */
    fun getFileType(path: String): String {
        return when (File(path).extension.lowercase()) {
            "gif" -> "gif"
            "jpg", "jpeg", "png", "webp", "bmp", "heic", "heif" -> "static_image"
            "mp4", "3gp", "mkv", "webm", "mov", "avi", "flv", "ts" -> "video"
            else -> "unknown"
        }
    }
}
