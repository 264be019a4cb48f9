package com.belvoro.lookapp.bean.event;

/** Posted on EventBus when a habit record was added, so the list showing them reloads. */
public class BehaviorEvent {
}
