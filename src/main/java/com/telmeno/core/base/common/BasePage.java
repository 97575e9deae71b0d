package com.telmeno.core.base.common;

import androidx.fragment.app.Fragment;

/**
 * Base of the pages (fragments) a pending request can open.
 */
public abstract class BasePage extends Fragment {
}
