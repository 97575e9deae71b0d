package com.syvetor.basis.componentprovider.main;

/**
 * Base class the business modules extend to provide {@link IMainBusinessService}.
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {
}
