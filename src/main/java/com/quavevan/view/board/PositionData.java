/*
 * Holds a mutable x, y and rotation as a plain Positionable value. Absolute setters and relative
 * add and subtract steps change the coordinates in place. The static from method copies another
 * Positionable's current coordinates and rotation into a new instance, so later moves of the
 * source don't change the copy.
 */
package com.quavevan.view.board;

public final class PositionData implements Positionable {
    
    private float x;
    private float y;
    private int rotation;

    public PositionData() {
        // A position made with no arguments starts at the origin with no rotation.
        this(0f, 0f, 0);
    }

    public PositionData(float px, float py, int rotation) {
        this.x = px;
        this.y = py;
        this.rotation = rotation;
    }

    @Override
    public void setX(float x) {
        this.x = x;
    }

    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public float getX() {
        return this.x;
    }

    @Override
    public void addX(float factor) {
        this.x += factor;
    }

    @Override
    public float getY() {
        return this.y;
    }

    @Override
    public void addY(float amount) {
        this.y += amount;
    }

    @Override
    public void subtractX(float factor) {
        this.x -= factor;
    }

    @Override
    public int getRotation() {

        return this.rotation;
    }

    @Override
    public void subtractY(float factor) {

        this.y -= factor;
    }

    static PositionData from(Positionable item) {

        return new PositionData(item.getX(), item.getY(), item.getRotation());
    }

    @Override
    public void setY(float y) {
        this.y = y;
    }
}
