/* Stand-in for the payment SDK's charge info, which no registry serves. */
package com.d473V3Gv.f9Aaj78J.vo;

/**
 * Charge text fields; toString joins item name, price and game name with spaces.
 */
public class CjUDVI9U9 {

    private String title;
    private String gameName;
    private String itemName;
    private String price;
    private String serviceText;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setServiceText(String serviceText) {
        this.serviceText = serviceText;
    }

    @Override
    public String toString() {
        return itemName + " " + price + " " + gameName;
    }
}
