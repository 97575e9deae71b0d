package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Kuaishou SDK ad template (the SDK is not served by the registry): the ads of one response.
 */
public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
