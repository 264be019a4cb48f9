package com.belvoro.lookapp.bean;

/**
 * One answered question as sent to api/dati; fastjson writes it through the getters:
 * {"options":"1,3","topicId":1,"topicType":2}.
 */
public class CommitQuestionBean {

    // 1 several answers, 2 one answer
    private int topicType;
    private int topicId;
    // the chosen answers' numbers, from 1, comma-separated
    private String options;

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }
}
