package com.telmero.ninthclass.dataStructures;

/**
 * One college of a WebData reply; the app reads none of its fields.
 */
public class Data {
}
