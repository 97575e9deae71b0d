package com.syvetor.answer.bean;

import java.util.List;

/**
 * What the quiz page sends with pageSelect: the running totals and the next exams to queue.
 */
public class AnswerWebCallbackBean {

    public int answerExamTotal;

    public int correctTotal;

    public List<ExamGroupDto.Exam> exams;
}
