package com.quavevan.view.board;

import android.animation.Animator;

import com.quavevan.ui.Sounds;

// This class provides an AnimatorListener object that plays the click sound when a Tile stops animating onto the Table.

    final class EndAnimationListener implements Animator.AnimatorListener {
        /**
         * One instance is shared by every tile animation, so each finished move plays the click.
         */
        final BaseTableView table;

        EndAnimationListener(BaseTableView table) {
            this.table = table;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            if (Sounds.clickPlayer != null)
                Sounds.clickPlayer.start();
        }

        @Override
        public final void onAnimationCancel(Animator arg0) {
        }

        @Override
        public final void onAnimationRepeat(Animator arg0) {

        }

        @Override
        public final void onAnimationStart(Animator arg0) {

        }
    }
