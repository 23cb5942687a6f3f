/*
 * Holds one url, set by the constructor or by Gson from the url key; no setter can change it
 * afterwards.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZPhotoDetails implements Serializable {
    @SerializedName("url")
    @Expose
    private String url;

    public ZPhotoDetails(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
