/*
 * List-row wrapper for a RadioButton6Data with its own id and a selected flag.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import java.io.Serializable;

public class ZRadioButton6Data implements UniversalRvData, IdentifiableData, Serializable {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("radio_button")
    @Expose
    private RadioButton6Data radioButtonData;

    /**
     * A primitive boolean, so it is false until it is set or read as true.
     */
    @SerializedName("is_selected")
    @Expose
    private boolean isSelected;

    /**
     * Fulfils IdentifiableData with the row's id, not the id of the nested radio button.
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * There are no setters, so the nested data and the id come only from Gson or reflection.
     */
    public RadioButton6Data getRadioButtonData() {
        return radioButtonData;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
