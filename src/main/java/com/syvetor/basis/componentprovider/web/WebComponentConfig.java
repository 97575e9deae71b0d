package com.syvetor.basis.componentprovider.web;

/**
 * Settings handed to a {@link WebComponent} when its web view is created.
 */
public class WebComponentConfig {
}
