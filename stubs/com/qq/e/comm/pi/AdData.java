package com.qq.e.comm.pi;

/**
 * Stand-in for the GDT SDK ad facts of an express ad (the SDK is not served by the registry): its price.
 */
public interface AdData {
    int getECPM();

    String getECPMLevel();
}
