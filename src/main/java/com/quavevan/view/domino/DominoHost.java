/*
 * Supplies the activity to domino views and receives their touches with the chosen value.
 */
package com.quavevan.view.domino;

import android.app.Activity;

public interface DominoHost {
    
    Activity getContext();

    void onDominoTouched(Domino domino, int gameValue);
}
