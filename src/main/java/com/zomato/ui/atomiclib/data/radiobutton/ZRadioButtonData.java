/*
 * List-row wrapper that pairs a RadioButtonData with a selected flag, read from radio_button and
 * is_selected.
 */
package com.zomato.ui.atomiclib.data.radiobutton;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import java.io.Serializable;

public class ZRadioButtonData implements UniversalRvData, Serializable {
    @SerializedName("radio_button")
    @Expose
    private RadioButtonData radioButtonData;

    /**
     * A primitive boolean, so a missing or null key leaves it false.
     */
    @SerializedName("is_selected")
    @Expose
    private boolean isSelected;

    public RadioButtonData getRadioButtonData() {
        return radioButtonData;
    }

    public void setRadioButtonData(RadioButtonData radioButtonData) {
        this.radioButtonData = radioButtonData;
    }

    /**
     * Java bean naming: isSelected and setSelected give Kotlin a property named isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
