/*
 * Read-only banner model: Gson fills six private string fields for text, image and colours from
 * their JSON keys. The class offers only getters, so values are fixed after parsing.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FakeReviewsHeaderBanner implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The JSON key is bg_color while the field is named backgroundColor; the annotation is what
     * links the two.
     */
    @SerializedName("bg_color")
    @Expose
    private String backgroundColor;
    @SerializedName("title_color")
    @Expose
    private String titleColor;
    @SerializedName("subtitle_color")
    @Expose
    private String subtitleColor;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }
}
