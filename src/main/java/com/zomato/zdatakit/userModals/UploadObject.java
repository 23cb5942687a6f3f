package com.zomato.zdatakit.userModals;

import java.io.Serializable;

/**
 * One photo upload of a review: its id, the restaurant and the review's experience.
 */
public class UploadObject implements Serializable {
    public int uploadId;
    public int resId;
    private String experience;

    public String getExperience() {
        return experience;
    }
}
