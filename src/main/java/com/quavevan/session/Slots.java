/*
 * Fixed array of four slots numbered 1 to 4; getSlot takes that 1-based number.
 */
package com.quavevan.session;

final class Slots {
	final Slot[] slots;
	
	Slots() {
		this.slots = new Slot[4];
		for (int i = 0; i < 4; i++)
			this.slots[i] = new Slot(i + 1);
	}
	
	final Slot getSlot(int i) {
		return i <= this.slots.length ? this.slots[i - 1] : null;
	}
}
