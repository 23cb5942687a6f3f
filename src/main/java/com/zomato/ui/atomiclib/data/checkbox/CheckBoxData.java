package com.zomato.ui.atomiclib.data.checkbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.text.TextData;
import java.io.Serializable;

public class CheckBoxData implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private TextData title;
    @SerializedName("color")
    @Expose
    private ColorData color;
    @SerializedName("is_checked")
    @Expose
    private Boolean isChecked;

    public String getId() {
        return id;
    }

    public TextData getTitle() {
        return title;
    }

    public ColorData getColor() {
        return color;
    }

    public Boolean getIsChecked() {
        return isChecked;
    }
}
