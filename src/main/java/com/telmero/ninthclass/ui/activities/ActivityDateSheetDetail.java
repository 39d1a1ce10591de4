/*
 * Declares an empty activity whose behavior comes entirely from AppCompatActivity.
 */
package com.telmero.ninthclass.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityDateSheetDetail extends AppCompatActivity {
}
