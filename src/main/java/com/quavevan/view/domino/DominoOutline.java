/*
 * Draws a dark rounded-rectangle outline sized from the shared domino view dimensions. The path is
 * built once in a static initializer, so DominoView.setUnit must already have set those sizes when
 * this class is first loaded. If it has not, the static sizes still hold their default of zero
 * when the path is built.
 */
package com.quavevan.view.domino;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public final class DominoOutline extends View {

    private static Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static Path outlinePath;


    static {
        // Outline colour and the rounded outline path of a domino
        outlinePaint.setColor(Color.parseColor("#333333"));

        int w = DominoView.dominoViewWidth;
        int h = DominoView.dominoViewHeight - 5;
        int r = 18;

        Path p = new Path();

        // Each corner is a quadratic curve whose control point is the sharp corner, with r pixels
        // of inset along both edges.
        p.moveTo(r, 0);
        p.lineTo(w - r, 0);
        p.quadTo(w, 0, w, r);
        p.lineTo(w, h - r);
        p.quadTo(w, h, w - r, h);
        p.lineTo(r, h);
        p.quadTo(0, h, 0, h - r);
        p.lineTo(0, r);
        p.quadTo(0, 0, r, 0);
        p.close();

        outlinePath = p;
    }

    DominoOutline(Context context) {
        super(context, null, 0);

        setLayerType(View.LAYER_TYPE_SOFTWARE, outlinePaint);
    }

    // Draws the domino outline
    @Override
    protected final void onDraw(Canvas canvas) {
        canvas.drawPath(outlinePath, outlinePaint);
    }
}
