/*
 * Holds one order as a mutable bean with no validation: product and amount data, notifyUrl and
 * payExtraData, plus velvonexOrderId, payType and the retryTime and isArrived tracking fields. It
 * offers two text forms. showToCpString renders a chosen subset of the fields, and toString
 * renders all non-null fields as Gson JSON.
 */
package com.velvonex.base.bean;

import com.google.gson.Gson;

public class Order {
    private String velvonexOrderId;
    private String payType;

    private String cpOrderId;
    /**
     * productType is the only field with a nonzero default, which is 1. The other ints start at 0,
     * the String fields start null and isArrived starts false.
     */
    private int productType = 1;
    /**
     * money is a plain int with no range check or conversion here, so zero and negative amounts
     * are stored as given.
     */
    private int money;
    private String productId;
    private String productName;
    private String productDescription;
    private int productCount;
    private String notifyUrl;
    private String payExtraData;

    /**
     * retryTime and isArrived change through their own setters. showToCpString leaves them out, so
     * they appear only in the toString output.
     */
    private int retryTime;
    private boolean isArrived;

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getVelvonexOrderId() {
        return velvonexOrderId;
    }

    public int getMoney() {
        return money;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getPayExtraData() {
        return payExtraData;
    }

    public String getPayType() {
        return payType;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductType() {
        return productType;
    }

    public int getRetryTime() {
        return retryTime;
    }

    public boolean isArrived() {
        return isArrived;
    }

    public void setArrived(boolean arrived) {
        isArrived = arrived;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setVelvonexOrderId(String velvonexOrderId) {
        this.velvonexOrderId = velvonexOrderId;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setPayExtraData(String payExtraData) {
        this.payExtraData = payExtraData;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setRetryTime(int retryTime) {
        this.retryTime = retryTime;
    }

    /**
     * This builds a brace-wrapped text with unquoted keys and values, so it is not valid JSON.
     * Null fields appear as the word null. It leaves out velvonexOrderId, payType, retryTime and
     * isArrived.
     */
    public String showToCpString() {
        return "{" +
                "money:" + money +
                ", productType:" + productType +
                ", cpOrderId:" + cpOrderId +
                ", productId:" + productId +
                ", productName:" + productName +
                ", productCount:" + productCount +
                ", productDescription:" + productDescription +
                ", notifyUrl:" + notifyUrl +
                ", payExtraData:" + payExtraData +
                "}";
    }

    @Override
    public String toString() {
        // Serializes every field by reflection with a new Gson on each call. Fields that are still
        // null, such as an unset notifyUrl, are omitted under Gson's default settings, while the
        // ints and the boolean always appear. A fresh order gives productType 1, money 0,
        // productCount 0, retryTime 0 and isArrived false.
        return new Gson().toJson(this);
    }
}
