package payresult;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Stands for the telebirr payment SDK's result data (a billing service that can't be had here), a
 * Jackson bean: the order number and its trade status ("2" means paid).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayResultData {
    private String outTradeNo;
    private String tradeStatus;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
