package com.ralvanix.dpwork.event;

/**
 * The EventBus message every BaseScreen and DialogScreen subscribes to (onMessageEvent).
 */
public class MessageEvent {
}
