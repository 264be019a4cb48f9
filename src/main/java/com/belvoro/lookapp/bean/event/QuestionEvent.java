package com.belvoro.lookapp.bean.event;

/** Posted on EventBus when a questionnaire was sent, so the list showing them reloads. */
public class QuestionEvent {
}
