package com.telmero.ninthclass.dataStructures;

/**
 * One intro page of a WebDataIntro reply; the app reads none of its fields.
 */
public class IntroDs {
}
