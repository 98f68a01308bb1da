/*
 * Lets an EditText hold whole-line images among lines of text and read the mix back as ordered
 * blocks. insertBlockImage gets a scaled drawable from loadDrawable, wraps it in a BlockImageSpan
 * on one placeholder char and writes that char in on its own line. content then walks the text
 * line by line, turning text runs into blocks through textBlock and each span it finds into a
 * block for that span's object. The two share only the editable text, where each span marks its
 * image.
 */
package com.elririx.richeditor

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.elririx.richeditor.model.BlockImageSpanVm
import com.elririx.richeditor.model.RichEditorBlock
import com.elririx.richeditor.span.BlockImageSpan

/*
 * 富文本编辑框：文字按行成块，图片/视频以独占一行的 BlockImageSpan 插入
 */
class RichEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The content in order: each line of text is a "block_normal_text" block, each inserted span a
     * block of its object's type. Empty lines at the start and the end are left out, so an empty
     * editor gives an empty list.
     */
    val content: List<RichEditorBlock>
        get() {
            val editable = text ?: return emptyList()
            val blocks = ArrayList<RichEditorBlock>()
            var lineStart = 0
            // The <= makes the run after the last newline a line too, even when it is empty, so
            // "ab" followed by a newline yields the lines "ab" and "".
            while (lineStart <= editable.length) {
                val lineEnd = editable.indexOf('\n', lineStart).let { if (it < 0) editable.length else it }
                val spans = editable.getSpans(lineStart, lineEnd, BlockImageSpan::class.java)
                    .sortedBy { editable.getSpanStart(it) }
                var pos = lineStart
                spans.forEach { span ->
                    val spanStart = editable.getSpanStart(span)
                    if (spanStart > pos) blocks.add(textBlock(editable.substring(pos, spanStart)))
                    blocks.add(RichEditorBlock().apply {
                        blockType = span.blockImageSpanVm.spanObject.type
                        blockImageSpanObtainObject = span.blockImageSpanVm.spanObject
                    })
                    pos = editable.getSpanEnd(span)
                }
                // A line without spans always yields a text block, even an empty one, so blank
                // lines inside the content stay; a line that ends on a span adds none.
                if (pos < lineEnd || spans.isEmpty()) blocks.add(textBlock(editable.substring(pos, lineEnd)))
                lineStart = lineEnd + 1
            }
            val isBlank = { block: RichEditorBlock -> block.blockType == TEXT && block.text.isNullOrEmpty() }
            return blocks.dropWhile(isBlank).dropLastWhile(isBlank)
        }

    /**
     * Inserts the image (or a video's first frame) at the cursor on a line of its own, shown
     * blockImageSpanVm.width wide and at most maxHeight high, then hands the span to onInserted.
     */
    fun insertBlockImage(realImagePath: String, blockImageSpanVm: BlockImageSpanVm, onInserted: (BlockImageSpan) -> Unit) {
        val span = BlockImageSpan(loadDrawable(realImagePath, blockImageSpanVm), blockImageSpanVm)
        val editable = requireNotNull(text)
        // selectionStart is -1 when there is no cursor, which puts the image at the start.
        val start = selectionStart.coerceAtLeast(0)
        val insert = SpannableStringBuilder()
        // With "ab" and the cursor at 2 this inserts newline, placeholder, newline, and the cursor
        // ends at 5; content then reads a text block "ab" and the image block, and drops the empty
        // last line.
        if (start > 0 && editable[start - 1] != '\n') insert.append('\n')
        insert.append(OBJECT_CHAR)
        insert.setSpan(span, insert.length - 1, insert.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        insert.append('\n')
        editable.insert(start, insert)
        setSelection(start + insert.length)
        onInserted(span)
    }

    private fun textBlock(line: String) = RichEditorBlock().apply {
        blockType = TEXT
        text = line
        inlineStyleEntityList = emptyList()
    }

    private fun loadDrawable(path: String, vm: BlockImageSpanVm): Drawable {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        // The sample size is the whole ratio of file width to display width, at least 1: a
        // 2000-pixel-wide file shown 600 wide gives 3. If the bounds can't be read, the ratio
        // falls to 0 or below and becomes 1.
        val options = BitmapFactory.Options().apply { inSampleSize = (bounds.outWidth / vm.width).coerceAtLeast(1) }
        @Suppress("DEPRECATION")
        val bitmap = BitmapFactory.decodeFile(path, options)
            ?: ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND)
        val drawable = if (bitmap != null) BitmapDrawable(resources, bitmap) else ColorDrawable(Color.LTGRAY)
        // Height keeps the bitmap's aspect ratio, 450 for a 1000 by 750 bitmap at width 600; with
        // no bitmap a 16:9 box is used, 337 at width 600. maxHeight caps either.
        val height = if (bitmap != null && bitmap.width > 0) vm.width * bitmap.height / bitmap.width else vm.width * 9 / 16
        drawable.setBounds(0, 0, vm.width, height.coerceAtMost(vm.maxHeight))
        return drawable
    }

    companion object {
        private const val TEXT = "block_normal_text"
        private const val OBJECT_CHAR = "\uFFFC"
    }
}
