/*
 * Gson model of an add-wallet reply: a status, a message, the wallet and an action, each null when
 * its key is missing. A nested container class reads replies that put this object under
 * add_wallet_response. Gson fills the private fields by reflection, and callers get getters only.
 */
package payments.zomato.paymentkit.wallets;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GSONGenericAddWalletResponse implements Serializable {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("wallet")
    private ZWallet zWallet;

    @SerializedName("action_item_data")
    private com.zomato.ui.atomiclib.data.action.ActionItemData actionItemData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public com.zomato.ui.atomiclib.data.action.ActionItemData getActionItemData() {
        return actionItemData;
    }

    public ZWallet getzWallet() {
        return zWallet;
    }

    /**
     * Only wallet_id is mapped, and this class offers no getter for it.
     */
    public static class ZWallet implements Serializable {
        @SerializedName("wallet_id")
        private String walletId;
    }

    /**
     * getAddWalletResponse returns null when the add_wallet_response key is absent.
     */
    public static class GsonGenericAddWalletResponseContainer implements Serializable {
        @SerializedName("add_wallet_response")
        private GSONGenericAddWalletResponse addWalletResponse;

        public GSONGenericAddWalletResponse getAddWalletResponse() {
            return addWalletResponse;
        }
    }
}
