package com.syvetor.answer.bean;

/**
 * What the quiz page sends with videoInit: the first exams, the answer view's height and the quiz-ad rules.
 */
public class VideoInitBean {

    public ExamGroupDto examGroupInfo;

    // 答题区域高度 (dp)
    public int height;

    public int answerExamTotal;

    public int correctTotal;

    public int adVideoStart;

    public int adVideoInterval;

    // 两次广告展示的最小间隔 (秒)
    public int adVideoIntervalTime;

    public int adBoxStart;

    public int adBoxInterval;

    public int gameType;

    public String adIconUrl;

    public String adBoxIconUrl;

    public boolean canSkipReward;
}
