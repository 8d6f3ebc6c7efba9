package com.quavevan.messages.incoming;

import base.Message;

public final class WaitingForPlayEvent extends Message {
	public final int leftEnd;
	public final int rightEnd;

	/**
	 * The open numbers at the board's left and right ends.
	 */
	public WaitingForPlayEvent(int leftEnd, int rightEnd) {
		super("WaitingForPlay");
		this.leftEnd = leftEnd;
		this.rightEnd = rightEnd;
	}
}
