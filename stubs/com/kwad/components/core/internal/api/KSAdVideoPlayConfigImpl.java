package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsVideoPlayConfig;

/**
 * Stand-in for the Kuaishou SDK's video play options implementation (the SDK is not served by the registry),
 * which the app builds directly.
 */
public class KSAdVideoPlayConfigImpl extends KsVideoPlayConfig {
}
