package com.app.model.protocol;

/**
 * 打招呼的应答
 */
public class GreetP extends BaseProtocol {
}
