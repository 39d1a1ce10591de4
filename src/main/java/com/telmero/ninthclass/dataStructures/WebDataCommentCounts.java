/*
 * Holds a single comment count, which defaults to 0 when unset.
 */
package com.telmero.ninthclass.dataStructures;

public class WebDataCommentCounts {
public int CommentsCount;

}
