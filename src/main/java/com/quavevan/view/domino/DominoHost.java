package com.quavevan.view.domino;

import android.support.v7.a.s;

public interface DominoHost {
    
    s getContext();

    /**
     * gameValue is the pip value of the touched half, top or bottom.
     */
    void onDominoTouched(Domino domino, int gameValue);
}
