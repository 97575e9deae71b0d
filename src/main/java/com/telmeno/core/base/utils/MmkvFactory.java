package com.telmeno.core.base.utils;

import com.tencent.mmkv.MMKV;

/**
 * Opens a named MMKV store.
 */
public final class MmkvFactory {

    private MmkvFactory() {
    }

    public static MMKV create(String name) {
        return MMKV.mmkvWithID(name);
    }
}
