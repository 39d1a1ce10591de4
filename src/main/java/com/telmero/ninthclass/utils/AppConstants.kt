package com.telmero.ninthclass.utils

import com.telmero.ninthclass.R

object AppConstants {

    /**
     * Sent with every feed page request as "CommentPageNo".
     */
    const val COMMENT_PAGE_NO = 1

    /**
     * Colour resource ids the class cards cycle through (at least four).
     */
    @JvmField
    val CLASS_ITEM_COLORS = intArrayOf(
        R.color.class_item_color_1,
        R.color.class_item_color_2,
        R.color.class_item_color_3,
        R.color.class_item_color_4
    )
}
