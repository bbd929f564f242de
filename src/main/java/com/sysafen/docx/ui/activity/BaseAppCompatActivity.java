/*
 * Abstract AppCompatActivity base whose onCreate only calls the superclass, adding no behaviour of
 * its own.
 */
package com.sysafen.docx.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
