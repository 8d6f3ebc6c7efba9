/*
 * Base for messages sent on behalf of a numbered seat, together with the type names that
 * subclasses pass in.
 */
package com.quavevan.messages.outgoing;

import base.Message;

public abstract class OutgoingMessage extends Message {
	public int seat;
	public static String READY_FOR_NEXT_ROUND = "ReadyForNextRound";
	public static String SELECT_POSER = "SelectPoser";
	public static String PLAY_DOMINO = "PlayDomino";
	public static String SUBMIT_PASS = "SubmitPass";

	/**
	 * Package-private, so only classes in this package can build outgoing messages.
	 */
	OutgoingMessage(String messageType, int seat) {
		super(messageType);
		this.seat = seat;
	}
}
