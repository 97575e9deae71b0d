package com.syvetor.answer.bean;

/**
 * A rectangle of the page (dp) whose touches stay with the page instead of going to the answer view.
 */
public class DisableTouchAreaBean {

    public int x;

    public int y;

    public int w;

    public int h;
}
