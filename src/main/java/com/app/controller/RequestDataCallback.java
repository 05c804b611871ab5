package com.app.controller;

/**
 * Answers a request on the main thread. obj is null when the request failed: no network, the
 * server down, or an answer that could not be read.
 */
public interface RequestDataCallback<T> {
	public void dataCallback(T obj);
}
