/*
 * Underline style for a button: a type string and an int stroke size.
 */
package com.zomato.ui.atomiclib.data.button;

import java.io.Serializable;

public class UnderlineButtonData implements Serializable {
    private String type;
    /**
     * A primitive int, so it is 0 until set.
     */
    private int strokeSize;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStrokeSize() {
        return strokeSize;
    }

    public void setStrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
    }
}
