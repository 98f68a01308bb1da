package com.elririx.richeditor.span

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.elririx.richeditor.model.BlockImageSpanVm

/*
 * 编辑器中独占一行的图片，带着它显示的对象
 */
class BlockImageSpan(drawable: Drawable, val blockImageSpanVm: BlockImageSpanVm) : ImageSpan(drawable)
