package com.syvetor.answer.bean;

import java.util.List;
import java.util.Map;

/**
 * A group of quiz exams as the page sends it, with the media URLs shared by the group.
 */
public class ExamGroupDto {

    public List<Exam> exams;

    // 答题广告接口参数 extras
    public Map<String, String> commonUrls;

    /**
     * The question as the page knows it; sent back to the page when it is shown or answered.
     */
    public static class QuestionInfo {

        public String id;
    }

    /**
     * One exam: the question clip and the text and options shown over it.
     */
    public static class Exam extends QuestionInfo {

        public String audioUrl;

        public int mediaType;

        public String questionText;

        public List<Option> options;
    }

    /**
     * An answer option of an exam.
     */
    public static class Option {

        public String text;

        public boolean correct;
    }
}
