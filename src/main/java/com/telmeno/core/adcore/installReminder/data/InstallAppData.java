package com.telmeno.core.adcore.installReminder.data;

/**
 * An app an ad led to installing, kept by the install cache until it is reported.
 */
public class InstallAppData {
}
