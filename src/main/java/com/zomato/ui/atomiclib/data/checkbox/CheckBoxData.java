/*
 * Java Gson model for a checkbox: id, title text, colour, checked and disabled flags, and a click
 * action.
 */
package com.zomato.ui.atomiclib.data.checkbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.text.TextData;
import java.io.Serializable;

public class CheckBoxData implements Serializable {
    /**
     * id and color have getters but no setters, so only Gson or reflection fills them.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private TextData title;
    @SerializedName("color")
    @Expose
    private ColorData color;
    /**
     * Boxed Booleans: null when the key is absent, which is distinct from false.
     */
    @SerializedName("is_checked")
    @Expose
    private Boolean isChecked;
    @SerializedName("is_disabled")
    @Expose
    private Boolean isDisabled;
    /**
     * Read from click_action, although the field is named clickActionData.
     */
    @SerializedName("click_action")
    @Expose
    private ActionItemData clickActionData;

    public String getId() {
        return id;
    }

    public TextData getTitle() {
        return title;
    }

    public void setTitle(TextData title) {
        this.title = title;
    }

    public ColorData getColor() {
        return color;
    }

    /**
     * May return null, so unbox it with care.
     */
    public Boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(Boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Follows the same null rule as getIsChecked.
     */
    public Boolean getIsDisabled() {
        return isDisabled;
    }

    public void setIsDisabled(Boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    /**
     * Returns the action unchanged, or null if none was sent.
     */
    public ActionItemData getClickActionData() {
        return clickActionData;
    }

    public void setClickActionData(ActionItemData clickActionData) {
        this.clickActionData = clickActionData;
    }
}
