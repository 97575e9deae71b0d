package com.syvetor.basis.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Creates the Volley request queues of the network layer.
 */
public final class VolleyHelper {

    private VolleyHelper() {
    }

    public static RequestQueue newRequestQueue(Context context) {
        return Volley.newRequestQueue(context.getApplicationContext());
    }
}
