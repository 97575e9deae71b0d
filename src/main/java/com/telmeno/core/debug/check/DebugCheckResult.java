package com.telmeno.core.debug.check;

/**
 * One line of the integration check: a label, its value and a code ({@code Integer.MIN_VALUE} = failed).
 */
public class DebugCheckResult {
    public final String label;
    public final String value;
    public final int code;

    public DebugCheckResult(String label, String value, int code) {
        this.label = label;
        this.value = value;
        this.code = code;
    }
}
