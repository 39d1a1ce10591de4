package com.telmero.ninthclass.dataStructures;

/**
 * The user-defined quiz of a Survey_WebData reply; the app reads none of its fields.
 */
public class MCQAnswersDS {
}
