package com.belvoro.lookapp.bean.event;

/** Posted on EventBus when a test history entry was added, so the list showing them reloads. */
public class TestHistoryEvent {
}
