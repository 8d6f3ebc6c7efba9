/*
 * Declares a movable position: float x and y with relative add and subtract steps for each axis,
 * plus an integer rotation.
 */
package com.quavevan.view.board;

public interface Positionable {

    void addX(float x);

    void subtractX(float x);

    void addY(float x);

    void subtractY(float x);

    void setRotation(int degrees);

    void setX(float x);

    void setY(float y);

    float getX();

    int getRotation();

    float getY();
}
