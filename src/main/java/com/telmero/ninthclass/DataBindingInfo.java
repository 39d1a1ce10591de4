/*
 * Empty class with no members, kept with unused warnings suppressed.
 */
package com.telmero.ninthclass;

@SuppressWarnings("unused")
public class DataBindingInfo {
}
