/*
 * Describes one bank-transfer option with five public String fields and a private expanded flag.
 * The strings come from the five-argument constructor or the setters. Expanded is not a
 * constructor parameter, so it starts false in every instance and changes only through
 * setExpanded, while isExpanded reports it.
 */
package Model;

public class Direct_transfer_Model {

    public String bank_name;
   public String bank_description;
   public String bank_account_name;
   public String bank_number ;
    public String bank_img ;
    /**
     * The only private field, so callers must reach it through isExpanded and setExpanded; neither
     * constructor takes it, which keeps it apart from the bank data.
     */
    private boolean expanded;

    public Direct_transfer_Model() {
    }


    public String getBank_account_name() {
        return bank_account_name;
    }

    public String getBank_description() {
        return bank_description;
    }

    public String getBank_img() {
        return bank_img;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public void setBank_description(String bank_description) {
        this.bank_description = bank_description;
    }

    public void setBank_img(String bank_img) {
        this.bank_img = bank_img;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Argument order is name, description, account name, number, image. bank_number is a String,
     * so leading zeros or separators are kept as given.
     */
    public Direct_transfer_Model(String bank_name,
                                 String bank_description,
                                 String bank_account_name,
                                 String bank_number,
                                 String bank_img) {
        this.bank_name = bank_name;
        this.bank_description = bank_description;
        this.bank_account_name = bank_account_name;
        this.bank_number = bank_number;
        this.bank_img = bank_img;
    }
}
