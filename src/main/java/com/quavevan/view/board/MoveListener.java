/*
 * Receives the play message built when a slotted tile is touched.
 */
package com.quavevan.view.board;

import com.quavevan.messages.outgoing.PlayDominoMessage;

public interface MoveListener {
    void onMove(PlayDominoMessage move);
}
