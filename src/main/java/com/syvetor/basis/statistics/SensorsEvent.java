package com.syvetor.basis.statistics;

/**
 * Base of the analytics events; their properties are the fields marked {@link AutoSensorsField}.
 */
public abstract class SensorsEvent {
}
