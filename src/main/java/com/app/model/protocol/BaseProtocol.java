/*
 * Gson fills error and error_reason from the answer; a missing error stays 0, which equals
 * ErrorNone.
 */
package com.app.model.protocol;

/**
 * 服务器应答的公共部分：错误码与原因
 */
public class BaseProtocol {
	private int error;
	private String error_reason;

	public int getError() {
		return error;
	}

	public String getError_reason() {
		return error_reason;
	}

	public enum Error {
		ErrorNone(0);

		private final int value;

		Error(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}
}
