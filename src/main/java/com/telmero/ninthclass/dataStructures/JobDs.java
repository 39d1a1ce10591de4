package com.telmero.ninthclass.dataStructures;

/**
 * One job of a WebDataJobs reply; the app reads none of its fields.
 */
public class JobDs {
}
