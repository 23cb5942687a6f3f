/*
 * Empty Serializable type, so parsing a body into it keeps nothing from that body.
 */
package com.zomato.zdatakit.userModals;

import java.io.Serializable;

public class ReviewTranslationFeedbackResponse implements Serializable {
}
