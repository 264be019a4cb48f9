package com.belvoro.lookapp.bean;

import java.util.List;

/** One question of the questionnaire, built in the app, with its answers. */
public class QuestionBean {

    private String title;
    private List<AnswerBean> answers;
    // several answers may be chosen
    private boolean many;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AnswerBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswerBean> answers) {
        this.answers = answers;
    }

    public boolean isMany() {
        return many;
    }

    public void setMany(boolean many) {
        this.many = many;
    }

    /** An answer's text, the points it adds to the score, and whether it is chosen. */
    public static class AnswerBean {

        private String answerStr;
        private float score;
        private boolean select;

        public AnswerBean(String answerStr, float score, boolean select) {
            this.answerStr = answerStr;
            this.score = score;
            this.select = select;
        }

        public String getAnswerStr() {
            return answerStr;
        }

        public float getScore() {
            return score;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
