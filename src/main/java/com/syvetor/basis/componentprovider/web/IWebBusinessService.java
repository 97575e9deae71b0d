package com.syvetor.basis.componentprovider.web;

import android.content.Context;

/**
 * The web business module: initialised once, it creates the JavaScript interface of its pages.
 */
public interface IWebBusinessService {
    void init(Context context);

    WebComponent createWebInterface();
}
