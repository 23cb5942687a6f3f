/*
 * Java Gson model for a button: label text, type and size strings, text, background and border
 * colours, prefix and suffix icons, a main click action and a list of secondary ones, enable
 * flags, an id, and underline styling. It also inherits tracking data from BaseTrackingData. Each
 * field is read and written through a plain getter and setter.
 */
package com.zomato.ui.atomiclib.data.button;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import java.io.Serializable;
import java.util.List;

public class ButtonData extends BaseTrackingData implements Serializable {
    @SerializedName("text")
    @Expose
    private String text;

    /**
     * Free-form strings; this class does not check their values.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("size")
    @Expose
    private String size;

    @SerializedName("color")
    @Expose
    private ColorData color;

    @SerializedName("bg_color")
    @Expose
    private ColorData bgColor;

    @SerializedName("border_color")
    @Expose
    private ColorData borderColor;

    /**
     * Icons on either side of the label; each may be null.
     */
    @SerializedName("prefix_icon")
    @Expose
    private IconData prefixIcon;

    @SerializedName("suffix_icon")
    @Expose
    private IconData suffixIcon;

    /**
     * The main action; secondary_click_actions holds any further ones.
     */
    @SerializedName("click_action")
    @Expose
    private ActionItemData clickAction;


    /**
     * Extra actions alongside clickAction; null when the key is absent.
     */
    @SerializedName("secondary_click_actions")
    @Expose
    private List<ActionItemData> secondaryClickActions;

    /**
     * A boxed Boolean, so null, meaning the key was absent, stays distinct from false.
     */
    @SerializedName("is_enabled")
    @Expose
    private Boolean isEnabled;

    /**
     * The button id from the key id; this class does not check that it is unique.
     */
    @SerializedName("id")
    @Expose
    private String id;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public ColorData getColor() {
        return color;
    }

    public void setColor(ColorData color) {
        this.color = color;
    }

    public ColorData getBgColor() {
        return bgColor;
    }

    public void setBgColor(ColorData bgColor) {
        this.bgColor = bgColor;
    }

    public ColorData getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(ColorData borderColor) {
        this.borderColor = borderColor;
    }

    public IconData getPrefixIcon() {
        return prefixIcon;
    }

    public void setPrefixIcon(IconData prefixIcon) {
        this.prefixIcon = prefixIcon;
    }

    public IconData getSuffixIcon() {
        return suffixIcon;
    }

    public void setSuffixIcon(IconData suffixIcon) {
        this.suffixIcon = suffixIcon;
    }

    public ActionItemData getClickAction() {
        return clickAction;
    }

    public void setClickAction(ActionItemData clickAction) {
        this.clickAction = clickAction;
    }

    public List<ActionItemData> getSecondaryClickActions() {
        return secondaryClickActions;
    }

    public void setSecondaryClickActions(List<ActionItemData> secondaryClickActions) {
        this.secondaryClickActions = secondaryClickActions;
    }

    /**
     * Returns the boxed value as it is, so callers must handle null before unboxing.
     */
    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * An Integer read from is_action_disabled, kept separate from isEnabled; this class does not
     * combine the two.
     */
    @SerializedName("is_action_disabled")
    @Expose
    private Integer isActionDisabled;

    /**
     * May return null; unboxing the result directly throws a NullPointerException.
     */
    public Integer getIsActionDisabled() {
        return isActionDisabled;
    }

    public void setIsActionDisabled(Integer isActionDisabled) {
        this.isActionDisabled = isActionDisabled;
    }

    private UnderlineButtonData underlineData;

    public UnderlineButtonData getUnderlineData() {
        return underlineData;
    }

    public void setUnderlineData(UnderlineButtonData underlineData) {
        this.underlineData = underlineData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
