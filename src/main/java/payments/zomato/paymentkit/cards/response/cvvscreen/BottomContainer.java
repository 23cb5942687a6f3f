/*
 * The CVV screen's bottom section, parsed by Gson from the title, subtitle, bg_color, border_color
 * and checkbox keys.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData;
import com.zomato.ui.atomiclib.data.text.TextData;
import java.io.Serializable;

/** The CVV screen's bottom section: a title, a subtitle, its colours and an optional consent checkbox. */
public class BottomContainer implements Serializable {
    @SerializedName("title")
    @Expose
    private TextData titleData;
    @SerializedName("subtitle")
    @Expose
    private TextData subtitleData;
    @SerializedName("bg_color")
    @Expose
    private ColorData bgColor;
    @SerializedName("border_color")
    @Expose
    private ColorData borderColor;
    @SerializedName("checkbox")
    @Expose
    private CheckBoxData checkboxData;

    public TextData getTitleData() {
        return titleData;
    }

    public TextData getSubtitleData() {
        return subtitleData;
    }

    public ColorData getBgColor() {
        return bgColor;
    }

    public ColorData getBorderColor() {
        return borderColor;
    }

    /**
     * Null when the response has no checkbox.
     */
    public CheckBoxData getCheckboxData() {
        return checkboxData;
    }
}
