package com.telmeno.core.deviceActivate;

/**
 * What the activation server answers before the full activation: the data a prejudge listener decides on.
 */
public class PrejudgeNatureBean {
}
