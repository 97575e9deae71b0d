package com.telmeno.core.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the core's own activities.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
